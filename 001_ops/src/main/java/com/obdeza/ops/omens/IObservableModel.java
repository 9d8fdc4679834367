package com.obdeza.ops.omens;

/**
 * Interface for a model that can inform its listeners of any changes happening in its state so
 * that the view can update its content
 *
 */
public interface IObservableModel {

}
