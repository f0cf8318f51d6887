/*
 * Event carrying one picked Place, given at construction and replaceable through its setter.
 */
package com.syritec.syritec.model.event;

import com.syritec.syritec.model.dto.Place;

public class EventPlacePick {
    private Place item;

    public EventPlacePick(Place item) {
        this.item = item;
    }

    public Place getItem() {
        return item;
    }

    public void setItem(Place item) {
        this.item = item;
    }
}
