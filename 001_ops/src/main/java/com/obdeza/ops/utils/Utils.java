/*
 * Static helpers used across the service. They cover file-name checks, upload storage, recursive
 * deletion, and Base64 image encoding and decoding. They also handle printer address and queue
 * lookup, centring and scaling arithmetic, rotation signs, unit conversion by the user's
 * preference, and naming of reprinted jobs. The class cannot be instantiated. Its only shared
 * state is the SecureRandom instance and STORAGE_FOLDER, which is built once from a system
 * property when the class loads.
 */
package com.obdeza.ops.utils;

import com.obdeza.ops.service.JobCacheEntry;
import com.syveno.publisher.client.data.layout.RotationAppliedOnPrinter;
import com.syveno.publisher.client.data.resources.TranslationUtilities;
import com.syveno.publisher.client.data.server.QueueCapabilities;
import com.syveno.publisher.client.data.server.ServerConfiguration;
import com.syveno.publisher.client.data.server.SubmissionQueue;
import com.syveno.publisher.client.logic.context.PublisherContextManager;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.file.Files;
import java.nio.file.InvalidPathException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.xml.bind.DatatypeConverter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;
import org.springframework.web.multipart.MultipartFile;

@SuppressWarnings("java:S1192")
public class Utils {
	private static final Logger log = LoggerFactory.getLogger(Utils.class);

	public static final String EXPORT_EXTENSION = ".ojz";
	public static final String ARCHIVE_EXTENSION = ".zip";
	public static final String LOG_EXTENSION = ".log";
	public static final String REVERSE_PATH_DELIMETER = "\\";
	public static final String SPLIT_PAGE_SUFFIX = " - page";
	public static final String OCE_PUBLISHER_INSTALLATION_PATH = "oce.publisher.Installation.Path";
	public static final String OPSSERVER_FILES_FOLDER = "OPSServerFiles";
	/**
	 * SecureRandom is thread-safe, so one static instance serves all callers.
	 */
	private static final Random random = new SecureRandom();
	/**
	 * Evaluated once at class load, so the installation-path property must be set before Utils is
	 * first touched.
	 */
	public static final String STORAGE_FOLDER = System.getProperty(OCE_PUBLISHER_INSTALLATION_PATH) + File.separator
			+ OPSSERVER_FILES_FOLDER;

	private Utils() {

	}

	/**
	 * Both bounds are inclusive. For lower 3 and upper 5, nextInt(3) yields 0 to 2, and adding 3
	 * gives 3 to 5.
	 */
	public static int getRandomInterval(int lower, int upper) {
		return random.nextInt((upper - lower) + 1) + lower;
	}

	public static String getUserDir() {
		return System.getProperty("user.dir") + File.separator + OPSSERVER_FILES_FOLDER + File.separator;
	}

	public static boolean isDocumentFromArchivedFile(Map<UUID, String> documentNameMap, UUID parentFileUUID,
			UUID documentUUID) {
		// True when the document itself is in the map or, if it has a parent, when that parent
		// file is.
		return documentNameMap.containsKey(documentUUID)
				|| ((parentFileUUID != null && documentNameMap.containsKey(parentFileUUID)));
	}

	public static boolean isFileZip(String originalFilename) {
		return originalFilename != null && originalFilename.endsWith(ARCHIVE_EXTENSION);
	}

	public static boolean isFileOjz(String fileName) {
		return fileName != null && fileName.endsWith(EXPORT_EXTENSION);
	}

	public static boolean isFileOjzOrZip(final String originalFilename) {
		// The check is case-sensitive, so "plan.ZIP" is rejected.
		return originalFilename != null
				&& (originalFilename.endsWith(EXPORT_EXTENSION) || originalFilename.endsWith(ARCHIVE_EXTENSION));
	}

	/**
	 * Checks only path syntax, not existence. A null argument makes Paths.get throw
	 * NullPointerException, which is caught and reported as false.
	 */
	public static boolean isValidPath(final String path) {
		try {
			Paths.get(path);
		} catch (final InvalidPathException | NullPointerException ex) {
			return false;
		}
		return true;
	}

	public static boolean isValidAbsolutePath(final String path) {
		try {
			final Path p = Paths.get(path);
			return p.isAbsolute();
		} catch (final InvalidPathException | NullPointerException ex) {
			return false;
		}
	}

	/**
	 * Delete a directory recursively.
	 *
	 * @param file The directory to be deleted.
	 */
	public static void deleteDir(final File file) {
		// listFiles returns null for a plain file, so recursion stops there and the file is simply
		// deleted. A directory is deleted after its children are deleted.
		File[] contents = file.listFiles();
		if (contents != null) {
			for (File f : contents) {
				deleteDir(f);
			}
		}
		file.delete();
	}

	/**
	 * Builds a dotted-decimal string from the raw address bytes. If the host cannot be resolved,
	 * the error is logged and an empty string is returned.
	 */
	public static String getPrinterIP(String printerName) {
		StringBuilder printerIpName = new StringBuilder();
		InetAddress printerHost;
		try {
			printerHost = InetAddress.getByName(printerName);
			byte[] printerAddress = printerHost.getAddress();
			if (printerAddress.length > 0) {
				printerIpName.append(toUnsignedByte(printerAddress[0]) + "");
				for (int i = 1; i < printerAddress.length; i++) {
					printerIpName.append("." + toUnsignedByte(printerAddress[i]));
				}
			}
		} catch (UnknownHostException e) {
			log.error("Exception caught, cannot find host " + printerName + ": " + e);
		}
		return printerIpName.toString();
	}

	private static int toUnsignedByte(byte b) {
		// Java bytes are signed, so -64 becomes -64 + 256 = 192 for printing.
		return b < 0 ? b + 256 : b;
	}

	private static byte[] toByteArray(BufferedImage bi, String format) throws IOException {
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		ImageIO.write(bi, format, byteArrayOutputStream);
		return byteArrayOutputStream.toByteArray();
	}

	public static String convertBufferedImageToByte(BufferedImage image)  {
		String content = null;

		try {
			byte[] bytes;
			// Encodes as JPEG and then Base64. On an IOException, it logs the error and returns
			// null.
			bytes = toByteArray(image, "jpg");
			content = Base64.getEncoder().encodeToString(bytes);
		} catch (IOException e) {
			log.error("convertBufferedImageToByte error");
		}
		return content;
	}

	public static double calculateCenterPointOnAxis(double axisPoint, double lengthA, double lengthB) {
		// Offsets axisPoint by half the difference, rounded. For example, axisPoint 10, lengthA
		// 100 and lengthB 41 give 10 + round(29.5) = 40.
		return axisPoint + Math.round((lengthA - lengthB) / 2.0);
	}

	public static double calculateCenterPointOnAxis(double axisPoint, double lengthA, double lengthB, double moveForwards, double moveBackwards) {
		// The forward and backward moves shift the centre by half their difference. For example,
		// 10, 100, 40, 20, 0 gives 10 + 40 = 50.
		return axisPoint + Math.round((lengthA - lengthB + moveForwards - moveBackwards) / 2.0);
	}

	public static double getScaleBetweenTwoRectangles(double destHeight, double destWidth,
													  double srcHeight, double srcWidth) {
		// The smaller ratio fits the source inside the destination without distortion. For
		// example, a 100 by 200 destination and a 50 by 50 source give min(2, 4) = 2.
		return Math.min(destHeight / srcHeight, destWidth / srcWidth);
	}

	public static QueueCapabilities getDefaultCapabilitiesManager(final ServerConfiguration serverConfiguration) {
		SubmissionQueue queues[] = serverConfiguration.getSubmissionQueues();
		// Returns null when there are no queues; otherwise it uses the first queue, not
		// necessarily the default one.
		return (queues == null || queues.length == 0) ? null : queues[0].getQueueCapabilities();
	}

	public static String formatDate(Date date){
		// A new formatter is created per call because SimpleDateFormat is not thread-safe. It uses
		// the default locale and time zone.
		SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy, h:mm a");
		return formatter.format(date);
	}

	public static BufferedImage readBufferedImg(String data) {
		byte[] imageBytes = DatatypeConverter.parseBase64Binary(data);
		BufferedImage thumbnail;
		try {
			// ImageIO.read returns null instead of throwing when no reader recognises the bytes,
			// so callers may receive null.
			thumbnail = ImageIO.read(new ByteArrayInputStream(imageBytes));
		} catch (IOException e) {
			log.error("BufferedImage could not be read, therefore the thumbnail could not be resized: " + e.getMessage());
			throw new ThumbnailNotFoundException(e);
		}
		return thumbnail;
	}

	public static double getSignumForHShift(final RotationAppliedOnPrinter rotation) {
		double signum = 1;
		// Rotate0 and Rotate90 flip the horizontal shift; all other rotations keep it positive.
		if (rotation == RotationAppliedOnPrinter.Rotate90 || rotation == RotationAppliedOnPrinter.Rotate0) {
			signum = -1;
		}
		return signum;
	}

	public static double getSignumForVShift(final RotationAppliedOnPrinter rotation) {
		double signum = 1;
		// Rotate90 and Rotate180 flip the vertical shift; all other rotations keep it positive.
		if (rotation == RotationAppliedOnPrinter.Rotate90 || rotation == RotationAppliedOnPrinter.Rotate180) {
			signum = -1;
		}
		return signum;
	}

	public static float convertUnitToMetrics(final int unit) {
		float result;
		String metricsUnit = PublisherContextManager.getUserPreferences().getMetricsUnit();
		// Any preference other than exactly "Millimeter", including null, uses inches. Millimetre
		// values are truncated to a whole number, while inch values keep their fraction.
		if (Objects.equals(metricsUnit, "Millimeter"))
			result = TranslationUtilities.getMillimeterValue(unit).intValue();
		else
			result = TranslationUtilities.getInchValue(unit);

		return result;
	}

	public static int convertMetricsToUnit(final Number metricsValue, final int minUnitValue , final int maxUnitValue) {
		int result;
		String metricsUnit = PublisherContextManager.getUserPreferences().getMetricsUnit();
		// The same "Millimeter" test chooses the conversion, and both conversions receive the
		// allowed unit bounds.
		if (Objects.equals(metricsUnit, "Millimeter"))
			result = TranslationUtilities.getUnitValueFromMillimeterValue(metricsValue, minUnitValue, maxUnitValue);
		else
			result = TranslationUtilities.getUnitValueFromInchValue(metricsValue, minUnitValue, maxUnitValue);

		return result;
	}

	public static Path duplicateFileNewPath(String filePath,String newPath){
		Path file =  Paths.get(filePath);
		Path newFile =  Paths.get(newPath);
		String name = file.getFileName().toString();
		// The copy keeps the source file name inside newPath. Without REPLACE_EXISTING, an
		// existing target makes the copy fail; that failure is only logged, and the target path is
		// still returned.
		Path copiedFile = Paths.get(newFile.toString(), name);
		try {
			Files.copy(file,copiedFile);
		} catch (IOException ex ){
			log.error("error duplicating file:" + ex);
		}

		return copiedFile;
	}

	public static void copyStreamToPath(InputStream stream, Path path) throws IOException{
		// createDirectories also makes path itself a directory. REPLACE_EXISTING then lets the
		// copy replace that still-empty directory with the file.
		if (!Files.exists(path)){
			Files.createDirectories(path);
		}
		Files.copy(stream, path, StandardCopyOption.REPLACE_EXISTING);
	}


	public static String reprintName(String baseName, Map<UUID, JobCacheEntry> jobsCache){
		int nrOfPrinting = 0;
		for (JobCacheEntry jobCacheEntry : jobsCache.values()) {
			String name = jobCacheEntry.getJobInfoDTO().getName();
			// A job counts as an earlier reprint when its name contains the base name and has
			// exactly one more "(". The number is the largest found among such entries.
			// Example: Plan and Plan - (2) give Plan - (3).
			if (name.contains(baseName) && countOccurrences(name,"(") == countOccurrences(baseName,"(") + 1){
				nrOfPrinting = Math.max(nrOfPrinting, extractNumber(name));
			}

		}

		String newName =  baseName + " - (" + (nrOfPrinting + 1) + ")";

		return newName;
	}

	public static int extractNumber(String str) {
		// Returns the number in the last "(digits)" group, or 0 if there is none. For example,
		// "Plan - (2) (5)" gives 5.
		Pattern pattern = Pattern.compile("\\((\\d+)\\)");
		Matcher matcher = pattern.matcher(str);
		int lastNumber = 0;
		while (matcher.find()) {
			 lastNumber = Integer.parseInt(matcher.group(1));
		}
		return lastNumber;
	}

	public static int countOccurrences(String str, String subStr) {
		int count = 0;
		int fromIndex = 0;
		while ((fromIndex = str.indexOf(subStr, fromIndex)) != -1) {
			count++;
			// Advancing by one instead of by the substring's length counts overlapping matches.
			// For example, "aaa" contains "aa" twice.
			fromIndex++;
		}
		return count;
	}

	public static File getFile(MultipartFile multipartFile, String fileUUID){
		log.debug("upload file start --- " + multipartFile.getOriginalFilename());
		String filePath = STORAGE_FOLDER + File.separator + fileUUID + File.separator
				+ StringUtils.cleanPath(multipartFile.getOriginalFilename());
		Path uploadPath = Paths.get(filePath);
		Path uploadDir = Paths.get(STORAGE_FOLDER + File.separator + fileUUID).toAbsolutePath().normalize();
		// The normalised target must stay inside this upload's own folder. A name that resolves
		// elsewhere, such as one climbing out with "..", makes the method throw
		// IllegalArgumentException before anything is written.
		if (!uploadPath.toAbsolutePath().normalize().startsWith(uploadDir)) {
			log.error("uploadFile error: invalid file name " + multipartFile.getOriginalFilename());
			throw new IllegalArgumentException("Invalid file name: " + multipartFile.getOriginalFilename());
		}
		try {
			Utils.copyStreamToPath(multipartFile.getInputStream(), uploadPath);
		} catch (IOException e) {
			log.error("uploadFile error: " + e);
			throw new RuntimeException(e);
		}

		log.debug("upload file done / add doc  started --- " +  multipartFile.getOriginalFilename());
		return  new File(filePath);
	}

	public static <T> Predicate<T> distinctByKey(
			Function<? super T, Object> keyExtractor) {

		// The map belongs to this one predicate, so each call starts empty. Only the first element
		// seen for a key passes. ConcurrentHashMap lets parallel streams use it, but it rejects
		// null keys.
		Map<Object, Boolean> map = new ConcurrentHashMap<>();
		return t -> map.putIfAbsent(keyExtractor.apply(t), Boolean.TRUE) == null;
	}
}
