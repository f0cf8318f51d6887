/*
 * Event carrying which edit section to open, as a value of MeLogListener's nested EditOpenSection
 * type. The value is set once in the constructor.
 */
package com.syritec.syritec.model.event;

import com.syritec.syritec.view.listener.MeLogListener;

public class EventOpenEditSection {

    private MeLogListener.EditOpenSection section;

    public EventOpenEditSection(MeLogListener.EditOpenSection section) {
        this.section = section;
    }

    public MeLogListener.EditOpenSection getSection() {
        return section;
    }
}
