/*
 * Event carrying one picked Category. The constructor sets it and the setter can replace it, so it
 * may be null.
 */
package com.syritec.syritec.model.event;

import com.syritec.syritec.model.dto.Category;

public class EventCuisinePick {
    private Category cuisine;

    public EventCuisinePick(Category cuisine) {
        this.cuisine = cuisine;
    }

    public Category getCuisine() {
        return cuisine;
    }

    public void setCuisine(Category cuisine) {
        this.cuisine = cuisine;
    }
}
