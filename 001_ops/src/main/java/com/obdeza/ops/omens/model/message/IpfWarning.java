/*
 * Inline productions finisher warning whose message is just the first given message ID passed
 * through getMessage; overrule labels are stored but not used in the message, and the
 * multiple-argument variant leaves warningMessage unchanged.
 */
package com.obdeza.ops.omens.model.message;

import com.obdeza.ops.service.settings.SettingTile;

import java.util.List;

/**
 *
 * Class represents the warning when different inline productions finisher settings are specified.
 */
public class IpfWarning extends TileContradictionWarning {

    public IpfWarning(boolean isMultipleSelection, List<SettingTile> tiles) {
        super(isMultipleSelection, tiles);
    }

    @Override
    public void setOverruleString(List<String> labels) {
        this.overruleString = labels;
    }

    @Override
    public void generateWarningMessage(final String... messageId) {
        this.warningMessage = super.getMessage(messageId[0]);
    }

    @Override
    public void generateWarningMessageWithMultipleArgument(String... messageId) {
        // NOP

    }

}
