// Stand-in for the missing printing SDK: the SDK's trace log, on java.util.logging.
package com.syveno.util;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.logging.FileHandler;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

/**
 * The SDK trace. {@link #init(String, int)} writes it to rotating files in the folder named by
 * {@code oce.proxima.log.path}, with the pattern and count of the {@code oce.proxima.util.TraceLogger.*}
 * properties.
 */
public final class Log {
    public static final Logger Trace = Logger.getLogger("com.syveno.util.Trace");

    private static Handler fileHandler;

    private Log() {
    }

    /**
     * @param level a java.util.logging level name; an unknown name keeps the current level
     * @param fileSize the size limit of one trace file, in bytes
     */
    public static synchronized void init(String level, int fileSize) {
        try {
            Trace.setLevel(Level.parse(level.trim().toUpperCase()));
        } catch (IllegalArgumentException | NullPointerException e) {
            Trace.warning("Unknown trace level '" + level + "', the level is left as it was");
        }
        String dir = System.getProperty("oce.proxima.log.path");
        if (dir == null) {
            return;
        }
        String pattern = System.getProperty("oce.proxima.util.TraceLogger.pattern", "tracePublisherClient-%g.log");
        int count = Integer.parseInt(System.getProperty("oce.proxima.util.TraceLogger.count", "5"));
        if (fileHandler != null) {
            Trace.removeHandler(fileHandler);
            fileHandler.close();
            fileHandler = null;
        }
        try {
            Files.createDirectories(Paths.get(dir));
            FileHandler handler = new FileHandler(new File(dir, pattern).getPath(), Math.max(fileSize, 0), Math.max(count, 1), true);
            handler.setFormatter(new SimpleFormatter());
            handler.setLevel(Level.ALL);
            fileHandler = handler;
            Trace.addHandler(handler);
        } catch (IOException | RuntimeException e) {
            Trace.warning("Cannot write the trace into " + dir + ": " + e.getMessage());
        }
    }

    /** Logs a step of the given source (an object or a class). */
    public static void logPhase(Object source, String phase, String detail) {
        Trace.info(name(source) + " - " + phase + ": " + detail);
    }

    public static void logError(Object source, String message, Throwable error) {
        Trace.log(Level.SEVERE, name(source) + " - " + message, error);
    }

    private static String name(Object source) {
        if (source == null) {
            return "";
        }
        return source instanceof Class ? ((Class<?>) source).getName() : source.getClass().getName();
    }
}
