// Stand-in for the missing printing SDK: reads a template file (OTZ) into a printer's templates.
package com.syveno.publisher.client.logic.jobfile.otz;

import com.syveno.lombok.business.resources.MediaSize;
import com.syveno.lombok.business.resources.MediaType;
import com.syveno.lombok.business.resources.Roll;
import com.syveno.publisher.client.data.resources.MediaCatalogue;
import com.syveno.publisher.client.data.resources.TrayCutSheet;
import com.syveno.publisher.client.data.server.ServerConfiguration;
import com.syveno.publisher.client.data.setting.definition.OutputDelivery;
import com.syveno.publisher.client.data.template.FinishingProfile;
import com.syveno.publisher.client.data.template.MediaSizeSelectionProfile;
import com.syveno.publisher.client.data.template.MediaSourceSelectionProfile;
import com.syveno.publisher.client.data.template.PrintProfile;
import com.syveno.publisher.client.data.template.Template;
import com.syveno.publisher.client.logic.api.PrinterConnection;
import com.syveno.publisher.client.logic.api.TemplateManager;
import com.syveno.publisher.client.logic.context.PublisherContextManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/** Reads the format {@link OtzEncoder} writes. */
public class OtzDecoder {
    /** System property: how many user templates a printer may hold (default 100). */
    static final String MAX_TEMPLATES_PROPERTY = "oce.proxima.client.template.count.max";

    /** Only the SDK's own classes and the plain JDK types they hold are read from a file. */
    public static final ObjectInputFilter CLASSES = info -> {
        Class<?> type = info.serialClass();
        while (type != null && type.isArray()) {
            type = type.getComponentType();
        }
        if (type == null || type.isPrimitive()) {
            return ObjectInputFilter.Status.UNDECIDED;
        }
        String name = type.getName();
        return name.startsWith("com.syveno.") || name.startsWith("java.lang.") || name.startsWith("java.util.")
                || name.equals("java.beans.PropertyChangeSupport") ? ObjectInputFilter.Status.ALLOWED : ObjectInputFilter.Status.REJECTED;
    };

    private final File file;
    private final String printerName;

    public OtzDecoder(File file, String printerName) {
        this.file = file;
        this.printerName = printerName;
    }

    /**
     * Adds the file's templates to the printer's user templates (a name already taken gets a
     * number) and returns them; the templates are then stored.
     */
    public List<Template> decodeAndImportTemplates() throws OtzException {
        List<Template> read = decode();
        TemplateManager manager = PublisherContextManager.getInstance(printerName).getTemplateManager();
        int max = Integer.getInteger(MAX_TEMPLATES_PROPERTY, 100);
        if (manager.getUserTemplateList().size() + read.size() > max) {
            throw new OtzException(OtzException.Reason.MaxTemplatesReached, "A printer holds at most " + max + " templates");
        }
        List<Template> imported = new ArrayList<>();
        for (Template template : read) {
            String name = template.getName();
            for (int n = 2; manager.alreadyExists(name); n++) {
                name = template.getName() + " (" + n + ")";
            }
            Template added = manager.createNewTemplate(name, template.getPrintProfile(), false);
            added.setErroneous(template.isErroneous());
            imported.add(added);
        }
        manager.store();
        return imported;
    }

    /**
     * The file's templates, as stored (same ids and flags). Resources the connected printer lacks
     * are kept and marked: media type and size as invalid, source and delivery as erroneous, and
     * the template as erroneous.
     */
    public List<Template> decode() throws OtzException {
        PrinterConnection connection = PublisherContextManager.getInstance(printerName).requireConnection();
        List<Template> templates = new ArrayList<>();
        try (ZipFile zip = new ZipFile(file)) {
            ZipEntry modelEntry = zip.getEntry(OtzEncoder.MODEL_ENTRY);
            if (modelEntry == null) {
                throw new OtzException(OtzException.Reason.FileNotSupported, file.getName() + " holds no templates");
            }
            String model;
            try (InputStream in = zip.getInputStream(modelEntry)) {
                model = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            if (!model.equals(connection.getPrinterModel())) {
                throw new OtzException(OtzException.Reason.PrinterModelMismatch,
                        "Templates of a " + model + ", not of a " + connection.getPrinterModel());
            }
            for (ZipEntry entry : Collections.list(zip.entries())) {
                if (entry.getName().startsWith(OtzEncoder.TEMPLATE_ENTRY)) {
                    try (ObjectInputStream in = new ObjectInputStream(zip.getInputStream(entry))) {
                        in.setObjectInputFilter(CLASSES);
                        Template template = (Template) in.readObject();
                        check(template, connection.getServerConfiguration());
                        templates.add(template);
                    }
                }
            }
        } catch (IOException | ClassNotFoundException | ClassCastException e) {
            throw new OtzException(OtzException.Reason.CorruptedFile, file.getName() + " cannot be read", e);
        }
        return templates;
    }

    private static void check(Template template, ServerConfiguration server) {
        template.setErroneous(markUnknownResources(template.getPrintProfile(), server) || template.isErroneous());
    }

    /**
     * Keeps and marks the resources of the profile that the printer lacks (media type and size as
     * invalid, source and delivery as erroneous); whether there was any.
     */
    public static boolean markUnknownResources(PrintProfile profile, ServerConfiguration server) {
        MediaCatalogue catalogue = server.getServerMediaCatalogue();
        boolean erroneous = false;
        MediaType type = profile.getMediaTypeSelectionProfile().getMediaType();
        if (type != null && !catalogue.containsMediaType(type)) {
            profile.getMediaTypeSelectionProfile().setInvalidMediaType(type.getUniqueId(), type.getFriendlyName());
            erroneous = true;
        }
        MediaSizeSelectionProfile sizeProfile = profile.getMediaSizeSelectionProfile();
        MediaSize size = sizeProfile.getSheetSize() != null ? sizeProfile.getSheetSize() : sizeProfile.getRollSize();
        if (size != null && catalogue.lookupMediaSize(size.getUniqueId()) == null) {
            sizeProfile.setInvalidMediaSize(size.getUniqueId(), size.getFriendlyName());
            erroneous = true;
        }
        MediaSourceSelectionProfile source = profile.getMediaSelectionProfile().getMediaSourceSelectionProfile();
        Roll roll = source.getRoll();
        TrayCutSheet tray = source.getTrayCutSheet();
        if ((roll != null && catalogue.lookupRoll(roll.getMediaType().getUniqueId(), roll.getRollSize().getUniqueId()) == null)
                || (tray != null && catalogue.lookupTrayCutSheet(tray.getMediaType().getUniqueId(),
                        tray.getCutSheetSize().getUniqueId(), tray.isShortEdgeFirst()) == null)) {
            source.setErroneous(true);
            erroneous = true;
        }
        FinishingProfile.DeliveryDestinationProfile delivery = profile.getFinishingProfile().getDeliveryDestinationProfile();
        OutputDelivery.Value value = delivery.getOutputDelivery().getValue();
        if (value != null && !server.getDefaultSubmissionQueue().getQueueCapabilities().createSetting(OutputDelivery.class)
                .getSettingTraits().isValueSupported(value)) {
            delivery.setErroneous(true);
            erroneous = true;
        }
        return erroneous;
    }
}
