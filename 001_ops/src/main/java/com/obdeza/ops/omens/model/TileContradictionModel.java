/*
 * Collects tile contradiction entries in the order they are added and exposes the message, tiles
 * and warning type of the first entry. The three single-value getters read index 0 and throw
 * IndexOutOfBoundsException while no entry has been added.
 */
package com.obdeza.ops.omens.model;

import com.obdeza.ops.omens.model.type.TileContradiction;
import com.obdeza.ops.omens.model.type.WarningType;
import com.obdeza.ops.service.settings.SettingTile;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * Class represents the model that contains messages for the custom tile based warning messages.
 */
public class TileContradictionModel {

    /**
     * Collection of contradiction containers
     */
    private final List<TileContradiction> contradictions = new ArrayList<TileContradiction>();

    public void addWarning(TileContradiction tileWarning) {
        contradictions.add(tileWarning);
    }

    public List<TileContradiction> getContradictions() {
        // Returns the live list, so changes made by callers affect the model.
        return contradictions;
    }

    public String getWarningMessage() {
        return contradictions.get(0).getWarningMessage();
    }

    public List<SettingTile> getTiles() {
        return contradictions.get(0).getTilesInWarning();
    }

    public WarningType getWarningType() {
        return contradictions.get(0).getType();
    }

}
