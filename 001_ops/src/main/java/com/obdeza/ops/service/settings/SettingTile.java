/*
 * Describes one settings tile: a setting type, an optional value and a flag for contradictions,
 * with accessors generated by Lombok's @Data. Each getter below switches on the type to return
 * fixed label strings, and returns null or a fallback when the type has none. A null settingType
 * makes every switch throw NullPointerException.
 */
package com.obdeza.ops.service.settings;

import lombok.Data;

@Data
public class SettingTile {

  private SettingType settingType;
  private boolean contradictionsPresent;
  private Object settingValue;

  /**
   * With this constructor settingValue stays null and contradictionsPresent stays false.
   */
  public SettingTile(SettingType settingType) {
    this.settingType = settingType;
  }

  public SettingTile(SettingType settingType, Object settingValue) {
    this.settingType = settingType;
    this.settingValue = settingValue;
  }

  /**
   * Only four types have a label; any other, such as ROTATION, returns null.
   */
  public String getName() {
    String label;

    switch (settingType) {
      case MEDIA_TYPE:
        label = "ops.feature.printTemplate.mediaType";
        break;
      case MEDIA_SIZE:
        label = "ops.preview.mediaSize";
        break;
      case MEDIA_SOURCE:
        label = "ops.CutSheetSourceLabel";
        break;
      case PRINT_DELIVERY:
        label = "ops.settings.image.delivery.tile.title";
        break;
      default:
        label = null;
    }

    return label;
  }

  /**
   * True for exactly the four types that getName labels.
   */
  public boolean isSettingAList() {
    boolean label;
    switch (settingType) {
      case MEDIA_TYPE:
      case MEDIA_SIZE:
      case MEDIA_SOURCE:
      case PRINT_DELIVERY:
        label = true;
        break;
      default:
        label = false;
    }
    return label;
  }

  /**
   * MEDIA_SOURCE has no case here, so it gets "NO_ACTION".
   */
  public String getUndefinedName() {
    String label;
    switch (settingType) {
      case MEDIA_TYPE:
        label = "Media_Type_Action";
        break;
      case MEDIA_SIZE:
        label = "Media_Size_Action";
        break;
      case PRINT_DELIVERY:
        label = "Delivery_Action";
        break;
      default:
        label = "NO_ACTION";
    }
    return label;
  }

  /**
   * Only MEDIA_TYPE and MEDIA_SIZE get a default-value string; all others return null.
   */
  public String getDefaultValueName() {
    String label;
    switch (this.settingType) {
      case MEDIA_TYPE:
        label = "ops.feature.printTemplate.mediaType.Any";
        break;
      case MEDIA_SIZE:
        label = "ops.settings.selectMediaSize.anySize";
        break;
      default:
        label = null;
    }

    return label;
  }
}
