/*
 * Pairs a JobInfoDTO with a PrintRequestMonitor; Lombok generates the constructor, getters,
 * equals, hashCode and toString.
 */
package com.obdeza.ops.service;

import com.obdeza.ops.model.JobInfoDTO;
import com.syveno.publisher.client.logic.api.print.PrintRequestMonitor;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.ToString;

@Data
@ToString
@AllArgsConstructor
public class JobCacheEntry {

    private final JobInfoDTO jobInfoDTO;
    private final PrintRequestMonitor printRequestMonitor;

}
