/*
 * Event with one flag, isFromBackground, which stays false unless setFromBackground changes it.
 */
package com.syritec.syritec.model.event;

public class EventPostCreated {

    boolean isFromBackground = false;

    public boolean isFromBackground() {
        return isFromBackground;
    }

    public void setFromBackground(boolean fromBackground) {
        isFromBackground = fromBackground;
    }
}
