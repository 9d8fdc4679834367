/*
 * Answers questions about a named printer's settings and capabilities, and maps image alignments.
 * Most methods look up the printer's context through
 * PublisherContextManager.getInstance(printerName) and then read its server configuration. Some
 * read the default submission queue, while others read the first entry of getSubmissionQueues().
 * The methods share no state and need no call order; isOutputDeliveryTdt and getNewAlignment work
 * only on their argument.
 */
package com.obdeza.ops.utils;

import com.syveno.lombok.business.capabilities.Capability;
import com.syveno.lombok.business.capabilities.ConstrainedDiscreteValueRange;
import com.syveno.publisher.client.data.server.FolderFamily;
import com.syveno.publisher.client.data.server.HardwareConstraints;
import com.syveno.publisher.client.data.server.QueueCapabilities;
import com.syveno.publisher.client.data.server.ServerConfiguration;
import com.syveno.publisher.client.data.server.SubmissionQueue;
import com.syveno.publisher.client.data.setting.definition.OutputDelivery;
import com.syveno.publisher.client.data.setting.definition.StampMode;
import com.syveno.publisher.client.data.setting.traits.OutputDeliveryTraits;
import com.syveno.publisher.client.data.setting.traits.StampModeTraits;
import com.syveno.publisher.client.data.settings.ImageAlignment;
import com.syveno.publisher.client.logic.api.ContextManager;
import com.syveno.publisher.client.logic.context.PublisherContextManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SettingsHelper {
	/**
	 * A printer supports choosing a media source when either of these two values appears in its
	 * MediaSelection capability.
	 */
	private static final String REQUESTED_ROLL_FEEDER_NUMBER = "RequestedRollFeederNumber";
	private static final String REQUESTED_SHEET_FEEDER_NUMBER = "RequestedSheetFeederNumber";

	public static boolean isConnectedToIPF(final String printerName) {
		return PublisherContextManager.getInstance(printerName).isConnectedToIPFPrinter();
	}

	public static boolean isConnectedToPLC(final String printerName) {
		return PublisherContextManager.getInstance(printerName).isConnectedToPlcPrinter();
	}

	/**
	 * Only the first allowed range of the default queue's MediaSelection capability is read, and
	 * it is cast to a discrete value list. When that capability has no ranges the result is false.
	 */
	public static boolean isMediaSourceSupported(final String printerName) {
		ContextManager contextManager = PublisherContextManager.getInstance(printerName);
		ServerConfiguration serverConfiguration = contextManager.getServerConfiguration();
		Capability mediaSelection = serverConfiguration.getDefaultSubmissionQueue().getQueueCapabilities()
				.getCapabilitiesManager().getCapability("MediaSelection");

		if (mediaSelection.getAllowedRanges().length > 0) {
			ConstrainedDiscreteValueRange cdvr = (ConstrainedDiscreteValueRange) mediaSelection.getAllowedRanges()[0];
			List<String> values = new ArrayList<>(Arrays.asList(cdvr.getValues()));
			return (values.contains(REQUESTED_ROLL_FEEDER_NUMBER) || values.contains(REQUESTED_SHEET_FEEDER_NUMBER));
		}

		return false;
	}

	/**
	 * Uses the first submission queue rather than the default one, and returns null when the
	 * configuration lists no queues.
	 */
	public static HardwareConstraints getDefaultHardwareConstraints(final String printerName) {
		ContextManager contextManager = PublisherContextManager.getInstance(printerName);
		ServerConfiguration serverConfiguration = contextManager.getServerConfiguration();
		SubmissionQueue queues[] = serverConfiguration.getSubmissionQueues();
		return (queues == null || queues.length == 0) ? null : queues[0].getHardwareConstraints();
	}

	/**
	 * An Automatic delivery is resolved through its traits' default value, so Automatic counts as
	 * true only when that default is IntegratedReceivingTray.
	 */
	public static boolean isOutputDeliveryTdt(final OutputDelivery outputDelivery) {
		boolean result = outputDelivery.getValue() == OutputDelivery.Value.IntegratedReceivingTray;

		if (outputDelivery.getValue() == OutputDelivery.Value.Automatic) {
			result = ((OutputDeliveryTraits) outputDelivery.getSettingTraits()).getDefaultValue()
					== OutputDelivery.Value.IntegratedReceivingTray;
		}

		return result;
	}

	/**
	 * Both conditions must hold: the printer is a PLC connection and the default queue's hardware
	 * supports the OceFolder family.
	 */
	public static boolean shouldDisplayComplexDeliveryTile(final String printerName) {
		FolderFamily supportedFolderFamily = PublisherContextManager.getInstance(printerName)
				.getServerConfiguration().getDefaultSubmissionQueue().getHardwareConstraints()
				.getSupportedFolderFamily();
		boolean isConnectedToPLCPrinter = SettingsHelper.isConnectedToPLC(printerName);

		return isConnectedToPLCPrinter && supportedFolderFamily == FolderFamily.OceFolder;
	}

	public static boolean shouldShownStampingTile(final String printerName) {
		boolean isShown = false;
		SubmissionQueue queues[] = PublisherContextManager.getInstance(printerName).getServerConfiguration()
				.getSubmissionQueues();
		// With no queues, the tile stays hidden. Otherwise a StampMode setting is created from the
		// first queue's capabilities, and its traits decide whether Custom is supported.
		if (queues != null && queues.length != 0) {
			QueueCapabilities capabilities = queues[0].getQueueCapabilities();

			StampMode mode = (StampMode) (capabilities.createSetting(StampMode.class));

			isShown = ((StampModeTraits) mode.getSettingTraits()).isValueSupported(StampMode.Value.Custom);
		}

		return isShown;
	}

	/**
	 * Collapses each position to its horizontal part. For example, TopLeftOfImage becomes
	 * LeftOfImage and TopOfImage becomes CenterOfImage. Any value not listed, such as Automatic,
	 * maps to Automatic.
	 */
	public static ImageAlignment getNewAlignment(ImageAlignment alignment) {
		ImageAlignment result;

		switch (alignment) {
		case LeftOfImage:
		case BottomLeftOfImage:
		case TopLeftOfImage:
			result = ImageAlignment.LeftOfImage;
			break;

		case RightOfImage:
		case TopRightOfImage:
		case BottomRightOfImage:
			result = ImageAlignment.RightOfImage;
			break;

		case BottomOfImage:
		case TopOfImage:
		case CenterOfImage:
			result = ImageAlignment.CenterOfImage;
			break;

		default:
			result = ImageAlignment.Automatic;
		}

		return result;
	}
}
