package com.syritec.syritec.model.event;

/**
 * Asks the search screen to search for the given text.
 */
public class EventNewSearch {
    private String request;

    public EventNewSearch(String request) {
        this.request = request;
    }

    public String getRequest() {
        return request;
    }
}
