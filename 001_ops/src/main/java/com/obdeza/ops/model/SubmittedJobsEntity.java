/*
 * JPA entity for the SUBMITTED_JOBS table, one row per submitted job, storing its printer, job
 * UUID, name, page count, sets, status, time, tooltip, notes and job spec.
 */
package com.obdeza.ops.model;

import java.util.Date;
import java.util.UUID;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Entity
@Table(name = "SUBMITTED_JOBS")
@Getter
@Setter
@AllArgsConstructor
@NoArgsConstructor
@ToString
public class SubmittedJobsEntity {
    /**
     * The persistence provider generates this key with the AUTO strategy, so new rows leave it
     * null.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    @Column(name = "ID")
    private Long id;

    @Column(name = "PRINTER_NAME")
    private String printerName;

    @Column(name = "JOB_ID")
    private UUID jobId;

    @Column(name = "NAME")
    String name;

    @Column(name = "TOTAL_PAGES")
    int totalPages;

    @Column(name = "SETS")
    int numberOfSets;

    @Column(name = "STATUS")
    String status;

    @Column(name = "TIME")
    Date time;

    @Column(name = "TOOLTIP")
    String toolTip;

    @Column(name = "NOTES")
    String notes;

    @Column(name = "JOB_SPEC")
    JobSpecModel jobSpec;

    /**
     * Leaves id null for generation and toolTip and notes unset; the jobCopies argument is stored
     * as numberOfSets in the SETS column.
     */
    public SubmittedJobsEntity(String printerName, UUID jobID, String name, int totalPages, int jobCopies, String status, Date time, JobSpecModel jobSpecModel) {
        this.printerName = printerName;
        this.jobId = jobID;
        this.name = name;
        this.totalPages = totalPages;
        this.numberOfSets = jobCopies;
        this.status = status;
        this.time = time;
        this.jobSpec = jobSpecModel;
    }

}
