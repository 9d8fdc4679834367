/*
 * Connects each printer's accounting manager, obtained through ContextManagerProvider, with the
 * REST accounting models and a repository of remembered field values. getInitialAccountingModel
 * turns the accounting configuration into field descriptors. processAccInformation copies the
 * user's submitted values and marks errors on them using the manager's data checker.
 * saveFieldsValues keeps only the fields configured to be kept on submit and replaces that
 * printer's stored rows with them. getUserStoredValues reads those rows back. Every operation is
 * looked up per printer name, and the class holds no other state.
 */
package com.obdeza.ops.service;

import com.obdeza.ops.model.accounting.AccountingModel;
import com.obdeza.ops.model.accounting.AccountingPossibleValue;
import com.obdeza.ops.model.accounting.AccountingSetting;
import com.obdeza.ops.model.accounting.AccountingUpdate;
import com.obdeza.ops.model.accounting.AccountingUpdateState;
import com.obdeza.ops.model.accounting.AccountingUserUpdate;
import com.obdeza.ops.model.accounting.AccountingUserUpdateWrapper;
import com.obdeza.ops.model.accounting.AccountingValuesModel;
import com.obdeza.ops.model.accounting.AccountingValuesModelEntity;
import com.obdeza.ops.model.accounting.DependsField;
import com.obdeza.ops.persistence.AccountingValuesRepository;
import com.syveno.publisher.client.data.accounting.AccountingAttribute;
import com.syveno.publisher.client.data.accounting.AccountingAttributeType;
import com.syveno.publisher.client.data.accounting.AccountingAttributeValue;
import com.syveno.publisher.client.data.accounting.AccountingConfiguration;
import com.syveno.publisher.client.logic.api.AccountingManager;
import com.syveno.publisher.client.logic.api.accounting.AccountingDataChecker;
import com.syveno.publisher.client.logic.api.accounting.DataCheckerReport;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Isolation;
import org.springframework.transaction.annotation.Transactional;

@Service
public class AccountingService {
	private static final org.slf4j.Logger log = org.slf4j.LoggerFactory.getLogger(AccountingService.class);
	/**
	 * Assigned only in the constructor, even though it is not final.
	 */
	private ContextManagerProvider contextManagerProvider;

	private final AccountingValuesRepository accountingValuesRepository;

	@Autowired
	public AccountingService(ContextManagerProvider contextManagerProvider, AccountingValuesRepository accountingValuesRepository) {
		this.contextManagerProvider = contextManagerProvider;
		this.accountingValuesRepository = accountingValuesRepository;
	}

	// fetch initial settings for accounting
	public AccountingModel getInitialAccountingModel(String printerName) {
		// The printer name selects the context manager, so each printer has its own accounting
		// configuration.
		AccountingManager accManager = contextManagerProvider.getContextManager(printerName).getAccountingManager();

		// Accounting being disabled and a configuration with no attribute ids both produce an
		// empty model, never null.
		if (accManager.isAccountingEnabled()) {
			AccountingConfiguration accConfiguration = accManager.getAccountingCapabilities();
			String[] fieldsIds = accConfiguration.getAttributesIds();

			if (fieldsIds.length > 0) // not empty
			{
				List<AccountingSetting> settings = new ArrayList<>();
				for (int i = 0; i < fieldsIds.length; i++) {
					// construct a single accounting field
					AccountingSetting setting = createAccSetting(fieldsIds[i], accConfiguration);
					settings.add(setting);				
				}
				return new AccountingModel(settings);
			}
		}
		// return empty model
		return new AccountingModel(new ArrayList<>());
	}

	/**
	 * Looks the attribute up by id and copies its caption, clear flag, mandatory flag, type,
	 * possible values and dependency into one setting.
	 */
	private AccountingSetting createAccSetting(String id, AccountingConfiguration accConfig) {
		AccountingAttribute accAttribute = accConfig.getAccountingAttribute(id);
		String caption = accAttribute.getCaption();
		boolean clear = accAttribute.hasToBeCleared();
		boolean required = accAttribute.isMandatory();
		AccountingAttributeType type = accAttribute.getType();
		DependsField dependsField = createDependsField(id, accConfig);
		List<AccountingPossibleValue> values = getValues(id, accAttribute);

		return new AccountingSetting(id, caption, clear, required, type, dependsField, values);
	}

	private List<AccountingPossibleValue> getValues(String id, AccountingAttribute accountingAttribute) {
		List<AccountingPossibleValue> result = new ArrayList<>();
		// Each attribute value becomes a pair of value id and caption, in the configuration's
		// order. An attribute with no values gives an empty list.
		if (accountingAttribute.getValues().length > 0) {
			for (AccountingAttributeValue value : accountingAttribute.getValues()) {
				result.add(new AccountingPossibleValue(value.getValueId(), value.getCaption()));
			}
		}
		return result;
	}

	private DependsField createDependsField(String id, AccountingConfiguration accConfig) {

		AccountingAttribute accAttribute = accConfig.getAccountingAttribute(id);
		// A DependsField is built only when the attribute names a depends-on attribute. Otherwise
		// the setting carries null, which consumers must handle.
		return accAttribute.getDependsAttributeId() != null
				? new DependsField(id, accConfig) : null;
	}

	public List<AccountingUpdate> processAccInformation(String printerName, AccountingUserUpdateWrapper accUpdate) {
		// Creates fresh AccountingUpdate objects. validateFields records errors on them in place,
		// and that is how the caller sees which fields failed.
		List<AccountingUpdate> updates = accUpdate.getUpdatesList().stream()
				.map(update -> new AccountingUpdate(update.getId(), update.getValue())).collect(Collectors.toList());
		validateFields(updates, printerName);
		return updates;

	}

	// fields validation during submission
	private boolean validateFields(List<AccountingUpdate> updates, String printerName) {
		boolean dataOK = true;

		AccountingManager accountingManager = contextManagerProvider.getContextManager(printerName)
				.getAccountingManager();
		AccountingDataChecker dataChecker = accountingManager.getAccountingDataChecker();

		// Duplicate ids in the submission collapse to the last value given for that id.
		Map<String, String> accAttributes = new HashMap<>();
		for (AccountingUpdate update : updates) {
			accAttributes.put(update.getId(), update.getValue());
		}

		// All submitted values are checked in one call, and the report lists the ids of invalid
		// attributes.
		DataCheckerReport report = dataChecker.checkAttributeValidity(accAttributes);
		String[] invalidIds = report.getInvalidAttributeIds();

		for (AccountingUpdate update : updates) {

			// check required attribute
			if (!dataChecker.checkRequiredAttribute(update.getId(), update.getValue())) {
				// A missing required value takes precedence over an invalid one. An id that both
				// is missing and appears in invalidIds ends up marked REQUIRED_FIELD only, because
				// of the continue.
				update.setError(AccountingUpdateState.REQUIRED_FIELD);
				dataOK = false;
				continue;
			}
			// Any update that passed the required check is marked INVALID_FIELD if the checker
			// reported its id.
			for (String invalidId : invalidIds) {
				// check all others
				if (invalidId.equals(update.getId())) {
					update.setError(AccountingUpdateState.INVALID_FIELD);
					dataOK = false;
				}

			}
		}
		return dataOK;

	}

	/**
	 * Replaces this printer's stored values. The old rows are deleted before the new ones are
	 * inserted, so a submission with no kept fields clears the stored set.
	 */
	public void saveFieldsValues(String printerName, List<AccountingUserUpdate> accUpdates) {
		List<AccountingValuesModel> valuesToBeStored = new ArrayList<>();
		AccountingManager accManager = contextManagerProvider.getContextManager(printerName).getAccountingManager();

		AccountingConfiguration accountingConfiguration = accManager.getAccountingCapabilities();
		// Only ids listed as kept on submit are stored. For example, updates A, B and C with kept
		// ids {B} store only B. The break stops after the first match, so a repeated id in the
		// kept list does not add the same update twice.
		String[] idsToKeep = accountingConfiguration.getKeptOnSubmittorAccountingIds();

		// only store fields we have to keep
		for (AccountingUserUpdate update : accUpdates) {
			for( String id : idsToKeep)
			{
				if (update.getId().equals(id))
				{
					valuesToBeStored.add(new AccountingValuesModel(printerName,update.getId(), update.getValue()));
					break;
				}
			}
		}
		// delete previously stored values first
		deleteFromDB(printerName);
		// store new values in DB
		insertIntoDB(valuesToBeStored, printerName);;

	}

	@Transactional(isolation = Isolation.SERIALIZABLE)
	private void insertIntoDB(List<AccountingValuesModel> valuesToBePersisted, String printerName) {
		// Each model is converted to an entity, and all entities are written with a single saveAll
		// call.
		List<AccountingValuesModelEntity>prt = new ArrayList<>();
		for (AccountingValuesModel value : valuesToBePersisted) {
			prt.add(new AccountingValuesModelEntity(value.getPrinterName(), value.getFieldId(), value.getFieldValue()));
		}
		accountingValuesRepository.saveAll(prt);
	}

	@Transactional
	private void deleteFromDB(String printerName) {
		// Deletes row by row, using the ids selected for this printer.
		List<Long> ids = accountingValuesRepository.selectIDs(printerName);
		for (Long id : ids) {
			accountingValuesRepository.deleteById(id);
		}
	}
	//get stored field values for given printer
	public  List<AccountingUpdate> getUserStoredValues(String printerName)
	{ List<AccountingUpdate> updatesList = new ArrayList<>();
		// Stored values come back without any error state. A printer with no stored rows gives an
		// empty list.
		List<AccountingValuesModelEntity> prt = accountingValuesRepository.findByPrinterName(printerName);
			for (AccountingValuesModelEntity entry : prt)
			{
				updatesList.add(new AccountingUpdate(entry.getFieldId(),entry.getFieldValue()));
			}
		return updatesList;
	}

}
