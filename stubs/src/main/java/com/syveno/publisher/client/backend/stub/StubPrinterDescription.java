// Stand-in for the missing printing SDK: the description of a simulated printer, read from the stub backend's resources.
package com.syveno.publisher.client.backend.stub;

import static com.syveno.publisher.client.data.settings.Emulation.CALCOMP;
import static com.syveno.publisher.client.data.settings.Emulation.HPGL;
import static com.syveno.publisher.client.data.settings.Emulation.HPGL2;
import static com.syveno.publisher.client.data.settings.Emulation.PDF;
import static com.syveno.publisher.client.data.settings.Emulation.TIFF;

import com.syveno.lombok.business.capabilities.CapabilitiesManager;
import com.syveno.lombok.business.capabilities.Capability;
import com.syveno.lombok.business.capabilities.ConstrainedDiscreteValueRange;
import com.syveno.lombok.business.capabilities.NumericValueRange;
import com.syveno.lombok.business.resources.CutSheetSize;
import com.syveno.lombok.business.resources.CutSheetSizeAttributes;
import com.syveno.lombok.business.resources.MediaType;
import com.syveno.lombok.business.resources.ResourceDescription;
import com.syveno.lombok.business.resources.Roll;
import com.syveno.lombok.business.resources.RollCutSheet;
import com.syveno.lombok.business.resources.RollSize;
import com.syveno.lombok.business.resources.RollSizeAttributes;
import com.syveno.publisher.client.backend.stub.codec.stub_media_size.StubCutSheetSizeItem;
import com.syveno.publisher.client.backend.stub.codec.stub_media_size.StubManualFeedSheetSizeItem;
import com.syveno.publisher.client.backend.stub.codec.stub_media_size.StubMediaSizeList;
import com.syveno.publisher.client.backend.stub.codec.stub_media_size.StubRollSizeItem;
import com.syveno.publisher.client.backend.stub.codec.stub_media_size.StubTraySheetSizeItem;
import com.syveno.publisher.client.backend.stub.codec.stub_media_type.StubMediaTypeItem;
import com.syveno.publisher.client.backend.stub.codec.stub_media_type.StubMediaTypeList;
import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.configuration.PrinterConfiguration;
import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.emulation.Emulation;
import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.finishing.Finishing;
import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.generictypes.StubPrintSettingNumberic;
import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.image.Image;
import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.job.JobSettings;
import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.job.SmartInbox;
import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.layout.Layout;
import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.layout.Shift;
import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.layout.Transformation;
import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.media.MediaSelection;
import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.rendering.Rendering;
import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.stamping.FontColorType;
import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.stamping.StampShiftType;
import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.stamping.Stamping;
import com.syveno.publisher.client.backend.stub.codec.stub_queue_status.CutSheetType;
import com.syveno.publisher.client.backend.stub.codec.stub_queue_status.InkType;
import com.syveno.publisher.client.backend.stub.codec.stub_queue_status.QueueStatus;
import com.syveno.publisher.client.backend.stub.codec.stub_queue_status.RollType;
import com.syveno.publisher.client.backend.stub.codec.stub_resource_description.StubResourceDescription;
import com.syveno.publisher.client.data.accounting.AccountingAttribute;
import com.syveno.publisher.client.data.accounting.AccountingAttributeType;
import com.syveno.publisher.client.data.accounting.AccountingAttributeValue;
import com.syveno.publisher.client.data.accounting.AccountingConfiguration;
import com.syveno.publisher.client.data.feedback.FeederType;
import com.syveno.publisher.client.data.feedback.Ink;
import com.syveno.publisher.client.data.feedback.InkStatus;
import com.syveno.publisher.client.data.resources.FoldProgramCatalogue;
import com.syveno.publisher.client.data.resources.ManualCutSheet;
import com.syveno.publisher.client.data.resources.MediaCatalogue;
import com.syveno.publisher.client.data.resources.TrayCutSheet;
import com.syveno.publisher.client.data.server.FolderFamily;
import com.syveno.publisher.client.data.server.HardwareConstraints;
import com.syveno.publisher.client.data.server.QueueCapabilities;
import com.syveno.publisher.client.data.server.ServerConfiguration;
import com.syveno.publisher.client.data.server.SubmissionQueue;
import com.syveno.publisher.client.data.setting.Setting;
import com.syveno.publisher.client.data.setting.definition.BindingStrip;
import com.syveno.publisher.client.data.setting.definition.BindingStripOption;
import com.syveno.publisher.client.data.setting.definition.CadOrientationMode;
import com.syveno.publisher.client.data.setting.definition.CorrectionMode;
import com.syveno.publisher.client.data.setting.definition.DeviceEmulationMode;
import com.syveno.publisher.client.data.setting.definition.DocBox;
import com.syveno.publisher.client.data.setting.definition.DocBoxMode;
import com.syveno.publisher.client.data.setting.definition.FoldDelivery;
import com.syveno.publisher.client.data.setting.definition.FoldLegendPosition;
import com.syveno.publisher.client.data.setting.definition.FoldMethod;
import com.syveno.publisher.client.data.setting.definition.FoldOrientation;
import com.syveno.publisher.client.data.setting.definition.FoldPacketLength;
import com.syveno.publisher.client.data.setting.definition.FoldPacketLengthOption;
import com.syveno.publisher.client.data.setting.definition.FoldPacketWidth;
import com.syveno.publisher.client.data.setting.definition.FoldPacketWidthOption;
import com.syveno.publisher.client.data.setting.definition.FoldType;
import com.syveno.publisher.client.data.setting.definition.ImageOrientation;
import com.syveno.publisher.client.data.setting.definition.LegendPosition;
import com.syveno.publisher.client.data.setting.definition.LegendPositionMode;
import com.syveno.publisher.client.data.setting.definition.MirrorMode;
import com.syveno.publisher.client.data.setting.definition.OutputDelivery;
import com.syveno.publisher.client.data.setting.definition.PrintContent;
import com.syveno.publisher.client.data.setting.definition.Quality;
import com.syveno.publisher.client.data.setting.definition.RenderingMode;
import com.syveno.publisher.client.data.setting.definition.RenderingPrintTarget;
import com.syveno.publisher.client.data.setting.definition.ReverseOrder;
import com.syveno.publisher.client.data.setting.definition.StampFont;
import com.syveno.publisher.client.data.setting.definition.StampFontColorComponent;
import com.syveno.publisher.client.data.setting.definition.StampFontSize;
import com.syveno.publisher.client.data.setting.definition.StampFontStyle;
import com.syveno.publisher.client.data.setting.definition.StampHorizontalShift;
import com.syveno.publisher.client.data.setting.definition.StampMode;
import com.syveno.publisher.client.data.setting.definition.StampPosition;
import com.syveno.publisher.client.data.setting.definition.StampRotationAngle;
import com.syveno.publisher.client.data.setting.definition.StampVerticalShift;
import com.syveno.publisher.client.data.specification.JobSpecification;

import java.awt.Color;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.function.Function;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

/**
 * A simulated printer as its resources describe it: {@code printers.properties} names, for each
 * model, its configuration (what the queue can do) and queue status (feeders and inks when it is
 * switched on); media types and sizes are shared by all models. Sizes are in units of 1/72000 inch.
 */
public final class StubPrinterDescription {
    /** The simulated printers have no job password capability. */
    static final String JOB_PASSWORD_CAPABILITY = "JobPasswordCapable_False";

    private static final Properties PRINTERS = new Properties();
    private static JAXBContext context;

    static {
        try (InputStream in = StubPrinterDescription.class.getResourceAsStream("printers.properties")) {
            PRINTERS.load(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private final String model;
    private final PrinterConfiguration configuration;
    private final StubMediaTypeList mediaTypes;
    private final StubMediaSizeList mediaSizes;
    private final QueueStatus queueStatus;

    private StubPrinterDescription(String model) {
        this.model = model;
        this.configuration = read(PrinterConfiguration.class, PRINTERS.getProperty(model + ".configuration"));
        this.mediaTypes = read(StubMediaTypeList.class, "mediaTypes.xml");
        this.mediaSizes = read(StubMediaSizeList.class, "mediaSizes.xml");
        this.queueStatus = read(QueueStatus.class, PRINTERS.getProperty(model + ".queueStatus"));
    }

    /** The description of that model, or null when the stub backend simulates no such printer. */
    public static StubPrinterDescription forModel(String model) {
        return PRINTERS.containsKey(model + ".configuration") ? new StubPrinterDescription(model) : null;
    }

    /** The description of the printer the common backend finds at a host name of this machine. */
    public static StubPrinterDescription forLocalHost() {
        return forModel(PRINTERS.getProperty("localHost.model"));
    }

    public String getModel() {
        return model;
    }

    private static synchronized <T> T read(Class<T> type, String resource) {
        try (InputStream in = StubPrinterDescription.class.getResourceAsStream(resource)) {
            if (context == null) {
                context = JAXBContext.newInstance(PrinterConfiguration.class, StubMediaTypeList.class,
                        StubMediaSizeList.class, QueueStatus.class);
            }
            return type.cast(context.createUnmarshaller().unmarshal(in));
        } catch (IOException | JAXBException e) {
            throw new IllegalStateException("Invalid printer description " + resource, e);
        }
    }

    /** The printer's single queue, its capabilities and media, the queue bearing the printer's name. */
    ServerConfiguration createServerConfiguration(String printerName) {
        MediaCatalogue catalogue = createMediaCatalogue();
        SubmissionQueue queue = new SubmissionQueue(configuration.getQueue().getQueueId(), printerName,
                createQueueCapabilities(), createHardwareConstraints(catalogue));
        List<com.syveno.publisher.client.data.settings.Emulation> emulations = new ArrayList<>();
        Emulation caps = configuration.getEmulationCaps();
        if (caps != null) {
            addIf(emulations, caps.getHPGLParameters(), HPGL);
            addIf(emulations, caps.getHPGL2Parameters(), HPGL2);
            addIf(emulations, caps.getCalcompParameters(), CALCOMP);
            addIf(emulations, caps.getTiffParameters(), TIFF);
            addIf(emulations, caps.getPdfParameters(), PDF);
        }
        return new ServerConfiguration(new SubmissionQueue[] {queue}, queue, catalogue,
                emulations.toArray(new com.syveno.publisher.client.data.settings.Emulation[0]));
    }

    private static <T> void addIf(List<T> list, Object part, T item) {
        if (part != null) {
            list.add(item);
        }
    }

    /** Every media type in every roll width, the trays' sheets and the sheets of the manual feeder. */
    private MediaCatalogue createMediaCatalogue() {
        Map<String, MediaType> types = mediaTypes();
        MediaType defaultType = types.values().iterator().next();
        for (StubMediaTypeItem item : mediaTypes.getStubMediaTypeItem()) {
            if (item.isIsDefault()) {
                defaultType = types.get(item.getId());
            }
        }
        Map<String, RollSize> rollSizes = rollSizes();
        Map<String, CutSheetSize> sheetSizes = sheetSizes();
        List<Roll> rolls = new ArrayList<>();
        for (MediaType type : types.values()) {
            for (RollSize rollSize : rollSizes.values()) {
                rolls.add(new Roll(type, rollSize, rollCutSheets(rollSize, sheetSizes).toArray(new RollCutSheet[0])));
            }
        }
        List<TrayCutSheet> trays = new ArrayList<>();
        for (CutSheetType tray : queueStatus.getFeederStatus().getTray()) {
            trays.add(new TrayCutSheet(types.get(tray.getMediaTypeID()), sheetSizes.get(tray.getMediaSizeID()), tray.isIsPortrait()));
        }
        List<ManualCutSheet> manualSheets = new ArrayList<>();
        for (StubManualFeedSheetSizeItem item : mediaSizes.getStubManualFeedSheetSizeItem()) {
            manualSheets.add(new ManualCutSheet(sheetSizes.get(item.getId())));
        }
        return new MediaCatalogue(types.values().toArray(new MediaType[0]), defaultType,
                rollSizes.values().toArray(new RollSize[0]), sheetSizes.values().toArray(new CutSheetSize[0]),
                rolls.toArray(new Roll[0]), trays.toArray(new TrayCutSheet[0]), manualSheets.toArray(new ManualCutSheet[0]));
    }

    private Map<String, MediaType> mediaTypes() {
        Map<String, MediaType> types = new LinkedHashMap<>();
        for (StubMediaTypeItem item : mediaTypes.getStubMediaTypeItem()) {
            types.put(item.getId(), new MediaType(item.getId(), description(item.getStubResourceDescription())));
        }
        return types;
    }

    private Map<String, RollSize> rollSizes() {
        Map<String, RollSize> sizes = new LinkedHashMap<>();
        for (StubRollSizeItem item : mediaSizes.getStubRollSizeItem()) {
            sizes.put(item.getId(), new RollSize(item.getId(), description(item.getStubResourceDescription()),
                    new RollSizeAttributes(item.getWidth()), version(item.getVersionNumber())));
        }
        return sizes;
    }

    /** The standard sheet sizes, then the tray and manual feeder sizes not among them. */
    private Map<String, CutSheetSize> sheetSizes() {
        Map<String, CutSheetSize> sizes = new LinkedHashMap<>();
        for (StubCutSheetSizeItem item : mediaSizes.getStubCutSheetSizeItem()) {
            sizes.put(item.getId(), new CutSheetSize(item.getId(), description(item.getStubResourceDescription()),
                    new CutSheetSizeAttributes(item.getSize1(), item.getSize2()), version(item.getVersionNumber())));
        }
        for (StubTraySheetSizeItem item : mediaSizes.getStubTraySheetSizeItem()) {
            sizes.computeIfAbsent(item.getId(), id -> new CutSheetSize(id, description(item.getStubResourceDescription()),
                    new CutSheetSizeAttributes(item.getShortEdge(), item.getLongEdge()), version(item.getVersionNumber())));
        }
        for (StubManualFeedSheetSizeItem item : mediaSizes.getStubManualFeedSheetSizeItem()) {
            sizes.computeIfAbsent(item.getId(), id -> new CutSheetSize(id, description(item.getStubResourceDescription()),
                    new CutSheetSizeAttributes(item.getShortEdge(), item.getLongEdge()), (Integer) null));
        }
        return sizes;
    }

    /** The standard sheets cut from a roll: short edge across the roll (portrait) or long edge (landscape). */
    private List<RollCutSheet> rollCutSheets(RollSize rollSize, Map<String, CutSheetSize> sheetSizes) {
        List<RollCutSheet> sheets = new ArrayList<>();
        int width = rollSize.getAttributes().getWidth();
        for (StubCutSheetSizeItem item : mediaSizes.getStubCutSheetSizeItem()) {
            CutSheetSize size = sheetSizes.get(item.getId());
            if (size.getShortEdgeWidth() == width) {
                sheets.add(new RollCutSheet(rollSize, size, 0));
            } else if (size.getLongEdgeLength() == width) {
                sheets.add(new RollCutSheet(rollSize, size, 1));
            }
        }
        return sheets;
    }

    private static ResourceDescription description(StubResourceDescription d) {
        return new ResourceDescription(d.getFriendlyName(), d.getFriendlyAnnotation());
    }

    private static Integer version(Long version) {
        return version == null ? null : version.intValue();
    }

    /**
     * Widest roll, shortest length cut from a roll, the folder when the queue delivers folded
     * media, and the media types and roll sizes the folder and receiving tray take.
     */
    private HardwareConstraints createHardwareConstraints(MediaCatalogue catalogue) {
        int maxWidth = 0;
        int minCutLength = Integer.MAX_VALUE;
        for (RollSize size : catalogue.getRollSizes()) {
            maxWidth = Math.max(maxWidth, size.getAttributes().getWidth());
        }
        for (RollCutSheet sheet : catalogue.getRollCutSheets()) {
            CutSheetSize size = sheet.getCutSheetSize();
            minCutLength = Math.min(minCutLength, sheet.getFeedOrientation() == 0 ? size.getLongEdgeLength() : size.getShortEdgeWidth());
        }
        MediaSelection media = configuration.getMedia();
        List<String> unFoldableTypes = media == null ? List.of() : media.getUnFoldableMediaTypeID();
        List<String> unFoldableSizes = media == null ? List.of() : media.getUnFoldableRollSizeID();
        List<String> unTdtAbleTypes = media == null ? List.of() : media.getUnTDTAbleMediaTypeID();
        List<MediaType> foldable = new ArrayList<>();
        List<MediaType> unTdtAble = new ArrayList<>();
        for (StubMediaTypeItem item : mediaTypes.getStubMediaTypeItem()) {
            if (item.isIsFoldable() && !unFoldableTypes.contains(item.getId())) {
                foldable.add(catalogue.lookupMediaType(item.getId()));
            }
            if (!item.isIsTdtSupported() || unTdtAbleTypes.contains(item.getId())) {
                unTdtAble.add(catalogue.lookupMediaType(item.getId()));
            }
        }
        List<RollSize> foldableSizes = new ArrayList<>();
        for (RollSize size : catalogue.getRollSizes()) {
            if (!unFoldableSizes.contains(size.getUniqueId())) {
                foldableSizes.add(size);
            }
        }
        var delivery = get(configuration.getFinishingCaps(), Finishing::getOutputDelivery);
        boolean folder = delivery != null && delivery.getSupportedValue().stream().anyMatch(v -> v.value().equals("FoldedDelivery"));
        return new HardwareConstraints(maxWidth / 72000f, minCutLength == Integer.MAX_VALUE ? 0 : minCutLength,
                folder ? FolderFamily.OceFolder : FolderFamily.None, foldable, unTdtAble, foldableSizes);
    }

    /** The queue's settings with the traits the configuration gives them, and its capabilities. */
    private QueueCapabilities createQueueCapabilities() {
        List<Capability> capabilities = new ArrayList<>();
        Object mediaSelection = get(configuration.getMedia(), MediaSelection::getMediaSelection);
        if (mediaSelection != null) {
            List<String> values = new ArrayList<>();
            for (Object value : (List<?>) call(mediaSelection, "getSupportedValue")) {
                values.add((String) call(value, "value"));
            }
            capabilities.add(new Capability("MediaSelection", new ConstrainedDiscreteValueRange(values.toArray(new String[0]))));
        }
        Layout layout = configuration.getLayout();
        addCapability(capabilities, "ID_LeadingEdge", get(layout, Layout::getLeadingEdge));
        addCapability(capabilities, "ID_TrailingEdge", get(layout, Layout::getTrailingEdge));
        addCapability(capabilities, "ID_ScaleFactor", get(get(layout, Layout::getTransformation), Transformation::getScaleFactor));
        addCapability(capabilities, "ID_HorizontalShift", get(get(layout, Layout::getShift), Shift::getHorizontal));
        addCapability(capabilities, "ID_VerticalShift", get(get(layout, Layout::getShift), Shift::getVertical));
        QueueCapabilities caps = new QueueCapabilities(new CapabilitiesManager(capabilities.toArray(new Capability[0])),
                new FoldProgramCatalogue());

        JobSettings job = configuration.getJob();
        define(caps, ReverseOrder.class, get(job, JobSettings::getReverseOrder));
        define(caps, DocBox.class, get(get(job, JobSettings::getSmartInbox), SmartInbox::getDocBox));
        define(caps, DocBoxMode.class, get(get(job, JobSettings::getSmartInbox), SmartInbox::getMode));
        var orientation = get(configuration.getImage(), Image::getImageOrientation);
        define(caps, ImageOrientation.class, get(orientation, o -> o.getOrientationType()));
        define(caps, CadOrientationMode.class, get(orientation, o -> o.getCadOrientation()));
        define(caps, CorrectionMode.class, get(orientation, o -> o.getExtraRotation()));
        var legend = get(configuration.getImage(), Image::getLegendPosition);
        define(caps, LegendPositionMode.class, get(legend, l -> l.getLegendMode()));
        define(caps, LegendPosition.class, get(legend, l -> l.getManualPosition()));
        define(caps, MirrorMode.class, get(layout, Layout::getMirror));
        Rendering rendering = configuration.getRendering();
        define(caps, PrintContent.class, get(rendering, Rendering::getPrintContent));
        define(caps, Quality.class, get(rendering, Rendering::getPrintQuality));
        define(caps, RenderingMode.class, get(rendering, Rendering::getRenderingMode));
        define(caps, RenderingPrintTarget.class, get(rendering, Rendering::getPrintTarget));
        caps.defineSetting(DeviceEmulationMode.class, List.of(DeviceEmulationMode.Value.None), DeviceEmulationMode.Value.None, null, null, null);
        Finishing finishing = configuration.getFinishingCaps();
        define(caps, OutputDelivery.class, get(finishing, Finishing::getOutputDelivery));
        define(caps, FoldType.class, get(finishing, Finishing::getFold));
        define(caps, FoldMethod.class, get(finishing, Finishing::getFoldMethod));
        define(caps, FoldDelivery.class, get(finishing, Finishing::getFoldDelivery));
        define(caps, FoldOrientation.class, get(finishing, Finishing::getFoldOrientation));
        define(caps, FoldLegendPosition.class, get(finishing, Finishing::getTopFoldedPacket));
        define(caps, BindingStrip.class, get(finishing, Finishing::getBindingStrip));
        define(caps, BindingStripOption.class, get(finishing, Finishing::getBindingStripOption));
        define(caps, FoldPacketLength.class, get(finishing, Finishing::getFoldLength));
        define(caps, FoldPacketLengthOption.class, get(finishing, Finishing::getFoldLengthOption));
        define(caps, FoldPacketWidth.class, get(finishing, Finishing::getFoldWidth));
        define(caps, FoldPacketWidthOption.class, get(finishing, Finishing::getFoldWidthOption));
        Stamping stamping = configuration.getStamping();
        define(caps, StampMode.class, get(stamping, Stamping::getMode));
        define(caps, StampFont.class, get(stamping, Stamping::getFont));
        define(caps, StampFontSize.class, get(stamping, Stamping::getFontSize));
        define(caps, StampFontStyle.class, get(stamping, Stamping::getFontStyle));
        define(caps, StampFontColorComponent.class, get(get(stamping, Stamping::getFontColor), FontColorType::getRed));
        define(caps, StampPosition.class, get(stamping, Stamping::getPosition));
        define(caps, StampRotationAngle.class, get(stamping, Stamping::getAngle));
        define(caps, StampHorizontalShift.class, get(get(stamping, Stamping::getShift), StampShiftType::getHorizontal));
        define(caps, StampVerticalShift.class, get(get(stamping, Stamping::getShift), StampShiftType::getVertical));
        return caps;
    }

    private static void addCapability(List<Capability> capabilities, String id, StubPrintSettingNumberic range) {
        if (range != null) {
            capabilities.add(new Capability(id, new NumericValueRange(range.getMinNumber(), range.getMaxNumber())));
        }
    }

    /**
     * Gives the setting class the traits of the description's setting: a numeric range, or the
     * supported and default values, each description value taken as the setting's value of the same
     * name (values the setting does not know are left out).
     */
    private static void define(QueueCapabilities caps, Class<?> settingClass, Object described) {
        if (described instanceof StubPrintSettingNumberic range) {
            caps.defineSetting(settingClass, null, range.getDefaultNumber(), range.getMinNumber(), range.getMaxNumber(), null);
        } else if (described != null) {
            Class<?> valueType = Setting.getValueType(settingClass);
            List<Object> supported = new ArrayList<>();
            for (Object value : (List<?>) call(described, "getSupportedValue")) {
                Object settingValue = settingValue(valueType, value);
                if (settingValue != null) {
                    supported.add(settingValue);
                }
            }
            caps.defineSetting(settingClass, supported, settingValue(valueType, call(described, "getDefaultValue")), null, null, null);
        }
    }

    private static Object settingValue(Class<?> valueType, Object describedValue) {
        if (describedValue != null) {
            String name = (String) call(describedValue, "value");
            for (Object constant : valueType.getEnumConstants()) {
                if (((Enum<?>) constant).name().equals(name)) {
                    return constant;
                }
            }
        }
        return null;
    }

    private static Object call(Object target, String method) {
        try {
            return target.getClass().getMethod(method).invoke(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static <A, B> B get(A part, Function<A, B> getter) {
        return part == null ? null : getter.apply(part);
    }

    /** A new job's specification: copy range and settings of the configuration, no password, no TX accounting. */
    JobSpecification createJobSpecification(QueueCapabilities caps) {
        StubPrintSettingNumberic copies = get(configuration.getJob(), JobSettings::getJobCopies);
        return new JobSpecification(copies == null ? new NumericValueRange(1, 1) : new NumericValueRange(copies.getMinNumber(), copies.getMaxNumber()),
                caps.createSetting(ReverseOrder.class), caps.createSetting(DocBox.class), caps.createSetting(DocBoxMode.class),
                JOB_PASSWORD_CAPABILITY, false);
    }

    /**
     * The accounting of the resource that {@code printers.properties} names for the model
     * ({@code <model>.accounting}), or null when it names none.
     */
    AccountingConfiguration createAccountingConfiguration() {
        String resource = PRINTERS.getProperty(model + ".accounting");
        if (resource == null) {
            return null;
        }
        Properties accounting = new Properties();
        try (InputStream in = StubPrinterDescription.class.getResourceAsStream(resource)) {
            accounting.load(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        List<AccountingAttribute> attributes = new ArrayList<>();
        for (String id : list(accounting.getProperty("attributes"))) {
            List<AccountingAttributeValue> values = new ArrayList<>();
            for (String value : list(accounting.getProperty(id + ".values"))) {
                String[] parts = value.split(":");
                values.add(new AccountingAttributeValue(parts[0], parts[1], parts.length > 2 ? parts[2] : null));
            }
            attributes.add(new AccountingAttribute(id, accounting.getProperty(id + ".caption", id),
                    AccountingAttributeType.valueOf(accounting.getProperty(id + ".type", "Text")),
                    Boolean.parseBoolean(accounting.getProperty(id + ".mandatory")),
                    Boolean.parseBoolean(accounting.getProperty(id + ".clear")), accounting.getProperty(id + ".dependsOn"),
                    values.toArray(new AccountingAttributeValue[0])));
        }
        return new AccountingConfiguration(attributes.toArray(new AccountingAttribute[0]),
                list(accounting.getProperty("kept")).toArray(new String[0]));
    }

    private static List<String> list(String commaSeparated) {
        return commaSeparated == null || commaSeparated.isBlank() ? List.of()
                : Arrays.stream(commaSeparated.split(",")).map(String::trim).toList();
    }

    /** The inks of the queue status with their levels. */
    InkStatus[] createInkStatuses() {
        List<InkStatus> inks = new ArrayList<>();
        for (InkType ink : queueStatus.getInkesStatus().getInk()) {
            com.syveno.publisher.client.data.feedback.InkType type = "Toner".equals(ink.getType())
                    ? com.syveno.publisher.client.data.feedback.InkType.Toner
                    : "Ink".equals(ink.getType()) ? com.syveno.publisher.client.data.feedback.InkType.Ink
                    : com.syveno.publisher.client.data.feedback.InkType.Unknown;
            Color color = new Color(ink.getColor().getRed(), ink.getColor().getGreen(), ink.getColor().getBlue(), ink.getColor().getAlpha());
            inks.add(new InkStatus(new Ink(ink.getID(), ink.getName(), type, ink.getColorant(), color), ink.getLevel()));
        }
        return inks.toArray(new InkStatus[0]);
    }

    /** The roll feeders, then the trays, of the queue status: loaded ones full (level 100), the others empty. */
    StubFeederStatus[] createFeederStatuses(MediaCatalogue catalogue) {
        List<StubFeederStatus> feeders = new ArrayList<>();
        for (RollType roll : queueStatus.getFeederStatus().getRoll()) {
            feeders.add(new StubFeederStatus(roll.getID(), FeederType.RollFeeder, roll.isIsLoaded() ? 100 : 0,
                    catalogue.lookupMediaType(roll.getMediaTypeID()), catalogue.lookupMediaSize(roll.getMediaSizeID())));
        }
        for (CutSheetType tray : queueStatus.getFeederStatus().getTray()) {
            feeders.add(new StubFeederStatus(tray.getID(), tray.isIsPortrait() ? FeederType.PortraitSheetFeeder : FeederType.LandscapeSheetFeeder,
                    tray.isIsLoaded() ? 100 : 0, catalogue.lookupMediaType(tray.getMediaTypeID()), catalogue.lookupMediaSize(tray.getMediaSizeID())));
        }
        return feeders.toArray(new StubFeederStatus[0]);
    }
}
