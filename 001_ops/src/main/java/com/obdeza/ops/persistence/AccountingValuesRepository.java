/*
 * Spring Data JPA repository for accounting values, queried by printer name either as whole
 * entities or as bare ids.
 */
package com.obdeza.ops.persistence;

import com.obdeza.ops.model.accounting.AccountingValuesModelEntity;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.stereotype.Repository;

@Repository
public interface AccountingValuesRepository extends JpaRepository<AccountingValuesModelEntity, Long>
{
    List<AccountingValuesModelEntity> findByPrinterName(String printerName);

    /**
     * Native SQL returning only the ID column of ACCOUNTING_VALUES rows whose PRINTER_NAME equals
     * the argument bound to ?1.
     */
    @Query(value = "select ID from ACCOUNTING_VALUES where PRINTER_NAME = ?1", nativeQuery = true)
    List<Long> selectIDs(String printerName);

}
