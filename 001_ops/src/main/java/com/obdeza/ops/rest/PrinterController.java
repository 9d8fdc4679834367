/*
 * Exposes printer management over HTTP under /ops/printers and turns each request into a call on
 * one of three injected services. PrinterService connects, disconnects, describes and removes a
 * single named printer and sets up its hot folder. UserPrinterMappingService says which printers a
 * user holds and which users share a printer. AllPrintersService lists the discovered printers and
 * the demo printers. Every request runs as the fixed user and session name "admin". Checked
 * failures during connect become HTTP status errors, and a missing printer on lookup becomes 404.
 */
package com.obdeza.ops.rest;

import com.obdeza.ops.model.PrinterNameModel;
import com.obdeza.ops.model.PrinterSnapshot;
import com.obdeza.ops.service.AllPrintersService;
import com.obdeza.ops.service.PrinterService;
import com.obdeza.ops.service.UserPrinterMappingService;
import com.syveno.publisher.client.logic.api.persistence.PersistenceManagerException;

import java.net.UnknownHostException;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.server.ResponseStatusException;

@CrossOrigin
@RestController
@RequestMapping("/ops/printers")
public class PrinterController {
    private static final Logger log = LoggerFactory.getLogger(PrinterController.class);
    private final PrinterService printerService;
    private final AllPrintersService allPrinters;
    private final UserPrinterMappingService userPrinterMapping;

    @Autowired
    public PrinterController(PrinterService printerService, AllPrintersService allPrinters, UserPrinterMappingService userPrinterMapping) {
        this.printerService = printerService;
        this.allPrinters = allPrinters;
        this.userPrinterMapping = userPrinterMapping;
    }

    /**
     * GET on the base path returns the snapshots mapped to the user. The whole list is logged at
     * info level through its toString on every call.
     */
    @GetMapping
    public List<PrinterSnapshot> getPrintersForUser() {
        String userName = "admin";
        List<PrinterSnapshot> result = this.userPrinterMapping.getPrintersForUser(userName);
        log.info("getPrintersForUser: " + result);
        return result;
    }


    /**
     * PUT connects the session to the printer. Status 200 means the returned snapshot already
     * reports being connected. Status 202 means the connection is not yet confirmed, and that
     * includes a null result from the service, which gives an empty body.
     */
    @RequestMapping(value = "/{printerName}", method = RequestMethod.PUT)
    public ResponseEntity<PrinterSnapshot> connectToPrinter(@PathVariable("printerName") String printerName) {
        String sessionId = "admin";
        PrinterSnapshot ps;
        try {
            ps = this.printerService.connectToPrinter(sessionId, printerName);
        } catch (UnknownHostException e) {
            log.info("UnknownHostException: " + e.getMessage());
            throw new ResponseStatusException(HttpStatus.BAD_REQUEST, e.getMessage());
        } catch (InterruptedException e) {
            log.info("InterruptedException: " + e.getMessage());
            throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, "Thread blocked");
        } catch (PersistenceManagerException e) {
            log.info("PersistenceManagerException: " + e.getMessage());
            throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage());
        }
        if (ps != null && ps.isConnected()) {
            return ResponseEntity.status(HttpStatus.OK).body(ps);
        } else {
            return ResponseEntity.status(HttpStatus.ACCEPTED).body(ps);
        }

    }

    /**
     * DELETE ends only this session's connection. An UnknownHostException is not mapped here and
     * goes on to Spring's own error handling.
     */
    @RequestMapping(value = "/{printerName}", method = RequestMethod.DELETE)
    public PrinterSnapshot disconnectPrinter(@PathVariable("printerName") String printerName) throws UnknownHostException {
        String sessionId = "admin";
        log.info("disconectPrinter: " + printerName + " / " + sessionId);
        return this.printerService.disconnectPrinter(sessionId, printerName);
    }

    @RequestMapping(value = "/{printerName}/allSessions", method = RequestMethod.GET)
    public List<String> getUsersConnectedToPrinter(@PathVariable("printerName") String printerName) {
        String sessionId = "admin";
        log.info("getUsersConnectedToPrinter: " + printerName + " / " + sessionId);
        return this.userPrinterMapping.getUsersConnectedToPrinter(printerName);
    }


    /**
     * Unlike DELETE /{printerName}, this passes no session id to the service, so it acts on the
     * printer as a whole. Here sessionId is only written to the log.
     */
    @RequestMapping(value = "/{printerName}/allSessions", method = RequestMethod.DELETE)
    public void removePrinter(@PathVariable("printerName") String printerName) {
        String sessionId = "admin";
        log.info("removePrinter: " + printerName + " / " + sessionId);
        this.printerService.removePrinter(printerName);
    }

    /**
     * A null from the service is the only not-found signal and becomes 404. For example, the name
     * p1 gives the reason " Printer with address: p1 doesn't exists! ".
     */
    @RequestMapping(value = "/{printerName}", method = RequestMethod.GET)
    public PrinterSnapshot getPrinterDetails(@PathVariable("printerName") String printerName) {
        String sessionId = "admin";
        PrinterSnapshot printer = this.printerService.getPrinterDetails(sessionId, printerName);
        if (printer == null) {
            throw new ResponseStatusException(HttpStatus.NOT_FOUND, buildNoExistingMessage(printerName));
        } else {
            return printer;
        }
    }

    /**
     * name, path and template have no annotation, so Spring binds them from request parameters of
     * the same names and passes null for any that is absent.
     */
    @RequestMapping(value = "/{printerName}/hotFolder", method = RequestMethod.POST)
    public void setHotFolder(@PathVariable("printerName") String printerName, String name, String path, String template) {
        this.printerService.setHotFolder(printerName, name, path, template);
    }


    /**
     * /discovery and /demoPrinters are literal paths, so Spring picks them over the /{printerName}
     * pattern for GET requests.
     */
    @RequestMapping(value = "/discovery", method = RequestMethod.GET)
    public List<PrinterNameModel> getAllPrinters() {
        List<PrinterNameModel> result = this.allPrinters.getAllPrinters();
        log.info("getAllPrinters: " + result);
        return result;
    }

    @RequestMapping(value = "/demoPrinters", method = RequestMethod.GET)
    public List<PrinterNameModel> getDemoPrinters() {
        List<PrinterNameModel> result = this.allPrinters.getDemoPrinters();
        log.info("getDemoPrinters: " + result);
        return result;
    }

    private String buildNoExistingMessage(String printerName) {
        return " Printer with address: " + printerName + " doesn't exists! ";
    }

}
