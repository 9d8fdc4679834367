/*
 * Prints what the ColorWave600 builders create. It shows the job capabilities, then the workflow
 * capability after locking and again after also enabling the interactive workflow. It goes on to
 * the drawing capabilities with a hardware margin, the layout and rendering capabilities, and each
 * color profile with its setting values. Builders keep state, so each create call shows the
 * settings made before it.
 */
import com.syveno.common.api.CommonPrintCapabilities;
import com.syveno.common.api.CommonPrintCapability;
import com.syveno.common.api.resources.CommonColorProfile;
import com.syveno.common.api.settings.CommonSetting;
import com.syveno.obis.printer.model.ObisDrawingCapabilitiesBuilder;
import com.syveno.obis.printer.model.ObisJobCapabilitiesBuilder;
import com.syveno.obis.printer.model.ObisPrinterModel;
import com.syveno.obis.printer.model.ObisRenderingCapabilitiesBuilder;

/** README example: what the four capability builders of 003_model's ColorWave600 build. */
public class ModelExample {

    public static void main(String[] args) {
        // log4j-api without a logging implementation: its simple logger, which shows errors only
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
        ObisPrinterModel model = ObisPrinterModel.ColorWave600;

        ObisJobCapabilitiesBuilder job = model.createJobCapabilitiesBuilder();
        print("Job capabilities", job.createJobCapabilities());
        // The flags build on each other: the second workflow line reflects both locked and
        // interactive.
        job.setWorkflowLocked(true);
        System.out.println("  with the workflow locked: " + job.createJobWorkflowCapability());
        job.setInteractiveWorkflowEnabled(true);
        System.out.println("  locked and interactive:   " + job.createJobWorkflowCapability());

        ObisDrawingCapabilitiesBuilder drawing = model.createDrawingCapabilitiesBuilder();
        // Sets the upper bound of DrawingAdditionalMargins, as ColorWave600BuildersTest checks.
        drawing.setPrinterHardwareMargins(5000);
        print("Drawing capabilities (hardware margins 5000 um)", drawing.createDrawingCapabilities());

        print("Layout capabilities", model.createLayoutCapabilitiesBuilder().createLayoutCapabilities());

        ObisRenderingCapabilitiesBuilder rendering = model.createRenderingCapabilitiesBuilder();
        print("Rendering capabilities", rendering.createRenderingCapabilities());
        System.out.println("Color resources:");
        // Profiles come in the declaration order of ObisStandardColorProfile, as the builders test
        // shows.
        for (CommonColorProfile profile : rendering.createColorResources().getColorProfiles()) {
            StringBuilder settings = new StringBuilder();
            // A profile's settings are joined by their value strings, each after a space.
            for (CommonSetting<?, ?> setting : profile.getSettings().getSettings()) {
                settings.append(' ').append(setting.getValueAsString());
            }
            System.out.println("  " + profile.getId() + " \"" + profile.getShortDescription() + "\":" + settings);
        }
    }

    private static void print(String title, CommonPrintCapabilities capabilities) {
        System.out.println(title + ":");
        for (CommonPrintCapability capability : capabilities) {
            // Each line is the capability's own toString.
            System.out.println("  " + capability);
        }
    }
}
