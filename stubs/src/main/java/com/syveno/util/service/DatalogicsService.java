// Stand-in for the missing printing SDK: the service of the PDF library.
package com.syveno.util.service;

/** PDF work is handed to PDFBox, which needs no library start-up or shutdown. */
public class DatalogicsService implements Service {
    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }
}
