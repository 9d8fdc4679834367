/*
 * Media warning that builds a composed message from two message IDs, contradiction values and
 * overrule labels. The labels come either from a caller's list or, through the no-argument
 * setOverruleString, from the default value names of every tile whose type is not MEDIA_SOURCE.
 */
package com.obdeza.ops.omens.model.message;

import com.obdeza.ops.service.settings.SettingTile;
import com.obdeza.ops.service.settings.SettingType;

import java.util.List;

public class MediaWarning extends TileContradictionWarning {

    public MediaWarning(boolean isMultipleSelection, List<SettingTile> tiles) {
        super(isMultipleSelection, tiles);
    }

    @Override
    public void setOverruleString(List<String> labels) {
        this.overruleString = labels;
    }

    /**
     * Appends to the current list, which is the caller's own list if setOverruleString(labels) ran
     * first; calling this twice adds each name twice.
     */
    public void setOverruleString() {
        for(SettingTile tile : tiles) {
            if(!SettingType.MEDIA_SOURCE.equals(tile.getSettingType())) {
                this.overruleString.add(tile.getDefaultValueName());
            }
        }
    }

    @Override
    public void generateWarningMessage(final String... messageId) {
        // Exactly one value and one label give two arguments; any other sizes need at least two of
        // each, for example [v1, v2] and [o1, o2] give "id1@@id2|||v1$$v2$$o1$$o2".
        if(this.overruleString.size() == 1 && this.contradictionStringValue.size() == 1) {
            this.warningMessage = super.getComposedMessageWithArgument(messageId[0], messageId[1],
                                                    this.contradictionStringValue.get(0), this.overruleString.get(0));
        } else {
            this.warningMessage = super.getComposedMessageWithArgument(messageId[0], messageId[1],
                                                    this.contradictionStringValue.get(0), this.contradictionStringValue.get(1),
                                                    this.overruleString.get(0), this.overruleString.get(1));
        }
    }

    @Override
    public void generateWarningMessageWithMultipleArgument(final String... messageId) {
        // The target tile name comes first and must have been set by setContradictionTargetTile,
        // because a null first argument makes the StringBuilder in getArgumentsAsString throw
        // NullPointerException.
        this.warningMessage = super.getComposedMessageWithArgument(messageId[0], messageId[1],
                                                this.contradictionTargetTile, this.contradictionStringValue.get(0),
                                                this.overruleString.get(0));
    }
}
