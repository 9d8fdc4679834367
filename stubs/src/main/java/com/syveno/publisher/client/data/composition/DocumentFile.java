// Stand-in for the missing printing SDK: reads, splits, renders and crops a document's file.
package com.syveno.publisher.client.data.composition;

import com.syveno.lombok.business.settings.SettingUnits;
import org.apache.pdfbox.io.MemoryUsageSetting;
import org.apache.pdfbox.multipdf.Splitter;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.rendering.ImageType;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageReadParam;
import javax.imageio.ImageReader;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.metadata.IIOMetadataFormatImpl;
import javax.imageio.stream.ImageInputStream;
import javax.imageio.stream.ImageOutputStream;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The file work of interpretation, splitting, thumbnails and crop on one document file, handed on
 * to PDFBox (PDF), javax.imageio (TIFF, PNG, JPEG) and {@link HpglPlot} (HP-GL).
 * <p>
 * Sizes are in SDK units (72000 an inch), in the page's upright orientation (a PDF page's /Rotate
 * applied). A PDF page is its media box: sizes, rendering and crop fractions all refer to it; a crop
 * box is only reported ({@link #getInitialCropBox()}), and a crop sets both boxes of the copy. A
 * raster page is its pixels at the file's resolution, or {@link #DEFAULT_RASTER_DPI}. An HP-GL plot
 * is one page, the extent of its strokes within its input window.
 */
public final class DocumentFile {

    /** The formats the stand-in interprets. */
    public enum Format {
        PDF,
        TIFF,
        PNG,
        JPEG,
        HPGL
    }

    /** Resolution of a raster file that states none. */
    public static final double DEFAULT_RASTER_DPI = 72;

    private static final double UNITS_PER_INCH = SettingUnits.UNITS_PER_INCH;
    private static final double UNITS_PER_POINT = UNITS_PER_INCH / 72;
    /** Rendering lowers the resolution to keep an image within this many pixels. */
    private static final double MAX_PIXELS = 16_000_000;
    private static final int HEAD_LENGTH = 4096;
    /** A PDF header may appear anywhere in the first 1024 bytes (as {@link PdfFileHandler} reads it). */
    private static final int PDF_HEADER_WINDOW = 1024;
    private static final String SPLIT_PAGE_SUFFIX = " - page ";

    private final File file;
    private final Format format;
    private final String emulation;
    private final PageAttributes[] pages;
    private final Rectangle2D initialCropBox;
    private final HpglPlot plot;

    private DocumentFile(File file, Format format, String emulation, PageAttributes[] pages,
            Rectangle2D initialCropBox, HpglPlot plot) {
        this.file = file;
        this.format = format;
        this.emulation = emulation;
        this.pages = pages;
        this.initialCropBox = initialCropBox;
        this.plot = plot;
    }

    /**
     * Recognises the file's format by its first bytes and reads its pages.
     *
     * @throws IOException when the file cannot be read or is not an interpretable document
     */
    public static DocumentFile read(File file) throws IOException {
        Format format = detect(file);
        if (format == null) {
            throw new IOException("Not an interpretable document: " + file.getName());
        }
        return switch (format) {
            case PDF -> readPdf(file);
            case HPGL -> {
                HpglPlot plot = HpglPlot.read(file);
                yield new DocumentFile(file, format, plot.isHpgl2() ? "HPGL2" : "HPGL", new PageAttributes[] {
                    new PageAttributes(Math.round(plot.getWidth() * UNITS_PER_INCH / HpglPlot.UNITS_PER_INCH),
                        Math.round(plot.getHeight() * UNITS_PER_INCH / HpglPlot.UNITS_PER_INCH))}, null, plot);
            }
            default -> readRaster(file, format);
        };
    }

    public Format getFormat() {
        return format;
    }

    /** The emulation name: PDF, TIFF, PNG, JPEG, HPGL or HPGL2. */
    public String getEmulation() {
        return emulation;
    }

    /** Each page's upright size in SDK units. */
    public PageAttributes[] getPages() {
        return pages.clone();
    }

    /**
     * The first PDF page's crop box when it differs from its media box, else null: in SDK units,
     * from the upright page's top left corner.
     */
    public Rectangle2D getInitialCropBox() {
        return initialCropBox == null ? null : (Rectangle2D) initialCropBox.clone();
    }

    /**
     * The first page as an RGB image without alpha at the given dots per inch (lowered for an image
     * beyond 16 million pixels). A caller wanting a pixel size divides it by the page size in inches.
     */
    public BufferedImage renderFirstPage(double dpi) throws IOException {
        double pixels = pages[0].getWidth() * dpi / UNITS_PER_INCH * (pages[0].getHeight() * dpi / UNITS_PER_INCH);
        if (pixels > MAX_PIXELS) {
            dpi *= Math.sqrt(MAX_PIXELS / pixels);
        }
        switch (format) {
            case PDF -> {
                try (PDDocument pdf = loadPdf(file)) {
                    PDPage page = pdf.getPage(0);
                    page.setCropBox(page.getMediaBox());
                    return new PDFRenderer(pdf).renderImage(0, (float) (dpi / 72), ImageType.RGB);
                }
            }
            case HPGL -> {
                return plot.render(dpi);
            }
            default -> {
                int width = (int) Math.max(1, Math.round(pages[0].getWidth() * dpi / UNITS_PER_INCH));
                int height = (int) Math.max(1, Math.round(pages[0].getHeight() * dpi / UNITS_PER_INCH));
                BufferedImage source;
                try (ImageInputStream in = ImageIO.createImageInputStream(file)) {
                    ImageReader reader = rasterReader(in, format);
                    try {
                        ImageReadParam param = reader.getDefaultReadParam();
                        int step = (int) Math.max(1, Math.min(reader.getWidth(0) / (2.0 * width),
                            reader.getHeight(0) / (2.0 * height)));
                        param.setSourceSubsampling(step, step, 0, 0);
                        source = reader.read(0, param);
                    } finally {
                        reader.dispose();
                    }
                }
                BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
                Graphics2D g = image.createGraphics();
                try {
                    g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
                    g.drawImage(source, 0, 0, width, height, Color.WHITE, null);
                } finally {
                    g.dispose();
                }
                return image;
            }
        }
    }

    /**
     * Writes each page of a PDF to its own file "&lt;name&gt; - page N.pdf" (the name without its
     * .pdf extension, N from 1) in the folder, which is created when missing.
     *
     * @return the files written, in page order
     */
    public List<File> splitPages(File folder) throws IOException {
        if (format != Format.PDF) {
            throw new IllegalStateException("Only a PDF is split into pages: " + file.getName());
        }
        Files.createDirectories(folder.toPath());
        String name = file.getName();
        String base = name.toLowerCase().endsWith(".pdf") ? name.substring(0, name.length() - 4) : name;
        List<File> files = new ArrayList<>();
        try (PDDocument pdf = loadPdf(file)) {
            List<PDDocument> parts = new Splitter().split(pdf);
            for (int i = 0; i < parts.size(); i++) {
                File part = new File(folder, base + SPLIT_PAGE_SUFFIX + (i + 1) + ".pdf");
                try (PDDocument document = parts.get(i)) {
                    document.save(part);
                }
                files.add(part);
            }
        }
        return files;
    }

    /**
     * Writes a copy cropped by the given fractions of the upright page cut from each side (left
     * and right of its width, top and bottom of its height) to target: a PDF with each page's
     * media and crop box set to the rest, a raster image in its own format and resolution, an HP-GL
     * plot clipped to the rest.
     *
     * @throws IllegalArgumentException when a fraction is negative or nothing would be left
     */
    public void crop(File target, double left, double top, double right, double bottom) throws IOException {
        if (!(left >= 0 && top >= 0 && right >= 0 && bottom >= 0 && left + right < 1 && top + bottom < 1)) {
            throw new IllegalArgumentException("Crop fractions out of range: " + left + ", " + top + ", "
                + right + ", " + bottom);
        }
        switch (format) {
            case PDF -> cropPdf(target, new double[] {top, right, bottom, left});
            case HPGL -> plot.writeCropped(target, left, top, right, bottom);
            default -> cropRaster(target, left, top, right, bottom);
        }
    }

    private void cropPdf(File target, double[] cut) throws IOException {
        try (PDDocument pdf = loadPdf(file)) {
            for (PDPage page : pdf.getPages()) {
                // Side i of the unrotated page (top, right, bottom, left) shows as upright side i + k.
                int k = rotation(page) / 90;
                double top = cut[k % 4];
                double right = cut[(1 + k) % 4];
                double bottom = cut[(2 + k) % 4];
                double left = cut[(3 + k) % 4];
                PDRectangle media = page.getMediaBox();
                float width = media.getWidth();
                float height = media.getHeight();
                PDRectangle rest = new PDRectangle((float) (media.getLowerLeftX() + left * width),
                    (float) (media.getLowerLeftY() + bottom * height), (float) ((1 - left - right) * width),
                    (float) ((1 - top - bottom) * height));
                page.setMediaBox(rest);
                page.setCropBox(rest);
            }
            pdf.setAllSecurityToBeRemoved(true);
            pdf.save(target);
        }
    }

    private void cropRaster(File target, double left, double top, double right, double bottom) throws IOException {
        Files.deleteIfExists(target.toPath());
        try (ImageInputStream in = ImageIO.createImageInputStream(file);
             ImageOutputStream out = ImageIO.createImageOutputStream(target)) {
            ImageReader reader = rasterReader(in, format);
            ImageWriter writer = ImageIO.getImageWriter(reader);
            try {
                writer.setOutput(out);
                int count = reader.getNumImages(true);
                if (count > 1) {
                    writer.prepareWriteSequence(null);
                }
                for (int i = 0; i < count; i++) {
                    IIOImage image = reader.readAll(i, null);
                    BufferedImage whole = (BufferedImage) image.getRenderedImage();
                    int x0 = (int) Math.round(left * whole.getWidth());
                    int y0 = (int) Math.round(top * whole.getHeight());
                    int x1 = Math.max(x0 + 1, (int) Math.round((1 - right) * whole.getWidth()));
                    int y1 = Math.max(y0 + 1, (int) Math.round((1 - bottom) * whole.getHeight()));
                    image.setRenderedImage(whole.getSubimage(x0, y0, x1 - x0, y1 - y0));
                    image.setThumbnails(null);
                    if (count > 1) {
                        writer.writeToSequence(image, null);
                    } else {
                        writer.write(null, image, null);
                    }
                }
                if (count > 1) {
                    writer.endWriteSequence();
                }
            } finally {
                writer.dispose();
                reader.dispose();
            }
        }
    }

    private static Format detect(File file) throws IOException {
        byte[] head;
        try (InputStream in = new FileInputStream(file)) {
            head = in.readNBytes(HEAD_LENGTH);
        }
        String text = new String(head, StandardCharsets.ISO_8859_1);
        if (text.startsWith("II*\0") || text.startsWith("MM\0*")) {
            return Format.TIFF;
        } else if (text.startsWith("\u0089PNG")) {
            return Format.PNG;
        } else if (text.startsWith("\u00ff\u00d8\u00ff")) {
            return Format.JPEG;
        } else if (text.substring(0, Math.min(text.length(), PDF_HEADER_WINDOW)).contains("%PDF-")) {
            return Format.PDF;
        }
        return HpglPlot.looksLikeHpgl(head) ? Format.HPGL : null;
    }

    private static DocumentFile readPdf(File file) throws IOException {
        try (PDDocument pdf = loadPdf(file)) {
            if (pdf.getNumberOfPages() == 0) {
                throw new IOException("The PDF has no pages: " + file.getName());
            }
            PageAttributes[] pages = new PageAttributes[pdf.getNumberOfPages()];
            for (int i = 0; i < pages.length; i++) {
                PDPage page = pdf.getPage(i);
                long width = Math.round(page.getMediaBox().getWidth() * UNITS_PER_POINT);
                long height = Math.round(page.getMediaBox().getHeight() * UNITS_PER_POINT);
                pages[i] = rotation(page) % 180 == 0 ? new PageAttributes(width, height) : new PageAttributes(height, width);
            }
            return new DocumentFile(file, Format.PDF, "PDF", pages, cropBox(pdf.getPage(0)), null);
        }
    }

    /** The page's crop box in the upright page from its top left corner, null when it is the media box. */
    private static Rectangle2D cropBox(PDPage page) {
        PDRectangle media = page.getMediaBox();
        PDRectangle crop = page.getCropBox();
        double x = crop.getLowerLeftX() - media.getLowerLeftX();
        double y = media.getUpperRightY() - crop.getUpperRightY();
        double w = crop.getWidth();
        double h = crop.getHeight();
        double pageWidth = media.getWidth();
        double pageHeight = media.getHeight();
        if (Math.abs(x) < 0.01 && Math.abs(y) < 0.01 && Math.abs(w - pageWidth) < 0.01 && Math.abs(h - pageHeight) < 0.01) {
            return null;
        }
        double[] upright = switch (rotation(page)) {
            case 90 -> new double[] {pageHeight - y - h, x, h, w};
            case 180 -> new double[] {pageWidth - x - w, pageHeight - y - h, w, h};
            case 270 -> new double[] {y, pageWidth - x - w, h, w};
            default -> new double[] {x, y, w, h};
        };
        return new Rectangle2D.Double(upright[0] * UNITS_PER_POINT, upright[1] * UNITS_PER_POINT,
            upright[2] * UNITS_PER_POINT, upright[3] * UNITS_PER_POINT);
    }

    /** The page's /Rotate as 0, 90, 180 or 270 (clockwise). */
    private static int rotation(PDPage page) {
        int rotation = (page.getRotation() % 360 + 360) % 360;
        return rotation - rotation % 90;
    }

    private static PDDocument loadPdf(File file) throws IOException {
        return PDDocument.load(file, MemoryUsageSetting.setupMixed(64L << 20));
    }

    private static DocumentFile readRaster(File file, Format format) throws IOException {
        try (ImageInputStream in = ImageIO.createImageInputStream(file)) {
            ImageReader reader = rasterReader(in, format);
            try {
                PageAttributes[] pages = new PageAttributes[reader.getNumImages(true)];
                for (int i = 0; i < pages.length; i++) {
                    double[] dpi = resolution(reader.getImageMetadata(i));
                    pages[i] = new PageAttributes(Math.round(reader.getWidth(i) * UNITS_PER_INCH / dpi[0]),
                        Math.round(reader.getHeight(i) * UNITS_PER_INCH / dpi[1]));
                }
                if (pages.length == 0) {
                    throw new IOException("The image file holds no image: " + file.getName());
                }
                return new DocumentFile(file, format, format.name(), pages, null, null);
            } finally {
                reader.dispose();
            }
        }
    }

    private static ImageReader rasterReader(ImageInputStream in, Format format) throws IOException {
        Iterator<ImageReader> readers = ImageIO.getImageReadersByFormatName(format.name().toLowerCase());
        if (in == null || !readers.hasNext()) {
            throw new IOException("No reader for " + format);
        }
        ImageReader reader = readers.next();
        reader.setInput(in);
        return reader;
    }

    /** Horizontal and vertical dots per inch from the standard metadata's pixel sizes (mm). */
    private static double[] resolution(IIOMetadata metadata) {
        double[] dpi = {DEFAULT_RASTER_DPI, DEFAULT_RASTER_DPI};
        if (metadata == null || !metadata.isStandardMetadataFormatSupported()) {
            return dpi;
        }
        Element root = (Element) metadata.getAsTree(IIOMetadataFormatImpl.standardMetadataFormatName);
        String[] names = {"HorizontalPixelSize", "VerticalPixelSize"};
        for (int i = 0; i < 2; i++) {
            NodeList nodes = root.getElementsByTagName(names[i]);
            if (nodes.getLength() > 0) {
                try {
                    double millimetres = Double.parseDouble(((Element) nodes.item(0)).getAttribute("value"));
                    if (millimetres > 0 && Double.isFinite(millimetres)) {
                        dpi[i] = 25.4 / millimetres;
                    }
                } catch (NumberFormatException e) {
                    // keeps the default
                }
            }
        }
        return dpi;
    }
}
