/*
 * Reads and changes settings for the printer named in the path. SettingsService handles the
 * settings model and document settings, and UndefinedResourcesService handles undefined-resource
 * contexts. Reads take only the printer name and a locale. Updates and undefined-resource calls
 * run as the fixed user "admin".
 */
package com.obdeza.ops.rest;

import com.obdeza.ops.model.DisplayDocumentWrapper;
import com.obdeza.ops.model.DocumentTemplateWrapper;
import com.obdeza.ops.model.printprofile.warning.undefinedresource.UndefinedResourceDTO;
import com.obdeza.ops.omens.undefined.UndefinedResourcesService;
import com.obdeza.ops.service.settings.SettingsService;
import com.syveno.publisher.client.logic.service.model.SettingsModel;

import java.util.List;
import java.util.Locale;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PatchMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@CrossOrigin
@RestController
@RequestMapping("/ops/printers/{printerName}/settings")
public class SettingsController {

    private final SettingsService settingsService;
    private final UndefinedResourcesService undefinedResourcesService;

    @Autowired
    public SettingsController(SettingsService settingsService, UndefinedResourcesService undefinedResourcesService) {
        this.settingsService = settingsService;
        this.undefinedResourcesService = undefinedResourcesService;
    }

    /**
     * Without a language segment the JVM default locale is used, so the result depends on how the
     * server is configured.
     */
    @GetMapping
    public SettingsModel getSettings(@PathVariable("printerName") String printerName) {
        return this.settingsService.getSettingsModel(printerName, Locale.getDefault());
    }

    /**
     * The segment is read as a language tag. For example, de-DE gives German for Germany, and a
     * malformed tag does not throw; its unreadable parts are dropped.
     */
    @GetMapping("/{lang}")
    public SettingsModel getSettingsForLocale(@PathVariable("printerName") String printerName,
                                              @PathVariable("lang") String localeAsString) {
        return this.settingsService.getSettingsModel(printerName, Locale.forLanguageTag(localeAsString));
    }

    /**
     * Only the display document list inside the PATCH body is passed on. The reply is the list of
     * document templates the service returns.
     */
    @PatchMapping
    public List<DocumentTemplateWrapper> updateDocumentSettings(@PathVariable("printerName") String printerName,
                                                                @RequestBody DisplayDocumentWrapper displayDocuments) {
        String userName = "admin";
        return this.settingsService.updateDocumentSettings(userName, printerName, displayDocuments.getDisplayDocuments());
    }

    /**
     * Returns HTTP 200 with the number 200 as its body whenever resolveContext returns normally.
     * Anything the service throws escapes instead.
     */
    @PostMapping("/undefined")
    public ResponseEntity<Integer> fixUndefinedResource(@PathVariable("printerName") String printerName,
                                                        @RequestBody UndefinedResourceDTO undefinedResourceDTO) {
        String userName = "admin";
        this.undefinedResourcesService.resolveContext(userName, printerName, undefinedResourceDTO);
        return ResponseEntity.ok(200);
    }

    /**
     * Both query parameters are optional, so contextType and jobID reach the service as null when
     * they are left out. The query parameter is called id, while the code names it jobID.
     */
    @GetMapping("/undefined")
    public UndefinedResourceDTO getUndefinedResourceStatus(@PathVariable("printerName") String printerName,
                                                           @RequestParam(required = false) String contextType,
                                                           @RequestParam(required = false, value = "id") String jobID) {
        String userName = "admin";
        return this.undefinedResourcesService.hasUndefinedContext(userName, printerName, contextType, jobID);
    }
}
