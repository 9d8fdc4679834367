/*
 * Spring Data JPA repository of submitted jobs per printer, with two native history queries plus
 * derived lookups and deletion by job id.
 */
package com.obdeza.ops.persistence;

import com.obdeza.ops.model.SubmittedJobsEntity;

import java.util.List;
import java.util.Optional;
import java.util.UUID;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.stereotype.Repository;

@Repository
public interface SubmittedJobsRepository extends JpaRepository<SubmittedJobsEntity, Long>
{
    List<SubmittedJobsEntity> findAllByPrinterName(String printerName);

    /**
     * Matches jobs since midnight 30 days before the current date, because CURDATE() has no time
     * part; newest id comes first.
     */
    @Query(value = "SELECT * FROM SUBMITTED_JOBS WHERE PRINTER_NAME =?1 AND TIME >= CURDATE() - INTERVAL 30 DAY ORDER BY ID DESC", nativeQuery = true)
    List<SubmittedJobsEntity> findRecentJobs(String printerName);

    /**
     * Returns at most 100 rows, newest TIME first, with no age limit.
     */
    @Query(value = "SELECT * FROM SUBMITTED_JOBS  WHERE PRINTER_NAME =?1 ORDER BY TIME DESC LIMIT 100", nativeQuery = true)
    List<SubmittedJobsEntity> findTopOneHundredRecentJobs(final String printerName);

    /**
     * Returns the number of rows removed, 0 when none match.
     */
    long deleteByPrinterNameAndJobId(String printerName, UUID jobId);

    Optional<SubmittedJobsEntity> findByJobId(UUID jobId);
}
