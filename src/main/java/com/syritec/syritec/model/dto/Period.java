/*
 * Pairs an Open and a Close, which Gson fills from the "open" and "close" objects; both are
 * Serializable, so a whole period stays Serializable.
 */
package com.syritec.syritec.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One working period of a restaurant. Either side may be missing.
 */
public class Period implements Serializable {

    @Expose
    @SerializedName("open")
    private Open open;

    @Expose
    @SerializedName("close")
    private Close close;

    /**
     * Null when the response had no "open" object; check before reading its day or time.
     */
    public Open getOpen() {
        return open;
    }

    public void setOpen(Open open) {
        this.open = open;
    }

    public Close getClose() {
        return close;
    }

    public void setClose(Close close) {
        this.close = close;
    }
}
