// Stand-in for the missing printing SDK: the state of a print request on the printer.
package com.syveno.publisher.client.logic.api.print;

import java.util.Date;

public class RequestStatus {
    public enum State {
        Submitting, Successful, Warning, Printing, Printed, Canceled, Failed
    }

    private final State state;
    private final Date submittedTime;

    public RequestStatus(State state, Date submittedTime) {
        this.state = state;
        this.submittedTime = submittedTime == null ? null : new Date(submittedTime.getTime());
    }

    public State getState() {
        return state;
    }

    /** When the request reached the printer; null before. */
    public Date getSubmittedTime() {
        return submittedTime == null ? null : new Date(submittedTime.getTime());
    }
}
