// Stand-in for the missing printing SDK: the status monitor of one printer.
package com.syveno.publisher.client.logic.status;

import com.syveno.publisher.client.data.feedback.FeederStatus;
import com.syveno.publisher.client.data.feedback.InkStatus;
import com.syveno.publisher.client.logic.api.ContextManager;
import com.syveno.publisher.client.logic.api.StatusMonitor;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

public class PrintersStatusesMonitor implements StatusMonitor {
    private final ContextManager contextManager;
    private final PropertyChangeSupport changes = new PropertyChangeSupport(this);

    public PrintersStatusesMonitor(ContextManager contextManager) {
        this.contextManager = contextManager;
    }

    @Override
    public void addPropertyListener(PropertyChangeListener listener) {
        changes.addPropertyChangeListener(listener);
    }

    @Override
    public void removePropertyListener(PropertyChangeListener listener) {
        changes.removePropertyChangeListener(listener);
    }

    @Override
    public InkStatus[] getInkStatuses() {
        throw new UnsupportedOperationException("PrintersStatusesMonitor.getInkStatuses");
    }

    @Override
    public FeederStatus[] getFeederStatuses() {
        throw new UnsupportedOperationException("PrintersStatusesMonitor.getFeederStatuses");
    }

    /** Nothing to read while the printer is not connected. */
    @Override
    public void refreshStatuses() {
        if (contextManager.getConnection() == null) {
            return;
        }
        throw new UnsupportedOperationException("PrintersStatusesMonitor.refreshStatuses");
    }
}
