/*
 * Declares an interface with no methods or constants, so implementing it requires nothing.
 */
package com.obdeza.ops.omens.logic;

public interface ISettingsContradictionHelper {

}
