package com.syritec.syritec.model.api.handler;

import android.util.Log;

import com.google.gson.Gson;

/**
 * Provide method to parse error message from string to {@link ErrorModel}
 * object
 */
public class ErrorModelParser {

    /**
     * Parse string to {@link ErrorModel} object
     *
     * @param jsonError string with error
     * @return created {@link ErrorModel} object
     */
    public static ErrorModel parse(String jsonError) {
        // The raw error text is logged before parsing, so it still shows up in the log when it
        // cannot be parsed.
        Log.d("JsonError", jsonError);
        ErrorModel errorModel = null;

        Gson gson = new Gson();
        try {
            // Any parse failure, such as malformed JSON, is caught here and leaves the result
            // null.
            errorModel = gson.fromJson(jsonError, ErrorModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Null means the text could not be turned into an ErrorModel, so callers must check for
        // it.
        return errorModel;
    }

}
