package com.syritec.syritec.model.api.handler;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/**
 * Error body of the API: {"errors":{"field":["message", ...]}}. Each key maps to a list, so one
 * field can carry several messages.
 */
public class ErrorModel {

    @Expose
    @SerializedName("errors")
    private Map<String, List<String>> errorMap;

    /**
     * Null when the body had no "errors" object.
     */
    public Map<String, List<String>> getErrorMap() {
        return errorMap;
    }

    /**
     * Messages for one field, or null when the body has none for it.
     */
    public List<String> getErrorMessageListByKey(String key) {
        if (errorMap == null) {
            return null;
        }
        return errorMap.get(key);
    }
}
