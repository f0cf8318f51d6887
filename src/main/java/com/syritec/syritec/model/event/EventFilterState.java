package com.syritec.syritec.model.event;

import com.syritec.syritec.util.manager.filter.FilterState;

/**
 * Carries the filter state chosen on a filter screen to the profile screens.
 */
public class EventFilterState {
    private FilterState filterState;

    public EventFilterState(FilterState filterState) {
        this.filterState = filterState;
    }

    public FilterState getFilterState() {
        return filterState;
    }
}
