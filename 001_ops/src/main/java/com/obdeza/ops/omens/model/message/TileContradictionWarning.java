/*
 * Base for tile warnings: holds the tiles involved, the warning type, overrule labels,
 * contradiction values, an optional target tile name and the message that subclasses build.
 * Construction marks every non-null tile as having contradictions, and clearTileWarning removes
 * the mark and empties the tile list. Callers set labels and values first, then call a generate
 * method, then read getWarningMessage and getType.
 */
package com.obdeza.ops.omens.model.message;

import com.obdeza.ops.omens.model.type.WarningType;
import com.obdeza.ops.service.settings.SettingTile;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * Class that generates warning message from predefined message IDs.
 */
public abstract class TileContradictionWarning extends MessageGenerator {

    /**
     * The caller's list is kept by reference, so clearTileWarning also empties it for the caller.
     */
    protected final List<SettingTile>   tiles;
    protected       String              contradictionTargetTile;
    /**
     * Stays null when constructed with an empty tile list, unless setExplicitWarningType sets it.
     */
    private         WarningType         warningType;
    protected       String              warningMessage;
    protected       List<String>             overruleString           = new ArrayList<>();
    protected       List<String>             contradictionStringValue = new ArrayList<>();

    protected TileContradictionWarning(final boolean isMultipleSelection, List<SettingTile> tiles) {
        this.tiles = tiles;
        if(!tiles.isEmpty()) {
            for(SettingTile sel : tiles) {
                if(sel != null) {
                    sel.setContradictionsPresent(true);
                }
            }
            // Multiple selection gives OKREVERTALL, a single one gives OKREVERT.
            this.warningType = (isMultipleSelection) ? WarningType.OKREVERTALL : WarningType.OKREVERT;
        }
    }

    public void setContradictionTargetTile(String contradictionTargetTile) {
        this.contradictionTargetTile = contradictionTargetTile;
    }

    public abstract void setOverruleString(List<String> labels);

    public void setExplicitWarningType(WarningType warningType) {
        this.warningType = warningType;
    }

    public abstract void generateWarningMessage(final String... messageId);

    public abstract void generateWarningMessageWithMultipleArgument(final String... messageId);

    public WarningType getType() {
        return warningType;
    }

    public String getWarningMessage() {
        return warningMessage;
    }

    @Override
    public String getMultipleWarningMessage(final boolean isConnectedToiPF) {
        return super.getMultipleWarningMessage(isConnectedToiPF);
    }

    public void clearTileWarning() {
        if(tiles.size() > 0) {
            for(SettingTile tile : tiles) {
                // Unlike the constructor this does not skip null entries, so a null tile throws
                // NullPointerException here.
                tile.setContradictionsPresent(false);
            }
            tiles.clear();
        }
    }

    public void setContradictionValueString(List<String> labels) {
        // Replaces the list by reference rather than copying it.
        this.contradictionStringValue = labels;
    }

    public List<String> getOverruleString() {
        // Returns the live list that subclasses read and MediaWarning appends to.
        return overruleString;
    }
}
