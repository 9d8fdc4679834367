// Stand-in for the missing printing SDK: a document of a job, with its settings, status and attributes.
package com.syveno.publisher.client.data.composition;

import com.syveno.publisher.client.data.specification.PrintSpecification;
import com.syveno.publisher.client.data.template.PrintProfile;

import java.awt.geom.Rectangle2D;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.UUID;

/**
 * Property change events have the document as source. Status changes fire "documentStatus" with
 * the old and new {@link DocumentStatus}.
 */
public class ComposedDocument {

    /** Where a document stands between upload and printing. */
    public enum DocumentStatus {
        NotInterpreted,
        Interpreted,
        Assigned,
        Unadapted,
        InterpretationError,
        AnalyzingError,
        AssignmentError,
        ResizeErrorDueToPermissions,
        PrintingNotAllowed,
        MediaTypeNotCompatibleWithAnyDelivery
    }

    /** Marks a template name whose settings were changed on the document. */
    private static final String STAR = "*";

    private final PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);
    private final String name;
    private final PrintIntent printIntent;
    private final DocumentAttributes documentAttributes;
    private volatile DocumentSource documentSource;
    private volatile UUID documentUUID = UUID.randomUUID();
    private volatile String originalFilePath;
    private volatile String parentFileUUID = "";
    private volatile int splittedParts;
    private volatile String printerName;
    private volatile String jobCompositionUID;
    private volatile String templateName;
    private volatile DocumentStatus documentStatus = DocumentStatus.NotInterpreted;
    private volatile PrintSpecification printSpecification;
    private volatile boolean documentPendingSettingChange;
    private volatile String hotFolderName;
    private volatile String analysisWarningMessage;
    private volatile Rectangle2D initialCropBox;
    private volatile Rectangle2D cropBox;
    private volatile boolean croppedDocument;

    /** A new, not yet interpreted document named after its file, with a new random UUID. */
    public ComposedDocument(DocumentSource source, QueueAssignation assignation, PrintProfile profile, String templateName) {
        this(source, source.getName(), new PrintIntent(profile, assignation), new DocumentAttributes());
        this.templateName = templateName;
    }

    private ComposedDocument(DocumentSource source, String name, PrintIntent printIntent, DocumentAttributes attributes) {
        this.documentSource = source;
        this.name = name;
        this.originalFilePath = source.getCanonicalPath();
        this.printIntent = printIntent;
        this.documentAttributes = attributes;
    }

    /** A new document from the source, with the model's print intent, template and printer; not interpreted. */
    public static ComposedDocument createDocument(DocumentSource source, ComposedDocument model) {
        ComposedDocument document = new ComposedDocument(source, source.getName(), model.printIntent.createCopy(),
                new DocumentAttributes());
        document.templateName = model.templateName;
        document.printerName = model.printerName;
        document.jobCompositionUID = model.jobCompositionUID;
        return document;
    }

    /**
     * A copy of the document (status, attributes, settings, specification) read from another
     * source, with a new random UUID and no listeners.
     */
    public static ComposedDocument createCopy(ComposedDocument document, DocumentSource source) {
        ComposedDocument copy = document.copy(source);
        copy.documentUUID = UUID.randomUUID();
        return copy;
    }

    /** A copy with the same UUID and source, for copies of whole jobs. */
    ComposedDocument copy() {
        return copy(documentSource);
    }

    private ComposedDocument copy(DocumentSource source) {
        ComposedDocument copy = new ComposedDocument(source, name, printIntent.createCopy(),
                new DocumentAttributes(documentAttributes));
        copy.documentUUID = documentUUID;
        copy.originalFilePath = originalFilePath;
        copy.parentFileUUID = parentFileUUID;
        copy.splittedParts = splittedParts;
        copy.printerName = printerName;
        copy.jobCompositionUID = jobCompositionUID;
        copy.templateName = templateName;
        copy.documentStatus = documentStatus;
        copy.printSpecification = printSpecification == null ? null : printSpecification.createCopy();
        copy.hotFolderName = hotFolderName;
        copy.analysisWarningMessage = analysisWarningMessage;
        copy.initialCropBox = initialCropBox == null ? null : (Rectangle2D) initialCropBox.clone();
        copy.cropBox = cropBox == null ? null : (Rectangle2D) cropBox.clone();
        copy.croppedDocument = croppedDocument;
        return copy;
    }

    public String getName() {
        return name;
    }

    public DocumentSource getDocumentSource() {
        return documentSource;
    }

    /** Replaces the file the document is read from (for example a cropped copy). */
    public void setDocumentSource(DocumentSource documentSource) {
        this.documentSource = documentSource;
    }

    /** The absolute path of the file the document is read from. */
    public String getPath() {
        return documentSource.getFile().getAbsolutePath();
    }

    /** The path the document came from (the hot folder file for hot folder documents). */
    public String getOriginalFilePath() {
        return originalFilePath;
    }

    public void setOriginalFilePath(String originalFilePath) {
        this.originalFilePath = originalFilePath;
    }

    public UUID getDocumentUUID() {
        return documentUUID;
    }

    public void setDocumentUUID(UUID documentUUID) {
        this.documentUUID = documentUUID;
    }

    /** The upload id of the multi-page file this document was split from, "" when not split. */
    public String getParentFileUUID() {
        return parentFileUUID;
    }

    public void setParentFileUUID(String parentFileUUID) {
        this.parentFileUUID = parentFileUUID == null ? "" : parentFileUUID;
    }

    public boolean isPartOfMultipagePdf() {
        return !parentFileUUID.isEmpty();
    }

    /** How many parts the multi-page file was split into (0 when not split). */
    public int getSplittedParts() {
        return splittedParts;
    }

    public void setSplittedParts(int splittedParts) {
        this.splittedParts = splittedParts;
    }

    public String getPrinterName() {
        return printerName;
    }

    public void setPrinterName(String printerName) {
        this.printerName = printerName;
    }

    public String getJobCompositionUID() {
        return jobCompositionUID;
    }

    public void setJobCompositionUID(String jobCompositionUID) {
        this.jobCompositionUID = jobCompositionUID;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setDocumentTemplateName(String templateName) {
        this.templateName = templateName;
    }

    /** The template name marked as changed ("name*"); null when there is no template name. */
    public String getStarredTemplateName() {
        String current = templateName;
        return current == null || current.endsWith(STAR) ? current : current + STAR;
    }

    /** Marks the template name as changed on this document. */
    public void setStarredTemplateName() {
        templateName = getStarredTemplateName();
    }

    public PrintIntent getPrintIntent() {
        return printIntent;
    }

    /** Null until the document is assigned. */
    public PrintSpecification getPrintSpecification() {
        return printSpecification;
    }

    public void setPrintSpecification(PrintSpecification printSpecification) {
        this.printSpecification = printSpecification;
    }

    /**
     * Applies a template name and a print profile (a clone is kept) to the document, and rebuilds
     * its print specification from the profile (same queue, same copy count) when it has one.
     */
    public void updateDocumentSettings(String templateName, PrintProfile profile) {
        updateDocumentSettings(templateName, profile, true);
    }

    /** As above; with updateSpecification false the specification is left for re-interpretation. */
    public void updateDocumentSettings(String templateName, PrintProfile profile, boolean updateSpecification) {
        this.templateName = templateName;
        printIntent.setPrintProfile(profile, true);
        PrintSpecification current = printSpecification;
        if (updateSpecification && current != null) {
            PrintSpecification rebuilt = new PrintSpecification(printIntent.getPrintProfile(), current.getSubmissionQueue());
            rebuilt.setCopyCount(current.getCopyCount());
            // until settled again, the document keeps the media and layout it was settled on
            rebuilt.getMediaSpecification().setMediaSelection(current.getMediaSpecification().getMediaSelection());
            rebuilt.getAbleData().setPrintLayout(current.getAbleData().getPrintLayout());
            rebuilt.getAbleData().setClipBits(current.getAbleData().getClipBits());
            printSpecification = rebuilt;
        }
    }

    public DocumentAttributes getDocumentAttributes() {
        return documentAttributes;
    }

    public DocumentStatus getDocumentStatus() {
        return documentStatus;
    }

    /** Sets the status and fires "documentStatus" (old, new) when it changes. */
    public void setStatus(DocumentStatus status) {
        DocumentStatus old = documentStatus;
        documentStatus = status;
        changeSupport.firePropertyChange("documentStatus", old, status);
    }

    public boolean isDocumentPendingSettingChange() {
        return documentPendingSettingChange;
    }

    public void setDocumentPendingSettingChange(boolean documentPendingSettingChange) {
        this.documentPendingSettingChange = documentPendingSettingChange;
    }

    /** The hot folder the document came from, null for other documents. */
    public String getHotFolderName() {
        return hotFolderName;
    }

    public void setHotFolderName(String hotFolderName) {
        this.hotFolderName = hotFolderName;
    }

    public boolean isHotFolderDocument() {
        return hotFolderName != null;
    }

    /** A warning found while analysing the file, null when none. */
    public String getAnalysisWarningMessage() {
        return analysisWarningMessage;
    }

    public void setAnalysisWarningMessage(String analysisWarningMessage) {
        this.analysisWarningMessage = analysisWarningMessage;
    }

    /** The crop box of the file's first page when it differs from its media box (SDK units, from the top left), else null. */
    public Rectangle2D getInitialCropBox() {
        return initialCropBox;
    }

    public void setInitialCropBox(Rectangle2D initialCropBox) {
        this.initialCropBox = initialCropBox;
    }

    public boolean isCroppedDocument() {
        return croppedDocument;
    }

    /** Marks the document as cropped or not, with the crop box applied (may be null). */
    public void setCroppedDocument(boolean croppedDocument, Rectangle2D cropBox) {
        this.croppedDocument = croppedDocument;
        this.cropBox = cropBox;
    }

    public Rectangle2D getCropBox() {
        return cropBox;
    }

    public PropertyChangeSupport getChangeSupport() {
        return changeSupport;
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        changeSupport.addPropertyChangeListener(listener);
    }

    @Override
    public String toString() {
        return name + " (" + documentUUID + ", " + documentStatus + ")";
    }
}
