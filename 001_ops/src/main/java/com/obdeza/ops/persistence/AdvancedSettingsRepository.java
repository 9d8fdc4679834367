/*
 * Spring Data JPA repository for AdvancedSettingsModelEntity keyed by Long, using only the
 * inherited CRUD, paging and sorting methods.
 */
package com.obdeza.ops.persistence;

import com.obdeza.ops.model.AdvancedSettingsModelEntity;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface AdvancedSettingsRepository extends JpaRepository<AdvancedSettingsModelEntity, Long>
{

}
