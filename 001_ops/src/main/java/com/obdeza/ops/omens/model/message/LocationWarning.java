/*
 * Location warning that builds warningMessage from the first overrule label. An empty label
 * selects the fixed media-to-output message ID, otherwise the label becomes the argument of the
 * given message ID or IDs. setOverruleString must be called before either generate method, since
 * both read element 0 of overruleString.
 */
package com.obdeza.ops.omens.model.message;

import com.obdeza.ops.service.settings.SettingTile;

import java.util.List;

/**
 *
 * Class represents the warning when different locations for print are specified in the same tile.
 */
public class LocationWarning extends TileContradictionWarning {

    /**
     * {@value}
     * */
    private static final String MEDIA_CANNOT_GO_TO_OUTPUT_ID = "settings.contradiction.mediaCannotGoToOutput";

    public LocationWarning(boolean isMultipleSelection, List<SettingTile> tiles) {
        super(isMultipleSelection, tiles);
    }

    @Override
    public void setOverruleString(List<String> labels) {
        this.overruleString = labels;
    }

    @Override
    public void generateWarningMessage(final String... messageId) {
        // With no labels set, overruleString is empty and get(0) throws IndexOutOfBoundsException.
        if(this.overruleString.get(0).isEmpty()) {
            this.warningMessage = super.getMessage(LocationWarning.MEDIA_CANNOT_GO_TO_OUTPUT_ID);
        } else {
            // One ID gives "id|||label"; two IDs give "id1@@id2|||label", and any further IDs are
            // ignored.
            this.warningMessage = (messageId.length == 1) ? super.getMessageWithArgument(messageId[0], this.overruleString.get(0))
                         : super.getComposedMessageWithArgument(messageId[0], messageId[1], this.overruleString.get(0));
        }
    }

    @Override
    public void generateWarningMessageWithMultipleArgument(final String... messageId) {
        if(this.overruleString.get(0).isEmpty()) {
            this.warningMessage = super.getMessage(LocationWarning.MEDIA_CANNOT_GO_TO_OUTPUT_ID);
        } else {
            // Needs two message IDs and a value set through setContradictionValueString; for
            // example IDs a and b, value v and label o give "a@@b|||v$$o".
            this.warningMessage = super.getComposedMessageWithArgument(messageId[0], messageId[1], this.contradictionStringValue.get(0),
                                                                       this.overruleString.get(0));
        }
    }
}
