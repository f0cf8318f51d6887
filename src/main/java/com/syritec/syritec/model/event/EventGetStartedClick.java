/*
 * Stateless event class; only its type carries meaning to a handler.
 */
package com.syritec.syritec.model.event;

public class EventGetStartedClick {
}
