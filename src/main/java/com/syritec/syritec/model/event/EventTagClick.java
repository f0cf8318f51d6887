/*
 * Event carrying one tag string, fixed at construction with no setter.
 */
package com.syritec.syritec.model.event;

public class EventTagClick {
    private String tag;

    public EventTagClick(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
