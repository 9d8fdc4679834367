/*
 * Base for the contradiction types: subclasses fill tiles and assign tileContradictionWarning in
 * their constructors, and the message and type getters delegate to that warning.
 */
package com.obdeza.ops.omens.model.type;

import com.obdeza.ops.omens.model.message.TileContradictionWarning;
import com.obdeza.ops.service.settings.SettingTile;

import java.util.ArrayList;
import java.util.List;

public abstract class TileContradiction {

	protected TileContradictionWarning tileContradictionWarning;
	
	protected List<SettingTile> tiles = new ArrayList<>();

	/**
	 * Returns the live list, so callers that change it change this contradiction's tiles.
	 */
	public List<SettingTile> getTilesInWarning() {
		return tiles;
	}
	
	public String getWarningMessage(){
		return tileContradictionWarning.getWarningMessage();
	}

	public WarningType getType() {
		return tileContradictionWarning.getType();
	}
}
