/*
 * Event carrying one user id string, fixed at construction with no setter.
 */
package com.syritec.syritec.model.event;

public class EventInviteFromFB {
    private String userId;

    public EventInviteFromFB(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
