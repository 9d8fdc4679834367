/*
 * Exposes the preference endpoints under /ops/printers/preferences. Most handlers pass straight
 * through to UserPreferencesService: general, advanced, first-print and per-printer settings, log
 * export and deletion, and the demo-mode flag. Language calls go to LanguageService. The installed
 * language is read from the Windows registry. Log entries posted by the UI client are written to
 * the shared "uiLogger". Logo uploads are stored on disk in one folder per printer under
 * Utils.STORAGE_FOLDER and then read back to the caller. The class holds no state of its own
 * beyond the injected services and the static logger.
 */
package com.obdeza.ops.rest;

import com.obdeza.ops.model.AdvancedSettingsModel;
import com.obdeza.ops.model.GeneralSettingsModel;
import com.obdeza.ops.model.LogEntry;
import com.obdeza.ops.model.UserNameDTO;
import com.obdeza.ops.model.printerpreferences.BannerLogo;
import com.obdeza.ops.model.printerpreferences.FirstPrint;
import com.obdeza.ops.model.printerpreferences.PrinterPreference;
import com.obdeza.ops.model.printerpreferences.PrinterPreferencesModelEntity;
import com.obdeza.ops.service.LanguageService;
import com.obdeza.ops.service.UserPreferencesService;
import com.obdeza.ops.utils.Utils;
import com.obdeza.ops.utils.WindowsRegistry;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.io.Resource;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PatchMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@CrossOrigin
@RestController
@RequestMapping("/ops/printers/preferences")
public class UserPreferencesController {
	
	/**
	 * Registry read failures and client-posted UI log lines both go to this one named logger, not
	 * to a logger named after the class.
	 */
	private static final org.slf4j.Logger uiLogger = org.slf4j.LoggerFactory.getLogger("uiLogger");
	private final UserPreferencesService userPreferencesService;
	private final LanguageService languageService;
	
	
	@Autowired
	public UserPreferencesController(UserPreferencesService userPreferencesService,
			LanguageService languageService
									) {
		this.userPreferencesService = userPreferencesService;
		this.languageService = languageService;

	}

	@GetMapping()
	public GeneralSettingsModel getSettings() {
		return userPreferencesService.getGeneralSettingsModel();
	}
	
	@PatchMapping()
	public void updateGeneralSettings(@RequestBody GeneralSettingsModel updateGeneralSettingsModel) {
		userPreferencesService.updateGeneralSettings(updateGeneralSettingsModel);
	}
	
	@GetMapping("/advancedSettings")
	public AdvancedSettingsModel getAdvancedSettings() {
		return userPreferencesService.getAdvancedSettingsModel();
	}
	
	@GetMapping("/firstPrint")
	public boolean  getFirstPrintState() {
		return userPreferencesService.getFirstPrintMessage().isMessage();
	}
	
	@PatchMapping("/firstPrint")
	public void setFirstPrintState(@RequestBody FirstPrint firstPrint) {
		userPreferencesService.updateFirstPrintMessage(firstPrint.isFirstPrint());
	}
	
	@GetMapping("/installedLanguage")
	public Integer getInstalledLanguage()
	{
		WindowsRegistry reg = new WindowsRegistry();
		// Used as the result when reading the registry throws, so a failed read still returns a
		// language code instead of an error.
		String registryValue = "1033";
		try {
			registryValue = reg.getLanguageValue();
		} catch (InterruptedException | IOException e) {
			uiLogger.warn("An error occurred. " +e.getMessage());
		}
		return Integer.valueOf(registryValue);
		
	}
	
	
	@PatchMapping("/currentLanguage")
	public void UpdateCurrentLanguage(@RequestParam(required=false, value = "lang") String lang) {
		// The language is always stored under the user name "admin", whoever the caller is.
		// Because "lang" is optional, a null value can be passed through to the service.
		languageService.setUserLanguage("admin", lang);
		
	}
	
	@GetMapping("/currentUser")
	public UserNameDTO getCurrentLoggedInUser()
	{
		// The current user is taken to be the job owner from the general settings, fetched through
		// the same path as the GET handler.
		String userName = getSettings().getJobOwner();
		UserNameDTO dto = new UserNameDTO(userName);
		return dto;
	}
	
	
	@PatchMapping("/advancedSettings")
	public void updateAdvancedSettings(@RequestBody AdvancedSettingsModel updateAdvancedSettingsModel) {
		userPreferencesService.updateAdvancedSettings(updateAdvancedSettingsModel);
	}
	
	@PostMapping("/export")
    public ResponseEntity<Resource> exportLogs() throws IOException {
        
		Resource resource = userPreferencesService.exportLogs();
		
		// The file name is wrapped in quotes in the Content-Disposition header so a browser saves
		// the download under the resource's own name.
		String headerValue = "attachment; filename=\"" + resource.getFilename() + "\"";
		 HttpHeaders headers = new HttpHeaders();
	     headers.set(HttpHeaders.CONTENT_DISPOSITION, headerValue);
	     // Browsers hide most response headers from cross-origin scripts unless they are exposed.
	     // This line is what lets the UI read the file name from Content-Disposition.
	     headers.set("Access-Control-Expose-Headers", "Content-Disposition");
        return ResponseEntity.ok()
        		.contentType(MediaType.APPLICATION_OCTET_STREAM)
                .headers(headers)
                .contentLength(resource.contentLength())
                .body(resource);   
    }
	  
	@DeleteMapping("/export")
	public boolean deleteExportedLogs()
	{
		return userPreferencesService.deleteExportedLogs();
	}
	
	@PostMapping("/uilogs")
	public void postToUiLogger(@RequestBody LogEntry logEntry) throws IOException {
		
	// Builds one line in the form "timestamp [level] appName - message params". For example,
	// timestamp "t1", level "WARN", app "ui", message "x" and params "p" give "t1 [WARN] ui - x
	// p".
	String logMessage = String.format("%s [%s] %s - %s %s",
											logEntry.getTimestamp(),
											logEntry.getLevel(),
											logEntry.getAppName(),
											logEntry.getMessage(),
											logEntry.getParams());
	uiLogger.info(logMessage);
		}


	@GetMapping("/{printerName}")
	public PrinterPreference getPrinterPreferences(@PathVariable("printerName") String printerName) {
		return userPreferencesService.getPrinterPreferences(printerName);
	}

	@PatchMapping("/{printerName}")
	public void updatePrinterPreferences(@PathVariable("printerName") String printerName,
										 @RequestBody PrinterPreferencesModelEntity printerPreferencesDTO) {
		userPreferencesService.updatePrinterPreferences(printerName, printerPreferencesDTO);
	}

	@PostMapping(value = "/{printerName}", consumes = { "multipart/form-data"}, produces = "application/json")
	public BannerLogo uploadCompanyLogo(@PathVariable("printerName") String printerName,
										@RequestParam("file") MultipartFile file, @RequestParam("name") String name) throws IOException {

		// Builds the target as storage folder / printer name / client file name.
		// StringUtils.cleanPath normalises separators and "." or ".." segments.
		// Objects.requireNonNull throws if the multipart part has no original file name.
		String filePath = Utils.STORAGE_FOLDER + File.separator + printerName
				+ File.separator
				+ StringUtils.cleanPath(Objects.requireNonNull(file.getOriginalFilename()));

		// The printer folder must lie strictly inside the storage root, and the file must lie
		// strictly inside the printer folder. A printer name of ".." resolves to the root's parent
		// and is rejected. An empty printer name equals the root and is also rejected.
		Path storagePath = Paths.get(String.valueOf(Utils.STORAGE_FOLDER)).toAbsolutePath().normalize();
		Path printerPath = storagePath.resolve(printerName).normalize();
		Path uploadPath = Paths.get(filePath);
		Path normalizedUploadPath = uploadPath.toAbsolutePath().normalize();
		if (!printerPath.startsWith(storagePath) || printerPath.equals(storagePath)
				|| !normalizedUploadPath.startsWith(printerPath) || normalizedUploadPath.equals(printerPath)) {
			throw new IOException("Invalid file path");
		}
		File bannerLogoFile = new File(filePath);
		// The upload is written first and then read back in full, so the response holds the stored
		// bytes together with the file's absolute path.
		Utils.copyStreamToPath(file.getInputStream(), uploadPath);


		byte[] byteArray = Files.readAllBytes(Paths.get(bannerLogoFile.getAbsolutePath()));

		BannerLogo bannerLogoWrapper = new BannerLogo(bannerLogoFile.getAbsolutePath(), byteArray);

		return bannerLogoWrapper;
	}

	@GetMapping("/demoMode")
	public boolean isDemoMode(){
		return userPreferencesService.isDemoMode();
	}
	
}
