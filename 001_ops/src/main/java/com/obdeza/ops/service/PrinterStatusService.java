/*
 * Reads ink and feeder statuses from the status monitor of the context manager found for a printer
 * name, and converts the raw arrays into model lists. The static converters hold all the
 * conversion logic, so they can also be called on arrays obtained elsewhere. One listener object
 * is built in the constructor and shared by every printer, and it is attached to and detached from
 * a printer's status monitor on request.
 */
package com.obdeza.ops.service;

import com.obdeza.ops.model.FeederStatusModel;
import com.obdeza.ops.model.InkStatusModel;
import com.obdeza.ops.utils.DemoModeHelperService;
import com.obdeza.ops.utils.Utils;
import com.syveno.publisher.client.data.feedback.FeederStatus;
import com.syveno.publisher.client.data.feedback.InkStatus;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * PrinterStatusService class, that aims to provide methods for Ink level and Media level information.
 *
 * @see StatusMonitor
 * @see PrinterStatesMonitorListener
 * @see ContextManagerProvider
 **/
@Service
public class PrinterStatusService {
    private static final Logger log = LoggerFactory.getLogger(PrinterStatusService.class);
    private final PrinterStatesMonitorListener printerStatesMonitorListener;
    private final ContextManagerProvider contextManagerProvider;
    private final DemoModeHelperService demoModeHelperService;

    @Autowired
    public PrinterStatusService(SSEService sseService, UserPrinterMappingService userPrinterMappingService, ContextManagerProvider contextManagerProvider,
                                DemoModeHelperService demoModeHelperService) {
        // The listener is built here instead of being injected, so this single instance is the one
        // that every add and remove call below passes to a status monitor.
        this.printerStatesMonitorListener = new PrinterStatesMonitorListener(sseService, userPrinterMappingService, demoModeHelperService);
        this.contextManagerProvider = contextManagerProvider;
        this.demoModeHelperService = demoModeHelperService;
    }


    /**
     * Method that returns InkStatusModel List for a specific printer.
     *
     * @param printerName the printer name
     * @return a list where ink status data are stored
     **/
    public List<InkStatusModel> getInkStatuses(String printerName) {
        InkStatus[] inkStatuses = contextManagerProvider.getContextManager(printerName).getStatusMonitor().getInkStatuses();

        return inkStatusToInkStatusModel(inkStatuses, printerName);
    }

    /**
     * Method that returns FeederStatusModel List for a specific printer.
     *
     * @param printerName printerName the printer name
     * @return a list with all feeders status data
     **/
    public List<FeederStatusModel> getFeederStatuses(String printerName) {

        FeederStatus[] feederStatuses = contextManagerProvider.getContextManager(printerName).getStatusMonitor().getFeederStatuses();

        return feederStatusToStatusToFeederStatusModel(feederStatuses, printerName, demoModeHelperService);
    }


    /**
     * Each ink becomes one model carrying its colour channels, id, type, level and colorant, plus
     * two flags set from the level. A level below 0 or above 100 gives (false, true), exactly 0
     * gives (true, false), and 1 to 100 gives (false, false); for example, levels -1, 0 and 55
     * give those three pairs in that order. An empty array yields an empty list.
     */
    public static List<InkStatusModel> inkStatusToInkStatusModel(InkStatus[] inkStatuses, String printerName) {
        List<InkStatusModel> inkList = new ArrayList<>();

        for (InkStatus inkStatus : inkStatuses) {
            if (inkStatus.getLevel() < 0 || inkStatus.getLevel() > 100) {
                inkList.add(new InkStatusModel(printerName, inkStatus.getInk().getName(), inkStatus.getInk().getColor().getRed(), inkStatus.getInk().getColor().getGreen(), inkStatus.getInk().getColor().getBlue(), inkStatus.getInk().getColor().getAlpha(), inkStatus.getInk().getId(), inkStatus.getInk().getType(), inkStatus.getLevel(), false, true, inkStatus.getInk().getColorant().toString()));
            } else {
                // Reached only for levels already known to be within 0 to 100.
                if (inkStatus.getLevel() == 0) {
                    inkList.add(new InkStatusModel(printerName, inkStatus.getInk().getName(), inkStatus.getInk().getColor().getRed(), inkStatus.getInk().getColor().getGreen(), inkStatus.getInk().getColor().getBlue(), inkStatus.getInk().getColor().getAlpha(), inkStatus.getInk().getId(), inkStatus.getInk().getType(), inkStatus.getLevel(), true, false, inkStatus.getInk().getColorant().toString()));
                } else {
                    inkList.add(new InkStatusModel(printerName, inkStatus.getInk().getName(), inkStatus.getInk().getColor().getRed(), inkStatus.getInk().getColor().getGreen(), inkStatus.getInk().getColor().getBlue(), inkStatus.getInk().getColor().getAlpha(), inkStatus.getInk().getId(), inkStatus.getInk().getType(), inkStatus.getLevel(), false, false, inkStatus.getInk().getColorant().toString()));
                }
            }
        }

        return inkList;
    }

    /**
     * Each feeder is copied into a model. In demo mode, any printer not named "PlotWave 750" or
     * "PlotWave 550" has its media level forced to supported and its level replaced.
     */
    public static List<FeederStatusModel> feederStatusToStatusToFeederStatusModel(FeederStatus[] feederStatuses, String printerName, DemoModeHelperService demoModeHelperService) {
        List<FeederStatusModel> feederStatusModelList = new ArrayList<>();
        // Counts the demo-altered feeders within this one call only, since it is reset on every
        // call.
        int countUnknownPos = 0;
        for (FeederStatus feederStatus : feederStatuses) {
            FeederStatusModel feeder = new FeederStatusModel(printerName, feederStatus.getType(), feederStatus.getState(), feederStatus.getLevel(), feederStatus.getAssignedMediaName(), feederStatus.getAssignedMediaTypeName(), feederStatus.getAssignedMediaSizeName(), feederStatus.getMediaTypeLongName(), feederStatus.isSelectable(), feederStatus.isNormalHandling(), feederStatus.isMediaLevelSupported());
            if(demoModeHelperService.isDemoMode() && !printerName.equals("PlotWave 750") && !printerName.equals("PlotWave 550")) {
                feeder.setMediaLevelSupported(true);

                ++countUnknownPos;
                // Only the third altered feeder gets -1. With four feeders, the first, second and
                // fourth get a random value from getRandomInterval(10, 200) and the third gets -1;
                // with two feeders, none gets -1.
                if(countUnknownPos == 3) {
                    feeder.setMediaLevel(-1);
                } else {
                    feeder.setMediaLevel(Utils.getRandomInterval(10, 200));
                }
            }
            feederStatusModelList.add(feeder);
        }

        return feederStatusModelList;
    }

    /**
     * Registers the shared listener on this printer's monitor, so events from every printer
     * registered this way reach the same object.
     */
    public void addStatusMonitorListener(String printerName) {
        contextManagerProvider.getContextManager(printerName).getStatusMonitor().addPropertyListener(printerStatesMonitorListener);
    }

    /**
     * Passes the same instance that addStatusMonitorListener registered, so the removal targets
     * that registration for this printer.
     */
    public void removeStatusMonitorListener(String printerName) {
        contextManagerProvider.getContextManager(printerName).getStatusMonitor().removePropertyListener(printerStatesMonitorListener);
    }
}
