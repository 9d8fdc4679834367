/*
 * Spring Data JPA repository of printer names, with queries derived from method names to test for,
 * fetch and delete a printer by its name.
 */
package com.obdeza.ops.persistence;

import com.obdeza.ops.model.PrinterNameModelEntity;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface AllUsedPrintersRepository extends JpaRepository<PrinterNameModelEntity, Long>  {
    boolean existsByName(String name);

    PrinterNameModelEntity findByName(String name);

    void deleteByName(String name);

}
