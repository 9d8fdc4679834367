// Stand-in for the missing printing SDK: the hot folders of a printer.
package com.syveno.publisher.client.logic.api;

import com.syveno.publisher.client.data.template.Template;
import com.syveno.publisher.client.logic.api.hotfolder.HotFolderEntry;

import java.beans.PropertyChangeListener;
import java.util.List;

/**
 * Watches the enabled hot folders of the printer's preferences and prints the files dropped into
 * them with the folder's template. Warning changes reach the listeners as Boolean property
 * changes.
 */
public interface HotFolderManager {
    void init(String printerName);

    void addListener(PropertyChangeListener listener);

    /** The user's job listener, told of the jobs the hot folders make. */
    void addJobListener(String userName, PropertyChangeListener listener);

    /** The user's document listener, put on the documents the hot folders add. */
    void addDocumentListener(String userName, PropertyChangeListener listener);

    /** The folder of that name, or null. */
    HotFolderEntry getHotFolder(String name);

    List<String> getHotFolderNames();

    /** Reads the printer's hot folder preferences again and watches the enabled folders. */
    void reload();

    /** Empties the folders when the user preferences ask for it. */
    void maybeCleanFolder();

    void setHotFolder(String name, String path, String templateName);

    void templateRemoved(Template template);

    void templateUpdated(Template template);
}
