/*
 * Lombok data class for a job's submission details: request state, page count, submit time as
 * text, reprint sets and printer name.
 */
package com.obdeza.ops.model;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class SubmitInfo {
    private String printRequestState;
    private int totalPages;
    private String submittedTime;
    private int reprintSets = 1;
    private String printerName;

    /**
     * Leaves reprintSets at its initializer value of 1; the all-args constructor is the only one
     * that sets it explicitly.
     */
    public SubmitInfo(String printRequestState, int totalPages, String submittedTime, String printerName) {
        this.printRequestState = printRequestState;
        this.totalPages = totalPages;
        this.submittedTime = submittedTime;
        this.printerName = printerName;
    }
}
