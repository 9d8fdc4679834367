/*
 * Serializable general settings with PDF and cleaning preference flags, a measurement unit and a
 * job owner, built only through the all-arguments constructor.
 */
package com.obdeza.ops.model;

import lombok.AllArgsConstructor;
import lombok.Data;

import java.io.Serializable;

@Data
@AllArgsConstructor
public class GeneralSettingsModel implements Serializable {
    boolean multiPagePdfPreferences;
    boolean cleaningPreferencesHF;
    String metricsUnit;
    String jobOwner;
}
