package com.obdeza.ops.omens;

import java.beans.PropertyChangeSupport;

/**
 * Abstract class of the OMENS model, providing free-of-charge implementation facilities for the observer
 * pattern
 *
 */
public abstract class AbstractObservableModel implements IObservableModel {
    /** The PropertyChangeSupport for the observer pattern. */
    protected final PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);
}
