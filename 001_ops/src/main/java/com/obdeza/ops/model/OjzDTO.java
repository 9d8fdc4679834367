/*
 * Serializable carrier of OjzDocInfo entries, notes, a job id and two flags, with Lombok
 * accessors.
 */
package com.obdeza.ops.model;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class OjzDTO implements Serializable {
    private List<OjzDocInfo> docList;
    private String notes;
    private String jobId;
    /**
     * Lombok drops the is prefix here, giving setSameModelPrinter and setOjz.
     */
    private boolean isSameModelPrinter;
    private boolean isOjz;

}
