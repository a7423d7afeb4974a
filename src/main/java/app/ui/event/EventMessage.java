/*
 * Event object with a fixed code plus one optional payload: a message, a count or a list. Fields
 * not set by the chosen constructor stay null or 0, and the list constructor always uses code 110.
 */
package app.ui.event;

import java.util.List;

public final class EventMessage {
    public final int code;
    public List items;
    public int count;
    public String message;

    public EventMessage(int code) {
        this.code = code;
    }

    public EventMessage(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public EventMessage(List items){
        super();
        this.items = items;
        this.code = 110;
    }
    public EventMessage(int code, int count) {
        this.code = code;
        this.count = count;
    }
}
