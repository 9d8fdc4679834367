/*
 * Tracks, per user name, that user's printer snapshots in a concurrent map of plain lists. Users
 * appear through initUserWithEmptyPrinterList or addPrinterForUser. Within a list a printer is
 * unique by name, so adding a known name replaces its snapshot. Adds, removals and lookups by name
 * lock the list itself. getUsersConnectedToPrinter scans every user and keeps those whose snapshot
 * for the printer reports connected.
 */
package com.obdeza.ops.service;

import com.obdeza.ops.model.PrinterSnapshot;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class UserPrinterMappingService {

    private static final Logger log = LoggerFactory.getLogger(UserPrinterMappingService.class);

    /**
     * Nothing in this class removes a user key, so a user whose printers were all removed still
     * appears in getConnectedUsers.
     */
    private ConcurrentMap<String, List<PrinterSnapshot>> printersMap = new ConcurrentHashMap<>();

    public Collection<String> getConnectedUsers() {
        return printersMap.keySet();
    }

    public boolean containsUser(String userName) {
        return printersMap.containsKey(userName);
    }

    public void initUserWithEmptyPrinterList(String userName) {
        printersMap.computeIfAbsent(userName, k -> new ArrayList<>());
    }

    public List<PrinterSnapshot> getPrintersForUser(String userName) {
        // Returns the stored list itself, or null for an unknown user.
        return printersMap.get(userName);
    }

    /**
     * Find all users connected to named printer.
     * 
     * @param printerName
     * @return users connected to printerName
     */
    public List<String> getUsersConnectedToPrinter(String printerName) {
        List<String> userNames = printersMap.entrySet().stream().filter(e -> {
            Optional<PrinterSnapshot> prt = findPrinterOnUser(e.getKey(), printerName);
            return prt.isPresent() && prt.get().isConnected();
        }).map(e -> e.getKey()).collect(Collectors.toList());

        log.info("getUsersConnectedToPrinter: {}", userNames);

        return userNames;
    }

    /**
     * Add a printer for a user.
     * 
     * Adds a printer for the user. If the printer is already set, will replace
     * the printer snapshot.
     * 
     * @param userName
     * @param printerSnapshot
     */
    public void addPrinterForUser(String userName, PrinterSnapshot printerSnapshot) {
        // computeIfAbsent creates the list atomically, so two first adds for a user share one
        // list.
        List<PrinterSnapshot> printerList = printersMap.computeIfAbsent(userName, k -> new ArrayList<>());

        synchronized (printerList) {
            int indexOfSamePrinter = -1;

            for (int i = 0; i < printerList.size(); i++) {

                // Matches by printer name. For example, with [A, B], a new snapshot for B replaces
                // index 1 and keeps the order, while a snapshot for C is appended at index 2.
                if (printerList.get(i).getPrinterName().equals(printerSnapshot.getPrinterName())) {
                    indexOfSamePrinter = i;
                    break;
                }
            }

            if (indexOfSamePrinter == -1) {

                printerList.add(printerSnapshot);
            }
            else {
                printerList.set(indexOfSamePrinter, printerSnapshot);
            }
        }
    }

    /**
     * Remove a printer for a user.
     * 
     * Removes a printer for the user.
     * 
     * @param userName
     * @param printerName
     * @return removed printer
     */
    public PrinterSnapshot removePrinterForUser(String userName, String printerName) {

        PrinterSnapshot ps = null;

        // The user must be registered first; for an unknown user the list is null and
        // synchronizing on it throws NullPointerException.
        List<PrinterSnapshot> printerList = printersMap.get(userName);

        synchronized (printerList) {
            for (Iterator<PrinterSnapshot> iter = printerList.iterator(); iter
                    .hasNext();) {

                PrinterSnapshot candidate = iter.next();

                if (printerName.equals(candidate.getPrinterName())) {
                    ps = candidate;
                    iter.remove();
                    break;
                }
            }
        }

        // Logs the removed printer's connected state, or "not present!" when no printer had that
        // name.
        log.info("removePrinterForUser {} - {}: {}", userName, printerName,
                ps == null ? "not present!" : ps.isConnected());

        return ps;
    }

    public Optional<PrinterSnapshot> findPrinterOnUser(String userName, String printerName) {

        List<PrinterSnapshot> printerList = printersMap.get(userName);

        // The search runs under the list lock so concurrent adds or removals can't change the list
        // mid-stream; an unknown user throws as in removePrinterForUser.
        synchronized (printerList) {
            return printerList.stream()
                    .filter(ps -> printerName.equals(ps.getPrinterName())).findFirst();
        }
    }
}
