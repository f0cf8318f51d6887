package com.syritec.syritec.model.event;

/**
 * Tells the search tabs the text currently typed in the search field.
 */
public class EventSentSearchText {
    private String request;

    public EventSentSearchText(String request) {
        this.request = request;
    }

    public String getRequest() {
        return request;
    }
}
