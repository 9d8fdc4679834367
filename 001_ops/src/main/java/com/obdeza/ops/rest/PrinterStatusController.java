/*
 * Serves read-only ink and feeder status for one printer. The printer name comes from the
 * class-level path and is passed straight to PrinterStatusService, and the controller keeps no
 * state besides that service.
 */
package com.obdeza.ops.rest;

import com.obdeza.ops.model.FeederStatusModel;
import com.obdeza.ops.model.InkStatusModel;
import com.obdeza.ops.service.PrinterStatusService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@CrossOrigin
@RestController
@RequestMapping("/ops/printers/{printerName}/")
public class PrinterStatusController {

    private final PrinterStatusService printerStatusService;

    @Autowired
    public PrinterStatusController(PrinterStatusService printerStatusService){
        this.printerStatusService = printerStatusService;
    }

    /**
     * Both endpoints return whatever list the service builds, with no null or existence check
     * here. How an unknown printer name is treated is therefore up to PrinterStatusService.
     */
    @RequestMapping(value = "/inks", method = RequestMethod.GET)
    public List<InkStatusModel> getInkStatusModel(@PathVariable("printerName") String printerName){
        return printerStatusService.getInkStatuses(printerName);
    }

    @RequestMapping(value = "/feeders", method = RequestMethod.GET)
    public List<FeederStatusModel> getFeederStatusModel(@PathVariable("printerName") String printerName){
        return printerStatusService.getFeederStatuses(printerName);
    }
}
