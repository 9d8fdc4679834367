/*
 * Runs the OCI codec for one model from start to end. It creates the codec for the model named on
 * the command line and initializes it with a configuration that has an IRT and a folder. It then
 * prints the rolls and sheets the model offers, converts a sample roll feeder status and a sheet
 * size code, and looks up the OJT roll for that feeder.
 */
import com.syveno.common.api.CommonPrintServerCapabilities;
import com.syveno.common.api.CommonUnit;
import com.syveno.common.api.resources.CommonRoll;
import com.syveno.common.api.resources.CommonSheet;
import com.syveno.obis.oci.codec.OciCodec;
import com.syveno.obis.oci.codec.OciCodecConfiguration;
import com.syveno.obis.oci.codec.OciCodecFactory;
import com.syveno.obis.oci.codec.OciConverter;
import com.syveno.obis.oci.codec.OciFolderInformation;
import com.syveno.obis.oci.codec.OciSystemInformation;
import com.syveno.obis.oci.codec.generic.OciOrientedSheetSize;
import com.syveno.obis.oci.data.OciJobDestination;
import com.syveno.obis.oci.data.OciLanguage;
import com.syveno.obis.oci.data.OciRollFeeder;
import com.syveno.obis.oci.data.OciTonerSavingMode;
import java.util.Set;

/** README example: the OCI connector's part for one printer model given on the command line. */
public class OciExample {

    public static void main(String[] args) {
        // log4j-api without a logging implementation: its simple logger, which shows errors only
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
        // Without an argument the model is PlotWave300, whose capabilities OciCodecTest checks.
        String model = args.length > 0 ? args[0] : "PlotWave300";
        OciCodec codec = OciCodecFactory.createOciCodec(model);
        // createOciCodec gives null for a model it does not accept, including a case variant it
        // does not list. The program then stops with status 1 before initialize.
        if (codec == null) {
            System.out.println("No codec accepts the model " + model);
            System.exit(1);
        }
        codec.initialize(configuration(model));
        System.out.println(codec.getClass().getSimpleName() + " for " + model + ", OJT version " + codec.getOjtVersion());

        CommonPrintServerCapabilities capabilities = codec.getServerCapabilities();
        System.out.println("Rolls (" + capabilities.getRolls().size() + "):");
        for (CommonRoll roll : capabilities.getRolls()) {
            // The width is printed as the codec gives it, in micrometres.
            System.out.println("  " + roll.getId() + ": " + roll.getMediaType().getShortDescription() + " on "
                    + roll.getMediaSize().getShortDescription() + ", " + roll.getMediaSize().getRollWidth() + " um wide");
        }
        printSheets("Portrait sheets", capabilities.getPortraitSheets());
        printSheets("Landscape sheets", capabilities.getLandscapeSheets());

        // A roll feeder status as the printer reports it: size IsoA0 (1230), plain paper (1401, 75 g/m2,
        // specialty 0), available (1310), 80 % full, normal handling (1290).
        OciConverter converter = codec.getOciConverter();
        OciRollFeeder feeder = converter.getOciRollFeeder(1230, 1401, 75, 0, 1310, 80, 1290);
        // The feeder id follows the pattern OciCodecTest checks, the size id and then the type id
        // after a slash, here for A0 plain paper.
        System.out.println("Roll feeder: " + feeder.getFeederId() + ", loaded " + feeder.isLoaded() + ", level "
                + feeder.getLevel() + ", normal handling " + feeder.isNormalHandling());
        // false asks for the landscape form of size 1233, A3. OciCodecTest shows that PlotWave300
        // has it, and a model without it gives null here.
        OciOrientedSheetSize size = converter.getOciOrientedSheetSize(1233, false);
        // The plain getters give micrometres; the CommonUnit.US forms give thousandths of an inch.
        System.out.println("Sheet size 1233 landscape: " + size.getId() + ", " + size.getShortEdgeWidth() + " x "
                + size.getLongEdgeLength() + " um, " + size.getShortEdgeWidth(CommonUnit.US) + " x "
                + size.getLongEdgeLength(CommonUnit.US) + " thousandths of an inch");

        System.out.println("OJT roll for the feeder: "
                + codec.getOjtMediaResources().getOjtRoll(feeder.getMediaTypeId(), feeder.getMediaSizeId()));
    }

    private static void printSheets(String title, Set<CommonSheet> sheets) {
        // Prints each sheet as id, media type, and short edge by long edge in micrometres.
        System.out.println(title + " (" + sheets.size() + "):");
        for (CommonSheet sheet : sheets) {
            System.out.println("  " + sheet.getId() + ": " + sheet.getMediaType().getShortDescription() + ", "
                    + sheet.getMediaSize().getShortEdgeWidth() + " x " + sheet.getMediaSize().getLongEdgeLength() + " um");
        }
    }

    /** What the connector hands in: a system with an IRT and a folder with both belts. */
    private static OciCodecConfiguration configuration(String model) {
        // A folder with first and full fold and a belt unit with both belts, but no reinforcement
        // or punching unit.
        OciFolderInformation folder = new OciFolderInformation() {
            public String getFolderModelName() { return "folder"; }
            public boolean hasFirstFold() { return true; }
            public boolean hasFullFold() { return true; }
            public boolean hasReinforcementUnit() { return false; }
            public boolean hasBeltUnit() { return true; }
            public boolean hasUpperBelt() { return true; }
            public boolean hasLowerBelt() { return true; }
            public boolean hasPunchingUnit() { return false; }
        };
        // hasFolder true goes with non-null folder information, as hasFolder false goes with null
        // in OciCodecTest.
        OciSystemInformation system = new OciSystemInformation() {
            public String getServerModelName() { return model; }
            public boolean hasIRT() { return true; }
            public boolean hasHVS() { return false; }
            public boolean hasCDT() { return false; }
            public boolean hasFolder() { return true; }
            public OciFolderInformation getFolderInformation() { return folder; }
        };
        // Unlike the test configuration, this one offers HPGL as well as PDF, uses Ticket toner
        // saving and gives a DWF 3D page size.
        return new OciCodecConfiguration() {
            public String getServerModelName() { return model; }
            public OciLanguage[] getSupportedLanguages() { return new OciLanguage[] { OciLanguage.HPGL, OciLanguage.PDF }; }
            public OciSystemInformation getSystemInformation() { return system; }
            public OciJobDestination getJobDestination() { return OciJobDestination.PrintQueue; }
            public OciTonerSavingMode getTonerSavingMode() { return OciTonerSavingMode.Ticket; }
            public Integer getDwf3DPageSize() { return 1234; }
        };
    }
}
