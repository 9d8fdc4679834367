/*
 * Builds the destination part of a job's settings view and writes user changes back into the job.
 * createDestinationDTO first fills the smart-inbox block, then picks the direct-print checkbox
 * state and lock from the doc box's supported values, then fills the password-print block.
 * updateDestinationInfo goes the other way: a DTO that carries a smart inbox only updates the
 * inbox name, otherwise it updates the doc box and the job password. Both directions read and
 * extend smartInboxNames, a per-printer history of inbox names that lives in this Spring-managed
 * instance and is shared by every call until removeSmartInboxListForPrinter clears a printer's
 * entry.
 */
package com.obdeza.ops.service.settings;

import com.obdeza.ops.model.DestinationDTO;
import com.obdeza.ops.model.PasswordPrintDTO;
import com.obdeza.ops.model.SmartInboxDTO;
import com.obdeza.ops.service.ContextManagerProvider;
import com.obdeza.ops.utils.DemoModeHelperService;
import com.syveno.publisher.client.data.composition.ComposedJob;
import com.syveno.publisher.client.data.setting.definition.DocBox;
import com.syveno.publisher.client.data.setting.definition.DocBoxMode;
import com.syveno.publisher.client.data.setting.traits.DocBoxTraits;
import com.syveno.publisher.client.data.specification.JobSpecification;
import com.syveno.publisher.client.logic.context.PublisherContextManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DestinationService {

    private static final Logger log = LoggerFactory.getLogger(DestinationService.class);
    /**
     * Keyed by printer name; each list holds inbox names with the most recently added first and at
     * most 10 entries, as kept by saveInboxName.
     */
    private Map<String, List<String>> smartInboxNames;
    private final ContextManagerProvider contextManagerProvider;
    private final DemoModeHelperService demoModeHelperService;

    @Autowired
    public DestinationService(ContextManagerProvider contextManagerProvider, DemoModeHelperService demoModeHelperService) {
        this.contextManagerProvider = contextManagerProvider;
        this.demoModeHelperService = demoModeHelperService;
        this.smartInboxNames = new HashMap<>();
    }

    /**
     * The branch order matters: a doc box that supports exactly one value locks the checkbox to
     * that value, and only a doc box with several supported values lets the user toggle it. A null
     * or undefined doc box counts as print-only, because isPrintOnly defaults to true for it.
     */
    public DestinationDTO createDestinationDTO(ComposedJob cj, String printerName) {
        DestinationDTO dto = new DestinationDTO();
        // Built first because it may also write the job owner into the job as its inbox name.
        SmartInboxDTO smartInboxDTO = createSmartInboxDTO(cj, printerName);
        dto.setSmartInbox(smartInboxDTO);
        JobSpecification jobSpec = cj.getJobSpecification();
        DocBox docBox = jobSpec.getDocBox();
        if (isStoreOnly(docBox)) {
            dto.setDirectPrintValue(false);
            dto.setDirectPrintDisabled(true);
        } else if (isPrintOnly(docBox)) {
            dto.setDirectPrintValue(true);
            dto.setDirectPrintDisabled(true);
            dto.getSmartInbox().setVisible(false);
        } else if (isPrintAndStoreOnly(docBox)) {
            dto.setDirectPrintValue(true);
            dto.setDirectPrintDisabled(true);
        } else {
            // The doc box is known to be non-null and defined here, since isPrintOnly would have
            // returned true otherwise.
            dto.setDirectPrintValue(isDirectPrintChecked(docBox));
            dto.setDirectPrintDisabled(false);
        }

        // In demo mode, for any printer other than the two named here, password print is offered
        // without checking the printer's capability or the doc box.
        if (demoModeHelperService.isDemoMode() && !printerName.equals("PlotWave 750") && !printerName.equals("PlotWave 550")) {
            setPasswordPrintDTOForDemoMode(dto, cj);
        } else setPasswordPrintDTO(dto, cj, docBox);
        return dto;
    }

    private void setPasswordPrintDTOForDemoMode(DestinationDTO dto, ComposedJob cj) {
        PasswordPrintDTO passwordPrintDTO = new PasswordPrintDTO();
        passwordPrintDTO.setPasswordPrintState(cj.getJobSpecification().isEnableJobPassword());
        passwordPrintDTO.setPasswordPrintSupported(true);
        passwordPrintDTO.setPasswordPrintDisabled(false);
        dto.setPasswordPrint(passwordPrintDTO);
    }

    /**
     * Support is derived from the capability string: any value other than
     * "JobPasswordCapable_False" counts as supported. A print-only or print-and-store-only doc box
     * forces the option off and locked, even if the job currently has a password enabled.
     */
    private void setPasswordPrintDTO(DestinationDTO dto, ComposedJob cj, DocBox docBox) {
        PasswordPrintDTO passwordPrintDTO = new PasswordPrintDTO();
        passwordPrintDTO.setPasswordPrintSupported(!cj.getJobSpecification().getJobPasswordCapability().equals("JobPasswordCapable_False"));
        passwordPrintDTO.setPasswordPrintState(cj.getJobSpecification().isEnableJobPassword());
        if (isPrintAndStoreOnly(docBox) || isPrintOnly(docBox)) {
            passwordPrintDTO.setPasswordPrintDisabled(true);
            passwordPrintDTO.setPasswordPrintState(false);
        } else {
            passwordPrintDTO.setPasswordPrintDisabled(false);
        }
        dto.setPasswordPrint(passwordPrintDTO);
    }

    /**
     * True only when the doc box is defined and supports exactly the single value Store; null or
     * undefined gives false.
     */
    private boolean isStoreOnly(DocBox docBox) {
        boolean storeOnly = false;
        if (docBox != null && !docBox.isUndefinedValue()) {
            DocBoxTraits traits = docBox.getSettingTraits();
            DocBox.Value[] values = traits.getSupportedValues();
            storeOnly = values.length == 1 && values[0] == DocBox.Value.Store;
        }
        return storeOnly;
    }

    /**
     * Unlike the other two checks, this defaults to true for a null or undefined doc box.
     * Supported values {Print} give true, while {Print, Store} give false.
     */
    public boolean isPrintOnly(DocBox docBox) {
        boolean printOnly = true;
        if (docBox != null && !docBox.isUndefinedValue()) {
            DocBoxTraits traits = docBox.getSettingTraits();
            DocBox.Value[] values = traits.getSupportedValues();
            printOnly = values.length == 1 && values[0] == DocBox.Value.Print;
        }
        return printOnly;
    }

    /**
     * Same test for the single value PrintAndStore, with a default of false.
     */
    public boolean isPrintAndStoreOnly(DocBox docBox) {
        boolean printAndStore = false;
        if (docBox != null && !docBox.isUndefinedValue()) {
            DocBoxTraits traits = docBox.getSettingTraits();
            DocBox.Value[] values = traits.getSupportedValues();
            printAndStore = values.length == 1 && values[0] == DocBox.Value.PrintAndStore;
        }
        return printAndStore;
    }

    /**
     * The checkbox starts ticked when the doc box is currently set to Print or PrintAndStore.
     */
    private boolean isDirectPrintChecked(DocBox docBox) {
        return docBox.getValue() == DocBox.Value.PrintAndStore || docBox.getValue() == DocBox.Value.Print;
    }

    /**
     * If the job has no inbox name, it falls back to the job owner from the user preferences and
     * stores that in the job. The name is then recorded in the printer's history, and that history
     * becomes the dropdown values. The InBoxFixedName and WaitingRoom modes lock the selector.
     */
    private SmartInboxDTO createSmartInboxDTO(ComposedJob cj, String printerName) {
        SmartInboxDTO smartInboxDTO = new SmartInboxDTO();
        String inboxName = cj.getInboxName();

        if (inboxName == null || inboxName.isEmpty()) {
            inboxName = getUserName(printerName);
            cj.setInboxName(inboxName);
        }

        saveInboxName(inboxName, printerName);
        smartInboxDTO.setSelectedValue(inboxName);
        // This is the list object held in the map, so later saves for this printer change what
        // this DTO holds.
        smartInboxDTO.setValues(smartInboxNames.get(printerName));

        if (DocBoxMode.Value.InBoxFixedName.equals(cj.getJobSpecification().getDocBoxMode()) || DocBoxMode.Value.WaitingRoom.equals(cj.getJobSpecification().getDocBoxMode())) {
            smartInboxDTO.setDisabled(true);
        } else {
            smartInboxDTO.setDisabled(false);
        }
        smartInboxDTO.setVisible(true);
        return smartInboxDTO;
    }

    private String getUserName(String printerName) {
        return PublisherContextManager.getUserPreferences().getJobOwner();
    }

    /**
     * Adds a name to the front of the printer's history unless it is empty or already present; an
     * existing name keeps its position. With 10 names [j, i, …, a], adding k drops the last entry
     * a and gives [k, j, …, b]. The map entry is written only when a name is added.
     */
    private void saveInboxName(String inboxName, String printerName) {
        boolean nameExists = false;
        List<String> smartInboxNamesList = smartInboxNames.get(printerName);
        if (smartInboxNamesList == null)
            smartInboxNamesList = new ArrayList<>();
        for (String name : smartInboxNamesList) {
            if (name.equals(inboxName)) nameExists = true;
        }
        if (!nameExists && !inboxName.isEmpty()) {
            if (smartInboxNamesList.size() == 10) {
                smartInboxNamesList.remove(smartInboxNamesList.size() - 1);
            }
            smartInboxNamesList.add(0, inboxName);
            smartInboxNames.put(printerName, smartInboxNamesList);
        }
    }

    /**
     * The two branches exclude each other. With a smart inbox, an empty selection is refilled from
     * the job's current name so the caller sees what stays in effect. Without one, the
     * direct-print and password fields are applied.
     */
    public void updateDestinationInfo(ComposedJob cj, DestinationDTO newDestinationDTO, String printerName) {
        if (newDestinationDTO.getSmartInbox() != null) {
            if (newDestinationDTO.getSmartInbox().getSelectedValue() != null && !newDestinationDTO.getSmartInbox().getSelectedValue().isEmpty()) {
                saveInboxName(newDestinationDTO.getSmartInbox().getSelectedValue(), printerName);
                cj.setInboxName(newDestinationDTO.getSmartInbox().getSelectedValue());
            } else {
                newDestinationDTO.getSmartInbox().setSelectedValue(cj.getInboxName());
            }
            newDestinationDTO.getSmartInbox().setValues(smartInboxNames.get(printerName));
        } else {
            // A locked checkbox leaves the doc box untouched. When editable, ticked maps to
            // PrintAndStore and unticked maps to Store, so Print is never chosen here.
            if (!newDestinationDTO.isDirectPrintDisabled()) {
                DocBox docBox = cj.getJobSpecification().getDocBox();
                if (newDestinationDTO.isDirectPrintValue()) {
                    docBox = docBox.createNewValue(DocBox.Value.PrintAndStore);
                } else {
                    docBox = docBox.createNewValue(DocBox.Value.Store);
                }
                cj.getJobSpecification().setDocBox(docBox);
            }
            // set password print
            updatePasswordInfo(newDestinationDTO.getPasswordPrint(), cj.getJobSpecification());

        }
    }

    /**
     * Runs after the direct-print update, so a password DTO with the password switched on leaves
     * an existing doc box at Store whatever was chosen there. A null DTO switches the job password off.
     */
    private void updatePasswordInfo(PasswordPrintDTO passwordPrintDTO, JobSpecification jobSpecification) {
        if (passwordPrintDTO != null) {
            jobSpecification.setEnableJobPassword(passwordPrintDTO.isPasswordPrintState());
            if (passwordPrintDTO.isPasswordPrintState() && jobSpecification.getDocBox() != null) {
                jobSpecification.setDocBox(jobSpecification.getDocBox().createNewValue(DocBox.Value.Store));
            }
        } else {
            jobSpecification.setEnableJobPassword(false);
        }
    }

    /**
     * The next createDestinationDTO or updateDestinationInfo for this printer starts a fresh
     * history.
     */
    public void removeSmartInboxListForPrinter(String printerName){
        smartInboxNames.remove(printerName);
    }
}
