/*
 * Reports whether demo mode is on by reading the stored advanced settings through the repository
 * on each call. Nothing is cached, so a change to the settings shows on the next call.
 */
package com.obdeza.ops.utils;

import com.obdeza.ops.model.AdvancedSettingsModelEntity;
import com.obdeza.ops.persistence.AdvancedSettingsRepository;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DemoModeHelperService {
    private static final Logger log = LoggerFactory.getLogger(DemoModeHelperService.class);
    private AdvancedSettingsRepository advancedSettingsRepository;

    @Autowired
    public DemoModeHelperService(AdvancedSettingsRepository advancedSettingsRepository) {
        this.advancedSettingsRepository = advancedSettingsRepository;
    }

    public boolean isDemoMode(){
        List<AdvancedSettingsModelEntity> allSettings = this.advancedSettingsRepository.findAll();
        boolean demoMode = false;
        if(!allSettings.isEmpty()){
            // The last row in the order findAll returns decides the answer. With no rows stored,
            // the result stays false.
            AdvancedSettingsModelEntity latestSettings = allSettings.get(allSettings.size() - 1);
            demoMode = latestSettings.isDemoMode();
        }
        return demoMode;
    }


}
