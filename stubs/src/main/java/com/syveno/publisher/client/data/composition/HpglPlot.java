// Stand-in for the missing printing SDK: reads the strokes and extent of an HP-GL or HP-GL/2 plot.
package com.syveno.publisher.client.data.composition;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.Path2D;
import java.awt.geom.PathIterator;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * A minimal HP-GL reader. It follows IN, SP, PU, PD, PA and PR with their coordinate lists
 * (separated by ',' or white space, ended by ';' or the next instruction) in plotter units, and
 * skips every other instruction with its parameters (LB up to its ETX terminator, PE up to ';',
 * quoted strings whole), escape sequences and PJL lines. Scaling (SC, IP), rotation (RO) and pen
 * widths are not applied. Strokes start with pen 1; pen 0 draws nothing. The last input window (IW,
 * reset by IN) clips the whole plot: its extent and its rendering.
 */
final class HpglPlot {

    /** Plotter units: 0.025 mm. */
    static final double UNITS_PER_INCH = 1016;

    private static final int ESC = 27;
    private static final int ETX = 3;
    /** Drawn line width: 0.35 mm, the HP-GL/2 default pen width. */
    private static final double PEN_WIDTH = 14;
    /** HP-GL/2 default palette of pens 0 to 7; higher pen numbers reuse pens 1 to 7. */
    private static final Color[] PALETTE = {Color.WHITE, Color.BLACK, Color.RED, Color.GREEN, Color.YELLOW,
        Color.BLUE, Color.MAGENTA, Color.CYAN};
    /** Instructions a plot may open with. */
    private static final Set<String> OPENING = Set.of("IN", "DF", "BP", "PS", "SP", "PU", "PD", "PA", "PR",
        "IP", "SC", "RO", "PG", "CO", "NP", "PC", "PW", "WU", "LT", "VS");
    private static final Set<String> HPGL2_ONLY = Set.of("BP", "PS", "NP", "PC", "PW", "WU", "PE", "MC", "QL", "CR");

    private final InputStream in;
    private int peeked = -2;
    private boolean hpgl2;
    private final Map<Integer, Path2D.Float> strokes = new TreeMap<>();
    private double minX = Double.MAX_VALUE;
    private double minY = Double.MAX_VALUE;
    private double maxX = -Double.MAX_VALUE;
    private double maxY = -Double.MAX_VALUE;
    private double[] numbers = new double[64];
    private double x;
    private double y;
    private int pen = 1;
    private boolean penDown;
    private boolean relative;
    private boolean drawing;
    private Rectangle2D window;

    private HpglPlot(InputStream in) {
        this.in = in;
    }

    /**
     * True when the head of a file, past escape sequences, PJL lines and white space, opens like a
     * plot: an HP-GL/2 escape or a known instruction.
     */
    static boolean looksLikeHpgl(byte[] head) {
        HpglPlot plot = new HpglPlot(new ByteArrayInputStream(head));
        try {
            int c;
            while ((c = plot.read()) == ESC || c == '@' || c == ';' || c >= 0 && Character.isWhitespace(c)) {
                if (c == ESC) {
                    plot.skipEscape();
                } else if (c == '@') {
                    plot.skipPast('\n');
                }
            }
            return plot.hpgl2 || isLetter(c) && OPENING.contains(mnemonic(c, plot.read()));
        } catch (IOException e) {
            return false;
        }
    }

    /** Reads the whole plot; a plot that draws nothing cannot be interpreted. */
    static HpglPlot read(File file) throws IOException {
        try (InputStream in = new BufferedInputStream(new FileInputStream(file), 1 << 16)) {
            HpglPlot plot = new HpglPlot(in);
            plot.parse();
            if (plot.window != null) {
                plot.minX = Math.max(plot.minX, plot.window.getMinX());
                plot.minY = Math.max(plot.minY, plot.window.getMinY());
                plot.maxX = Math.min(plot.maxX, plot.window.getMaxX());
                plot.maxY = Math.min(plot.maxY, plot.window.getMaxY());
            }
            if (plot.strokes.isEmpty() || plot.minX > plot.maxX || plot.minY > plot.maxY) {
                throw new IOException("The plot draws nothing: " + file.getName());
            }
            return plot;
        }
    }

    /** True when the plot uses HP-GL/2 (its escape or an instruction only HP-GL/2 has). */
    boolean isHpgl2() {
        return hpgl2;
    }

    /** Width of the drawn strokes' extent in plotter units (at least 1). */
    double getWidth() {
        return Math.max(1, maxX - minX);
    }

    double getHeight() {
        return Math.max(1, maxY - minY);
    }

    /** Draws the strokes on white, the extent filling the image, at the given dots per inch. */
    BufferedImage render(double dpi) {
        double scale = dpi / UNITS_PER_INCH;
        BufferedImage image = new BufferedImage((int) Math.max(1, Math.ceil(getWidth() * scale)),
            (int) Math.max(1, Math.ceil(getHeight() * scale)), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        try {
            g.setColor(Color.WHITE);
            g.fillRect(0, 0, image.getWidth(), image.getHeight());
            g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            g.transform(new AffineTransform(scale, 0, 0, -scale, -minX * scale, maxY * scale));
            if (window != null) {
                g.clip(window);
            }
            g.setStroke(new BasicStroke((float) Math.max(PEN_WIDTH, 1 / scale), BasicStroke.CAP_ROUND,
                BasicStroke.JOIN_ROUND));
            strokes.forEach((number, path) -> {
                g.setColor(PALETTE[(number - 1) % (PALETTE.length - 1) + 1]);
                g.draw(path);
            });
        } finally {
            g.dispose();
        }
        return image;
    }

    /**
     * Writes the plot's strokes cut by the given fractions of its extent from each side (left and
     * right of its width, top and bottom of its height) to target: an HP-GL plot (HP-GL/2 when this
     * one is) whose input window is the rest.
     */
    void writeCropped(File target, double left, double top, double right, double bottom) throws IOException {
        StringBuilder out = new StringBuilder(hpgl2 ? "\u001B%-1B" : "").append("IN;IW")
            .append(number(minX + left * getWidth())).append(',').append(number(minY + bottom * getHeight())).append(',')
            .append(number(maxX - right * getWidth())).append(',').append(number(maxY - top * getHeight())).append(';');
        double[] point = new double[6];
        strokes.forEach((penNumber, path) -> {
            out.append("SP").append(penNumber).append(';');
            for (PathIterator it = path.getPathIterator(null); !it.isDone(); it.next()) {
                String op = it.currentSegment(point) == PathIterator.SEG_MOVETO ? "PU" : "PD";
                out.append(op).append(number(point[0])).append(',').append(number(point[1])).append(';');
            }
        });
        Files.writeString(target.toPath(), out.append("PU;SP0;"), StandardCharsets.ISO_8859_1);
    }

    private static String number(double value) {
        return BigDecimal.valueOf(Math.round(value * 100) / 100.0).stripTrailingZeros().toPlainString();
    }

    private void parse() throws IOException {
        int c;
        while ((c = nextInstruction()) >= 0) {
            int c2 = peek();
            if (!isLetter(c2)) {
                continue;
            }
            read();
            String op = mnemonic(c, c2);
            hpgl2 |= HPGL2_ONLY.contains(op);
            switch (op) {
                case "LB" -> skipPast(ETX);
                case "PE" -> skipPast(';');
                default -> execute(op, readNumbers());
            }
        }
    }

    private void execute(String op, int count) {
        switch (op) {
            case "IN" -> {
                x = 0;
                y = 0;
                penDown = false;
                relative = false;
                drawing = false;
                window = null;
            }
            case "IW" -> window = count < 4 ? null : new Rectangle2D.Double(Math.min(numbers[0], numbers[2]),
                Math.min(numbers[1], numbers[3]), Math.abs(numbers[2] - numbers[0]), Math.abs(numbers[3] - numbers[1]));
            case "SP" -> {
                pen = count > 0 ? (int) numbers[0] : 0;
                drawing = false;
            }
            case "PU" -> {
                penDown = false;
                drawing = false;
                moveThrough(count);
            }
            case "PD" -> {
                penDown = true;
                moveThrough(count);
            }
            case "PA" -> {
                relative = false;
                moveThrough(count);
            }
            case "PR" -> {
                relative = true;
                moveThrough(count);
            }
            default -> {
            }
        }
    }

    /** Moves through the coordinate pairs read, drawing while the pen is down. */
    private void moveThrough(int count) {
        for (int i = 0; i + 1 < count; i += 2) {
            double nx = relative ? x + numbers[i] : numbers[i];
            double ny = relative ? y + numbers[i + 1] : numbers[i + 1];
            if (penDown && pen > 0) {
                Path2D.Float path = strokes.computeIfAbsent(pen, p -> new Path2D.Float());
                if (!drawing) {
                    path.moveTo(x, y);
                    extend(x, y);
                    drawing = true;
                }
                path.lineTo(nx, ny);
                extend(nx, ny);
            }
            x = nx;
            y = ny;
        }
    }

    private void extend(double px, double py) {
        minX = Math.min(minX, px);
        maxX = Math.max(maxX, px);
        minY = Math.min(minY, py);
        maxY = Math.max(maxY, py);
    }

    /** Skips to the first letter of the next instruction; -1 at the end. */
    private int nextInstruction() throws IOException {
        int c;
        while ((c = read()) >= 0) {
            if (c == ESC) {
                skipEscape();
            } else if (c == '@') {
                skipPast('\n');
            } else if (isLetter(c)) {
                return c;
            }
        }
        return -1;
    }

    /** Skips an escape sequence (ESC E, ESC%-1B, ESC%-12345X, ...); ESC%...B enters HP-GL/2. */
    private void skipEscape() throws IOException {
        int c1 = read();
        if (c1 < '!' || c1 > '/') {
            return;
        }
        int c;
        while ((c = read()) >= 0 && (c < '@' || c > '^')) {
            // parameter characters
        }
        hpgl2 |= c1 == '%' && c == 'B';
    }

    /** Reads the numeric parameters of an instruction into {@link #numbers}; returns how many. */
    private int readNumbers() throws IOException {
        int count = 0;
        StringBuilder number = new StringBuilder();
        while (true) {
            int c = peek();
            if (c >= '0' && c <= '9' || c == '-' || c == '+' || c == '.') {
                number.setLength(0);
                do {
                    number.append((char) read());
                    c = peek();
                } while (c >= '0' && c <= '9' || c == '.');
                if (count == numbers.length) {
                    numbers = Arrays.copyOf(numbers, count * 2);
                }
                try {
                    numbers[count++] = Double.parseDouble(number.toString());
                } catch (NumberFormatException e) {
                    count--;
                }
            } else if (c == ',' || Character.isWhitespace(c)) {
                read();
            } else if (c == '"') {
                read();
                skipPast('"');
            } else {
                if (c == ';') {
                    read();
                }
                return count;
            }
        }
    }

    private void skipPast(int terminator) throws IOException {
        int c;
        while ((c = read()) >= 0 && c != terminator) {
            // skipped
        }
    }

    private static boolean isLetter(int c) {
        return c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z';
    }

    private static String mnemonic(int c1, int c2) {
        return new String(new char[] {Character.toUpperCase((char) c1), Character.toUpperCase((char) c2)});
    }

    private int peek() throws IOException {
        if (peeked == -2) {
            peeked = in.read();
        }
        return peeked;
    }

    private int read() throws IOException {
        int c = peek();
        peeked = -2;
        return c;
    }
}
