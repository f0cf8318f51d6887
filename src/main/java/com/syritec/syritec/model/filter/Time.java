package com.syritec.syritec.model.filter;

/**
 * A date range of a filter, in milliseconds since the epoch. 0 means that bound is not set.
 */
public class Time {
    private long from;
    private long to;

    public long getFrom() {
        return from;
    }

    public void setFrom(long from) {
        this.from = from;
    }

    public long getTo() {
        return to;
    }

    public void setTo(long to) {
        this.to = to;
    }
}
