/*
 * Lists the sixteen setting kinds that SettingTile switches on to pick its labels.
 */
package com.obdeza.ops.service.settings;

public enum SettingType {
  MEDIA_TYPE,
  MEDIA_SIZE,
  MEDIA_SOURCE,
  CUT_SIZE,
  ROTATION,
  PRINT_QUALITY,
  MIRROR,
  SCALE,
  COLOR_MODE,
  PRINT_DELIVERY,
  POSITION,
  POSITIONING_IPF,
  CUT_IPF,
  PRINT_TARGET,
  STAMPING,
  FOLDING_PLC
;
}
