/*
 * Serializable snapshot of one printer feeder: its type and state, media level and media names,
 * plus selection and handling flags; Lombok generates the accessors, a no-argument constructor and
 * an all-arguments constructor.
 */
package com.obdeza.ops.model;

import com.syveno.publisher.client.data.feedback.FeederState;
import com.syveno.publisher.client.data.feedback.FeederType;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.RequiredArgsConstructor;

import java.io.Serializable;

@Data
@RequiredArgsConstructor
@AllArgsConstructor
public class FeederStatusModel implements Serializable {
    String printerName;
    FeederType feederType;
    FeederState feederState;
    int mediaLevel;
    String mediaName;
    String mediaTypeName;
    String mediaSizeName;
    String mediaTypeLongName;
    /**
     * Lombok drops the is prefix on boolean fields, so the accessors are isSelectable() and
     * setSelectable().
     */
    boolean isSelectable;
    boolean isNormalHandling;
    boolean mediaLevelSupported;
}
