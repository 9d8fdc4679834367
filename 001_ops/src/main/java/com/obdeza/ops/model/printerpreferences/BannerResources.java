package com.obdeza.ops.model.printerpreferences;

import com.obdeza.ops.service.LanguageService;
import com.syveno.publisher.client.data.banner.BannerLayoutResources;
import com.syveno.publisher.client.data.resources.TranslationUtilities;

import java.util.HashMap;
import java.util.Map;

/**
 * Supplies the banner layout with labels in the user's language, keyed by the banner's own keys.
 */
public class BannerResources implements BannerLayoutResources {
	
	/**
	 * Map containing localizations keys translation.
	 */
	private Map<String, String> translations = new HashMap<String, String>();
	
	/**
	 * Constructor, where given keys are stored in this class caching tools.
	 * 
	 * @param languageService
	 *            {@link LanguageService} object used to update the user's
	 *            publisher language resources.
	 * @param userId
	 *            identifier of the user whose language is used
	 */
	public BannerResources(LanguageService languageService, String userId) {

		// Runs before the translations are read, so that the shared TranslationUtilities instance
		// resolves keys for this user. Reading first would give strings in whatever language was
		// loaded before.
		languageService.updateDefaultUserLanguagePublisherResource(userId);

		
		TranslationUtilities instance = TranslationUtilities.getInstance();
		//Body keys
		translations.put("banner.tiff.hostname", instance.toString("job.banner.hostName.label"));
		translations.put("banner.tiff.model", instance.toString("job.banner.model"));
		translations.put("banner.tiff.totalpages", instance.toString("job.banner.totalPages.label"));
		translations.put("banner.tiff.time", instance.toString("tracking.column.jobTime"));
		translations.put("banner.tiff.date", instance.toString("file.date"));
		translations.put("banner.tiff.user", instance.toString("job.banner.user.label"));
		// The body and head "documents" keys both take their text from the same source key.
		translations.put("banner.tiff.documents", instance.toString("saveload.job.document_total_number.several"));  
		translations.put("banner.tiff.jobname", instance.toString("jobNotes.jobNameLabel"));
		
		// Head keys
		translations.put("banner.tiff.head.printer",instance.toString("queues.printer"));
		translations.put("banner.tiff.head.job", 	instance.toString("job.label"));
		translations.put("banner.tiff.head.documents", instance.toString("saveload.job.document_total_number.several"));
		translations.put("banner.tiff.head.notes", instance.toString("install.notes"));
		
			
	}
	
	/**
	 * Returns the internal map, so changes made by callers also appear here.
	 */
	public Map<String, String> getTranslations() {
		return this.translations;
	}

}
