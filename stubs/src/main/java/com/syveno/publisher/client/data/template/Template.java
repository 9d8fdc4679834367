// Stand-in for the missing printing SDK: a named print profile of a printer (built-in or user template).
package com.syveno.publisher.client.data.template;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.util.UUID;

public class Template implements Cloneable, Serializable {

    /** Property fired when the default flag changes. */
    public static final String DEFAULT_STATE = "defaultState";

    private String name;
    private UUID uid = UUID.randomUUID();
    private PrintProfile printProfile;
    private boolean isDefault;
    private boolean erroneous;
    private PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);

    public Template(String name, PrintProfile printProfile) {
        this.name = name;
        this.printProfile = printProfile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public UUID getUID() {
        return uid;
    }

    public void setUID(UUID uid) {
        this.uid = uid;
    }

    public PrintProfile getPrintProfile() {
        return printProfile;
    }

    public void setPrintProfile(PrintProfile printProfile) {
        this.printProfile = printProfile;
    }

    public boolean isDefault() {
        return isDefault;
    }

    /** Fires {@link #DEFAULT_STATE} (old, new) when the flag changes. */
    public void setDefault(boolean isDefault) {
        boolean old = this.isDefault;
        this.isDefault = isDefault;
        changeSupport.firePropertyChange(DEFAULT_STATE, old, isDefault);
    }

    /** True when the template names resources the printer does not have. */
    public boolean isErroneous() {
        return erroneous;
    }

    public void setErroneous(boolean erroneous) {
        this.erroneous = erroneous;
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        changeSupport.addPropertyChangeListener(listener);
    }

    /** Deep copy of name, flags and profile under a new UID, without the listeners. */
    @Override
    public Template clone() {
        try {
            Template copy = (Template) super.clone();
            copy.uid = UUID.randomUUID();
            copy.printProfile = printProfile == null ? null : printProfile.clone();
            copy.changeSupport = new PropertyChangeSupport(copy);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
