/*
 * Manages one printer's templates: listing them, choosing the current and default one, adding,
 * deleting, applying to the printer or to documents, and importing and exporting files. Editing is
 * staged. POST /edit/{templateID} returns a session id, PATCH /edit/{id} applies changes to that
 * session, and /edit/save/{id} or /edit/cancel/{id} ends it. After a delete or a save, the
 * controller asks the service to check the printer's hot folder template, and that call must
 * follow the change it checks. Almost every call runs as the fixed user "admin".
 */
package com.obdeza.ops.rest;

import com.obdeza.ops.model.ImportTemplateWrapper;
import com.obdeza.ops.model.SaveTemplateDTO;
import com.obdeza.ops.model.TemplateDTO;
import com.obdeza.ops.model.TemplatesExportDTO;
import com.obdeza.ops.service.TemplatesService;
import com.obdeza.ops.utils.TemplatesServiceException;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import org.springframework.core.io.Resource;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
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
import org.springframework.web.server.ResponseStatusException;

@CrossOrigin
@RestController
@RequestMapping("/ops/printers/{printerName}/templates")
public class TemplatesController {

    private final TemplatesService templatesService;

    public TemplatesController(TemplatesService templatesService) {
        this.templatesService = templatesService;
    }

    /**
     * The lang segment is parsed with Locale.forLanguageTag before it is passed to the service.
     * For example, en-US gives English for the United States.
     */
    @GetMapping("/currentTemplate/{lang}")
    public TemplateDTO getCurrentTemplate(@PathVariable("printerName") String printerName, @PathVariable("lang") String localeAsString) {
        TemplateDTO result = this.templatesService.getCurrentTemplate(printerName, Locale.forLanguageTag(localeAsString));
        return result;
    }

    @PatchMapping("/default/{templateID}")
    public void setDefaultTemplate(@PathVariable("printerName") String printerName, @PathVariable("templateID") String templateID) {
        this.templatesService.setDefaultTemplate(printerName, templateID);
    }

    @PostMapping("/add")
    public List<TemplateDTO> addTemplate(@PathVariable("printerName") String printerName) {
        String userName = "admin";
        return this.templatesService.addTemplate(userName, printerName);
    }

    @DeleteMapping("/delete/{templateID}")
    public List<TemplateDTO> removeTemplate(@PathVariable("printerName") String printerName, @PathVariable("templateID") String templateID) {
        // The removal must finish first so that the hot folder check sees the template already
        // gone. The list returned to the client comes from the removal, not from the check.
        List<TemplateDTO> templates = this.templatesService.removeTemplate("admin", printerName, templateID);
        // after delete the template should check to see if it is template for given hot folder
        this.templatesService.isHotFolderTemplateRemoved(printerName);
        return templates;
    }

    /**
     * This GET changes state. It applies the template to the printer as "admin" and returns the
     * applied template.
     */
    @GetMapping("/{templateID}")
    public TemplateDTO applyTemplateOnPrinter(@PathVariable("printerName") String printerName, @PathVariable("templateID") String templateID) {
        String userName = "admin";
        return this.templatesService.applyTemplateOnPrinter(printerName, templateID, userName);
    }

    /**
     * The body is a JSON array of document ids, and the template is applied to each of them.
     */
    @PostMapping("/{templateID}")
    public void applyTemplateOnDocuments(@PathVariable("printerName") String printerName, @PathVariable("templateID") String templateID, @RequestBody List<String> docIds) {
        String userName = "admin";
        this.templatesService.applyTemplateOnDocuments(userName, printerName, templateID, docIds);
    }

    /**
     * PATCH on the base path and PATCH /currentTemplate call the same service method with the same
     * arguments, so the two behave the same.
     */
    @PatchMapping
    public TemplateDTO updateTemplate(@PathVariable("printerName") String printerName, @RequestBody TemplateDTO templateDTO) {
        return this.templatesService.updateTemplate(printerName, templateDTO, "admin");
    }

    @PatchMapping("/currentTemplate")
    public TemplateDTO updateCurrentTemplate(@PathVariable("printerName") String printerName, @RequestBody TemplateDTO templateDTO) {
        return this.templatesService.updateTemplate(printerName, templateDTO, "admin");
    }

    @GetMapping
    public List<TemplateDTO> getTemplatesList(@PathVariable("printerName") String printerName) {
        return this.templatesService.getTemplatesList("admin", printerName);
    }

    /**
     * Builds a download reply with a binary content type. Content-Disposition marks the body as an
     * attachment named after the resource; for example, a file t.zip gives attachment;
     * filename="t.zip". Access-Control-Expose-Headers lets cross-origin scripts read that header.
     * contentLength() can throw IOException, which the caller must handle.
     */
    public static ResponseEntity<Resource> createOkResponseForResource(Resource resource) throws IOException {
        String headerValue = "attachment; filename=\"" + resource.getFilename() + "\"";

        HttpHeaders headers = new HttpHeaders();
        headers.set(HttpHeaders.CONTENT_DISPOSITION, headerValue);
        headers.set("Access-Control-Expose-Headers", HttpHeaders.CONTENT_DISPOSITION);

        return ResponseEntity
                .ok()
                .contentType(MediaType.APPLICATION_OCTET_STREAM)
                .headers(headers)
                .contentLength(resource.contentLength())
                .body(resource);
    }

    @PostMapping("/export")
    public ResponseEntity<Resource> exportTemplates(@PathVariable("printerName") String printerName, @RequestBody TemplatesExportDTO exportData) {
        try {
            Resource exportedFile = this.templatesService.exportTemplates(printerName, exportData);
            return createOkResponseForResource(exportedFile);
        } catch (TemplatesServiceException | IOException e) {
            throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage());
        }
    }

    /**
     * The upload must be multipart form data with the file in a part named file. A
     * TemplatesServiceException becomes a 500 carrying its message.
     */
    @PostMapping(value = "/import", consumes = "multipart/form-data", produces = "application/json")
    public ImportTemplateWrapper importTemplates(@PathVariable("printerName") String printerName, @RequestParam("file") MultipartFile otzFile) {
        try {
            return this.templatesService.importTemplates("admin", printerName, otzFile);
        } catch (TemplatesServiceException e) {
            throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage());
        }

    }

    @PostMapping("/edit/{templateID}")
    public String startTemplateEditSession(@PathVariable("printerName") String printerName, @PathVariable("templateID") String templateID) {
        return this.templatesService.startEditSession(printerName, templateID);
    }


    /**
     * It is the editSessionId segment, not a template id, that selects what is edited. It must be
     * a value returned by startTemplateEditSession.
     */
    @PatchMapping("/edit/{editSessionId}")
    public TemplateDTO updatedEditedTemplate(@PathVariable("printerName") String printerName,
                                             @PathVariable("editSessionId") String uid,
                                             @RequestBody TemplateDTO templateDTO) {
        return this.templatesService.editTemplate(uid, templateDTO, "admin");
    }

    @PatchMapping("/edit/save/{editSessionId}")
    public TemplateDTO saveTemplate(@PathVariable("printerName") String printerName,
                                    @PathVariable("editSessionId") String sessionId,
                                    @RequestBody SaveTemplateDTO saveTemplateDTO) {
        // The save takes the session id plus the options in SaveTemplateDTO. The hot folder check
        // comes after it so that it sees the stored result.
        TemplateDTO template = this.templatesService.templateEditSessionSave(sessionId, saveTemplateDTO);
        // after save the template should check to see if it is template for given hot folder
        this.templatesService.isHotFolderTemplateUpdated(printerName);
        return template;
    }

    /**
     * Cancelling ends the staged edit by session id, and the reply is whatever template the
     * service returns for it.
     */
    @PatchMapping("/edit/cancel/{editSessionId}")
    public TemplateDTO cancelTemplateEditSession(@PathVariable("printerName") String printerName,
                                                 @PathVariable("editSessionId") String sessionId) {
        return this.templatesService.templateEditSessionCancel(sessionId);
    }
}
