// Stand-in for the missing printing SDK: the hot folder manager of one printer.
package com.syveno.publisher.client.logic.hotfolder;

import com.syveno.publisher.client.data.template.Template;
import com.syveno.publisher.client.logic.api.ContextManager;
import com.syveno.publisher.client.logic.api.HotFolderManager;
import com.syveno.publisher.client.logic.api.hotfolder.HotFolderEntry;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PublisherHotFolderManager implements HotFolderManager {
    private final PropertyChangeSupport changes = new PropertyChangeSupport(this);
    private final Map<String, PropertyChangeListener> jobListeners = new ConcurrentHashMap<>();
    private final Map<String, PropertyChangeListener> documentListeners = new ConcurrentHashMap<>();
    private final Map<String, HotFolderEntry> hotFolders = new ConcurrentHashMap<>();
    private volatile String printerName;

    public PublisherHotFolderManager(ContextManager contextManager) {
        this.printerName = contextManager.getPrinterName();
    }

    public String getPrinterName() {
        return printerName;
    }

    @Override
    public void init(String printerName) {
        this.printerName = printerName;
    }

    /** A listener already added is not added twice. */
    @Override
    public synchronized void addListener(PropertyChangeListener listener) {
        if (!Arrays.asList(changes.getPropertyChangeListeners()).contains(listener)) {
            changes.addPropertyChangeListener(listener);
        }
    }

    @Override
    public void addJobListener(String userName, PropertyChangeListener listener) {
        jobListeners.put(userName, listener);
    }

    @Override
    public void addDocumentListener(String userName, PropertyChangeListener listener) {
        documentListeners.put(userName, listener);
    }

    @Override
    public HotFolderEntry getHotFolder(String name) {
        return name == null ? null : hotFolders.get(name);
    }

    @Override
    public List<String> getHotFolderNames() {
        return new ArrayList<>(hotFolders.keySet());
    }

    /** Watching the folders is not simulated yet: the preferences are read again when it is. */
    @Override
    public void reload() {
    }

    @Override
    public void maybeCleanFolder() {
        throw new UnsupportedOperationException("PublisherHotFolderManager.maybeCleanFolder");
    }

    @Override
    public void setHotFolder(String name, String path, String templateName) {
        throw new UnsupportedOperationException("PublisherHotFolderManager.setHotFolder");
    }

    @Override
    public void templateRemoved(Template template) {
        throw new UnsupportedOperationException("PublisherHotFolderManager.templateRemoved");
    }

    @Override
    public void templateUpdated(Template template) {
        throw new UnsupportedOperationException("PublisherHotFolderManager.templateUpdated");
    }
}
