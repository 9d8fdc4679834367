// Stand-in for the missing printing SDK: the status monitor of one printer.
package com.syveno.publisher.client.logic.status;

import com.syveno.publisher.client.data.feedback.FeederStatus;
import com.syveno.publisher.client.data.feedback.InkStatus;
import com.syveno.publisher.client.data.feedback.MediasStatus;
import com.syveno.publisher.client.logic.api.ContextManager;
import com.syveno.publisher.client.logic.api.PrinterConnection;
import com.syveno.publisher.client.logic.api.StatusMonitor;
import com.syveno.publisher.client.logic.context.PublisherContextManager;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Arrays;

/**
 * Holds the inks and feeders of the printer's session. Driven by the refresh timer, it reads them
 * from the printer again once the advanced settings' printer information period (seconds) has
 * passed, and fires "inkStatusChanged" when an ink level changed, "feederStatusChanged" when a
 * feeder changed and "mediaStatusChanged" when a feeder was loaded or emptied, each with the
 * printer name as old value.
 */
public class PrintersStatusesMonitor implements StatusMonitor {
    private final ContextManager contextManager;
    private final PropertyChangeSupport changes = new PropertyChangeSupport(this);
    private PrinterConnection session;
    private InkStatus[] inks = new InkStatus[0];
    private FeederStatus[] feeders = new FeederStatus[0];
    private long lastReading;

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

    /** The inks of the open session; none without one. */
    @Override
    public synchronized InkStatus[] getInkStatuses() {
        follow(contextManager.getConnection());
        return inks.clone();
    }

    /** The feeders of the open session; none without one. */
    @Override
    public synchronized FeederStatus[] getFeederStatuses() {
        follow(contextManager.getConnection());
        return feeders.clone();
    }

    /** Takes the statuses of a new session as they are. */
    private void follow(PrinterConnection connection) {
        if (connection != session) {
            session = connection;
            inks = connection == null ? new InkStatus[0] : connection.getInkStatuses();
            feeders = connection == null ? new FeederStatus[0] : connection.getFeederStatuses();
            lastReading = System.nanoTime();
        }
    }

    @Override
    public void refreshStatuses() {
        InkStatus[] oldInks;
        InkStatus[] newInks;
        FeederStatus[] oldFeeders;
        FeederStatus[] newFeeders;
        synchronized (this) {
            PrinterConnection connection = contextManager.getConnection();
            follow(connection);
            long period = Math.max(1, PublisherContextManager.getInstance().getPersistenceManager()
                    .getAdvancedSettingsPreferences().getPrinterInformationFrequency()) * 1_000_000_000L;
            if (connection == null || System.nanoTime() - lastReading < period) {
                return;
            }
            lastReading = System.nanoTime();
            connection.readStatus();
            oldInks = inks;
            oldFeeders = feeders;
            inks = connection.getInkStatuses();
            feeders = connection.getFeederStatuses();
            newInks = inks.clone();
            newFeeders = feeders.clone();
        }
        String printerName = contextManager.getPrinterName();
        if (!Arrays.equals(levels(oldInks), levels(newInks))) {
            changes.firePropertyChange("inkStatusChanged", printerName, newInks);
        }
        if (!Arrays.equals(oldFeeders, newFeeders)) {
            changes.firePropertyChange("feederStatusChanged", printerName, newFeeders);
        }
        if (!Arrays.equals(states(oldFeeders), states(newFeeders))) {
            changes.firePropertyChange("mediaStatusChanged", printerName, new MediasStatus(newFeeders));
        }
    }

    private static Object[] states(FeederStatus[] statuses) {
        return Arrays.stream(statuses).map(FeederStatus::getState).toArray();
    }

    private static String[] levels(InkStatus[] statuses) {
        return Arrays.stream(statuses).map(s -> s.getInk().getId() + "=" + s.getLevel()).toArray(String[]::new);
    }
}
