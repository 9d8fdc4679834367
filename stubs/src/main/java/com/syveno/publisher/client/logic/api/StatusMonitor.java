// Stand-in for the missing printing SDK: the ink, feeder and media state of a printer.
package com.syveno.publisher.client.logic.api;

import com.syveno.publisher.client.data.feedback.FeederStatus;
import com.syveno.publisher.client.data.feedback.InkStatus;

import java.beans.PropertyChangeListener;

/**
 * Listeners get "printerConnected" (Boolean), "inkStatusChanged" (InkStatus[]),
 * "feederStatusChanged" (FeederStatus[]) and "mediaStatusChanged" (MediasStatus) events whose
 * old value is the printer name.
 */
public interface StatusMonitor {
    void addPropertyListener(PropertyChangeListener listener);

    void removePropertyListener(PropertyChangeListener listener);

    InkStatus[] getInkStatuses();

    FeederStatus[] getFeederStatuses();

    /** Reads the printer's state and fires the changes. */
    void refreshStatuses();
}
