// Stand-in for the missing printing SDK: adds a printer's banner page to a print request.
package com.syveno.publisher.client.logic.banner;

import com.syveno.publisher.client.data.composition.ComposedJob;
import com.syveno.publisher.client.data.composition.PrintRequest;
import com.syveno.publisher.client.data.preferences.BannerPreferences;
import com.syveno.publisher.client.data.settings.BannerSettings;
import com.syveno.publisher.client.logic.context.PublisherContextManager;
import com.syveno.util.Log;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.imageio.ImageIO;

public final class BannerHelper {
    /** Resolution of the banner page, dots an inch. */
    private static final int DPI = 72;

    private BannerHelper() {
    }

    /**
     * Builds the banner page (a TIFF of the banner preferences' page size, in the job's banner
     * orientation and alignment: the company logo and name, then the job's lines labelled by the
     * banner's layout resources) and gives it to the request; nothing to do when the banner is off.
     */
    public static void commitBannerDataToPrintRequest(PrintRequest request, String printerName) {
        ComposedJob job = request.getJob();
        BannerSettings settings = job.getJobSpecification().getBannerSettings();
        if (!settings.isBannerEnabled()) {
            return;
        }
        BannerPreferences preferences = PublisherContextManager.getInstance(printerName).getUserPrinterPreferences().getBannerPreferences();
        Map<String, String> labels = settings.getLayoutResources() == null ? Map.of() : settings.getLayoutResources().getTranslations();
        Date now = new Date();
        Map<String, Object> lines = new LinkedHashMap<>();
        lines.put("banner.tiff.head.printer", printerName);
        lines.put("banner.tiff.head.job", job.getJobName());
        lines.put("banner.tiff.head.documents", job.getDocNumber());
        lines.put("banner.tiff.head.notes", settings.getNotes() == null ? "" : settings.getNotes());
        lines.put("banner.tiff.user", request.getJobOwner().getName());
        lines.put("banner.tiff.totalpages", request.getNumberOfPages());
        lines.put("banner.tiff.date", DateFormat.getDateInstance().format(now));
        lines.put("banner.tiff.time", DateFormat.getTimeInstance().format(now));

        boolean letter = preferences != null && preferences.getPageSize() == BannerPreferences.PageSize.Letter;
        int shortEdge = letter ? DPI * 85 / 10 : DPI * 210 * 10 / 254;
        int longEdge = letter ? DPI * 11 : DPI * 297 * 10 / 254;
        boolean landscape = settings.getOrientation() == BannerSettings.Orientation.Landscape;
        BufferedImage page = new BufferedImage(landscape ? longEdge : shortEdge, landscape ? shortEdge : longEdge,
                BufferedImage.TYPE_BYTE_BINARY);
        Graphics2D g = page.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, page.getWidth(), page.getHeight());
        g.setColor(Color.BLACK);
        g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 12));
        int y = DPI / 2;
        if (preferences != null && preferences.getCompanyLogoPath() != null && new File(preferences.getCompanyLogoPath()).isFile()) {
            try {
                BufferedImage logo = ImageIO.read(new File(preferences.getCompanyLogoPath()));
                if (logo != null) {
                    int width = Math.min(logo.getWidth(), page.getWidth() / 3);
                    int height = logo.getHeight() * width / Math.max(1, logo.getWidth());
                    g.drawImage(logo, x(settings, page, width), y, width, height, null);
                    y += height + DPI / 4;
                }
            } catch (IOException e) {
                Log.logError(BannerHelper.class, "Banner logo not read", e);
            }
        }
        if (preferences != null && preferences.getCompanyName() != null) {
            y = line(g, settings, page, preferences.getCompanyName(), y);
        }
        for (Map.Entry<String, Object> line : lines.entrySet()) {
            y = line(g, settings, page, labels.getOrDefault(line.getKey(), line.getKey()) + ": " + line.getValue(), y);
        }
        g.dispose();
        try (ByteArrayOutputStream tiff = new ByteArrayOutputStream()) {
            ImageIO.write(page, "tiff", tiff);
            request.setBannerPage(tiff.toByteArray());
        } catch (IOException e) {
            Log.logError(BannerHelper.class, "Banner page not made", e);
        }
    }

    private static int line(Graphics2D g, BannerSettings settings, BufferedImage page, String text, int y) {
        int height = g.getFontMetrics().getHeight();
        g.drawString(text, x(settings, page, g.getFontMetrics().stringWidth(text)), y + height);
        return y + height * 3 / 2;
    }

    /** Where a thing this wide starts on the page for the banner's alignment (left by default). */
    private static int x(BannerSettings settings, BufferedImage page, int width) {
        int margin = DPI / 2;
        if (settings.getAlignment() == BannerSettings.Alignment.Right) {
            return page.getWidth() - margin - width;
        }
        return settings.getAlignment() == BannerSettings.Alignment.Center ? (page.getWidth() - width) / 2 : margin;
    }
}
