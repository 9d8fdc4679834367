/*
 * Serializable holder, with public fields and Lombok accessors, carrying a job's request state,
 * job UUID and printer name.
 */
package com.obdeza.ops.model;

import java.io.Serializable;
import java.util.UUID;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class StatusUpdate implements Serializable {
    public String printRequestState;
    public UUID jobID;
    public String printerName;

}
