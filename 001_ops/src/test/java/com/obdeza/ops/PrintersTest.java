/*
 * Checks printers through the REST API and the server-sent event stream, in demo mode, where known
 * demo names are simulated, and in release mode, where a host name is connected. A connect answers
 * 202 Accepted and its outcome arrives later as an event, so each test opens the stream with
 * events() or listenAndConnect before acting and then blocks in awaitEvent on an event name and a
 * JSON fragment. Settings such as demoMode and printerInformationFrequency are set through
 * preference before the step they govern.
 */
package com.obdeza.ops;

import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.not;
import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.obdeza.ops.service.PrinterDiscoveryService;
import com.obdeza.ops.service.SSEService;
import com.syveno.generic.connexion.printer_discovery.api.InstantPrinterDiscoveryService;
import java.time.Duration;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.web.servlet.MvcResult;

/**
 * Printers through the REST API and the event stream: the simulated printers of demo mode, a host
 * of this machine in release mode, lists, inks and feeders. Each test uses its own printer.
 */
class PrintersTest extends ServiceTest {
    private static final String PRINTERS = "/ops/printers";
    private static final String PRINTER = "/ops/printers/{printer}";

    /**
     * Used directly to broadcast to a user who has no open stream.
     */
    @Autowired
    private SSEService sseService;
    /**
     * Relaunched so that discovery picks up a changed system property.
     */
    @Autowired
    private PrinterDiscoveryService discovery;

    @Test
    void connectingADemoPrinterSendsPrinterConnectedThenASecondConnectAnswersWithTheLiveConnection() throws Exception {
        preference(ADVANCED, "demoMode", true);
        // The stream is opened before the PUT so that printerConnected cannot be missed.
        MvcResult events = events();
        // The first PUT only starts the connection: it answers 202 with connected false.
        mvc.perform(put(PRINTER, "plotWAVE T75")).andExpect(status().isAccepted()).andExpect(jsonPath("$.connected").value(false));
        String connected = awaitEvent(events, "printerConnected", "\"printerName\":\"plotWAVE T75\"");
        // The event text returned by awaitEvent is checked for the live connection and its bw
        // flag.
        assertTrue(connected.contains("\"connected\":true") && connected.contains("\"bw\":true"), connected);

        mvc.perform(get(PRINTERS)).andExpect(jsonPath("$[?(@.printerName == 'plotWAVE T75')].printerType").value("STANDARD"));
        mvc.perform(get(PRINTER, "plotWAVE T75")).andExpect(jsonPath("$.printerModel").value("plotWAVE T75"));
        // Once the printer is connected, a second PUT answers 200 with the live state instead of
        // starting again.
        mvc.perform(put(PRINTER, "plotWAVE T75")).andExpect(status().isOk())
                .andExpect(jsonPath("$.connected").value(true))
                .andExpect(jsonPath("$.bw").value(true))
                .andExpect(jsonPath("$.manualFeed").value(true))
                .andExpect(jsonPath("$.printerType").value("STANDARD"));
    }

    @Test
    void disconnectingSendsPrinterDisconnectedAndTheUserNoLongerHasThePrinter() throws Exception {
        preference(ADVANCED, "demoMode", true);
        MvcResult events = listenAndConnect("PlotWave 750");
        mvc.perform(delete(PRINTER, "PlotWave 750")).andExpect(jsonPath("$.connected").value(false));
        awaitEvent(events, "printerDisconnected", "PlotWave 750");
        // After disconnecting, the printer is unknown to the user (404), while the lists below
        // answer as empty arrays.
        mvc.perform(get(PRINTER, "PlotWave 750")).andExpect(status().isNotFound());
        mvc.perform(get(PRINTER + "/allSessions", "PlotWave 750")).andExpect(jsonPath("$.length()").value(0));
        mvc.perform(get(PRINTER + "/inks", "PlotWave 750")).andExpect(jsonPath("$.length()").value(0));
    }

    @Test
    void inksComeFromTheQueueStatusAndGoDownAtEachStatusReading() throws Exception {
        preference(ADVANCED, "demoMode", true);
        // A slow frequency keeps the first reading in place, so the GET sees the starting level of
        // 80.
        preference(ADVANCED, "printerInformationFrequency", 10);
        MvcResult events = listenAndConnect("colorWAVE T65");
        mvc.perform(get(PRINTER + "/inks", "colorWAVE T65"))
                .andExpect(jsonPath("$[*].inkId").value(containsInAnyOrder("C", "M", "Y", "K")))
                .andExpect(jsonPath("$[?(@.inkId == 'C')].level").value(80))
                .andExpect(jsonPath("$[?(@.inkId == 'C')].inkType").value("Ink"))
                .andExpect(jsonPath("$[?(@.inkId == 'Y')].green").value(255));
        // Speeding up the readings makes the next inksChanged arrive quickly; the expected cyan
        // level is 79, one below 80.
        preference(ADVANCED, "printerInformationFrequency", 1);
        // The fragment is matched as text, so the field order of the event must stay exactly as
        // written.
        awaitEvent(events, "inksChanged", "\"printerName\":\"colorWAVE T65\",\"inkName\":\"Cyan\",\"red\":0,\"green\":255,\"blue\":255,\"alpha\":255,\"inkId\":\"C\",\"inkType\":\"Ink\",\"level\":79");
    }

    @Test
    void feedersComeFromTheQueueStatusAndTheirMediaGoesDownAtEachStatusReading() throws Exception {
        preference(ADVANCED, "demoMode", true);
        // Works like the ink test: slow readings while the starting feeder state is checked, then
        // fast ones to get feedersChanged.
        preference(ADVANCED, "printerInformationFrequency", 10);
        MvcResult events = listenAndConnect("PlotWave 550");
        mvc.perform(get(PRINTER + "/feeders", "PlotWave 550"))
                .andExpect(jsonPath("$[*].feederType").value(containsInAnyOrder("RollFeeder", "RollFeeder", "PortraitSheetFeeder")))
                .andExpect(jsonPath("$[*].feederState").value(not(hasItem("Empty"))))
                .andExpect(jsonPath("$[1].mediaTypeLongName").value("Recycled paper"))
                .andExpect(jsonPath("$[2].mediaSizeName").value("A3"))
                .andExpect(jsonPath("$[0].mediaLevel").value(100));
        preference(ADVANCED, "printerInformationFrequency", 1);
        // The expected mediaLevel is 95, against a starting level of 100 for the first feeder.
        awaitEvent(events, "feedersChanged", "\"printerName\":\"PlotWave 550\",\"feederType\":\"RollFeeder\",\"feederState\":\"Loaded\",\"mediaLevel\":95");
    }

    @Test
    void discoveryListsTheDemoPrintersInDemoModeAndTheHostsOfTheSettingInReleaseMode() throws Exception {
        preference(ADVANCED, "demoMode", true);
        // In demo mode the discovery list is exactly these four names, in any order.
        mvc.perform(get(PRINTERS + "/discovery"))
                .andExpect(jsonPath("$[*].name").value(containsInAnyOrder("colorWAVE T65", "PlotWave 550", "PlotWave 750", "plotWAVE T75")));
        mvc.perform(get(PRINTERS + "/demoPrinters")).andExpect(jsonPath("$[?(@.name == 'PlotWave 750')].model").value("PlotWave 750"));

        preference(ADVANCED, "demoMode", false);
        // In release mode the list comes from this property, and the test expects the name
        // printer-host to be listed while PlotWave 550 is not.
        System.setProperty(InstantPrinterDiscoveryService.PRINTERS_PROPERTY, "printer-host=PlotWave 550");
        try {
            discovery.launchDiscovery();
            // Polls every 50 ms for up to 5 seconds, because discovery fills the list
            // asynchronously.
            long end = System.currentTimeMillis() + 5000;
            while (!mvc.perform(get(PRINTERS + "/discovery")).andReturn().getResponse().getContentAsString().contains("printer-host")
                    && System.currentTimeMillis() < end) {
                Thread.sleep(50);
            }
            mvc.perform(get(PRINTERS + "/discovery"))
                    .andExpect(jsonPath("$[?(@.name == 'printer-host')].discovered").value(true))
                    .andExpect(jsonPath("$[*].name").value(not(hasItem("PlotWave 550"))));
        } finally {
            // The property is cleared and discovery run again, so later tests see the default
            // list.
            System.clearProperty(InstantPrinterDiscoveryService.PRINTERS_PROPERTY);
            discovery.launchDiscovery();
        }
    }

    @Test
    void releaseModeConnectsAHostOfThisMachineToTheSimulatedPrinter() throws Exception {
        preference(ADVANCED, "demoMode", false);
        MvcResult events = events();
        mvc.perform(put(PRINTER, "localhost")).andExpect(status().isAccepted());
        String connected = awaitEvent(events, "printerConnected", "\"printerName\":\"localhost\"");
        // The host is expected to connect to a simulated PlotWave 550, whose first ink is black
        // toner.
        assertTrue(connected.contains("\"printerModel\":\"PlotWave 550\""), connected);
        mvc.perform(get(PRINTER + "/inks", "localhost")).andExpect(jsonPath("$[0].inkName").value("Black toner"));
        // The connecting user, admin, is the only session.
        mvc.perform(get(PRINTER + "/allSessions", "localhost")).andExpect(jsonPath("$[0]").value("admin"));
        mvc.perform(delete(PRINTER, "localhost")).andExpect(jsonPath("$.connected").value(false));
    }

    @Test
    void removingAPrinterDropsItFromTheUsersWhoseConnectionFailed() throws Exception {
        preference(ADVANCED, "demoMode", true);
        MvcResult events = events();
        // "Unplugged" is not a demo printer, so the connection fails and the user is left holding
        // the printer, disconnected.
        mvc.perform(put(PRINTER, "Unplugged")).andExpect(status().isAccepted());
        awaitEvent(events, "printerConnectionFailed", "Unplugged");
        mvc.perform(get(PRINTER, "Unplugged")).andExpect(jsonPath("$.connected").value(false));
        // Deleting all sessions removes the printer, after which it is not found.
        mvc.perform(delete(PRINTER + "/allSessions", "Unplugged")).andExpect(status().isOk());
        awaitEvent(events, "printerRemoved", "Unplugged");
        mvc.perform(get(PRINTER, "Unplugged")).andExpect(status().isNotFound());
    }

    @Test
    void aPrinterNeverConnectedIsNotFound() throws Exception {
        mvc.perform(get(PRINTER, "NeverConnected")).andExpect(status().isNotFound());
    }

    @Test
    void aFailedConnectIsSentOverTheEventStreamAndLeavesThePrinterFreeForANewAttempt() throws Exception {
        preference(ADVANCED, "demoMode", true);
        MvcResult events = events();
        mvc.perform(put(PRINTER, "NoSuchDemoPrinter")).andExpect(status().isAccepted());
        // A second PUT while the first attempt is still failing must return 202 within 10 seconds
        // instead of blocking.
        assertTimeoutPreemptively(Duration.ofSeconds(10),
                () -> mvc.perform(put(PRINTER, "NoSuchDemoPrinter")).andExpect(status().isAccepted()));
        awaitEvent(events, "printerConnectionFailed", "\"printerName\":\"NoSuchDemoPrinter\",\"failMessage\":\"UnsupportedPrinter\"");

        preference(ADVANCED, "demoMode", false);
        // A name under the reserved .invalid domain never resolves, so the failure is reported as
        // UnknownHost.
        mvc.perform(put(PRINTER, "no-such-host.invalid")).andExpect(status().isAccepted());
        awaitEvent(events, "printerConnectionFailed", "\"printerName\":\"no-such-host.invalid\",\"failMessage\":\"UnknownHost\"");
    }

    @Test
    void anEventForAUserWithoutAnEventStreamIsDropped() {
        // No stream is registered for "nobody", and the broadcast must not throw.
        assertDoesNotThrow(() -> sseService.broadcast("nobody", SSEService.EVENT_PRINTER_CONNECTED, "PlotWave 550"));
    }
}
