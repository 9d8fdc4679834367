/*
 * Mutable button state with only the default constructor, so visible starts false and settingTile
 * null until they are set.
 */
package com.obdeza.ops.model.printprofile.warning.contradiction;

import com.obdeza.ops.service.settings.SettingTile;

import lombok.Data;

/**
 * A button of the contradiction toast: its text key, whether it is shown, and the tile setting it
 * applies when pressed.
 */
@Data
public class ContradictionButton {
    private String text;
    private boolean visible;
    private SettingTile settingTile;
}
