package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.configuration;

import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.emulation.Emulation;
import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.finishing.Finishing;
import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.image.Image;
import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.job.JobSettings;
import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.layout.Layout;
import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.media.MediaSelection;
import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.queue.PrintQueue;
import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.rendering.Rendering;
import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.stamping.Stamping;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Root element holding nine parts. They are written in propOrder: Queue, EmulationCaps,
 * FinishingCaps, Image, Job, Layout, Media, Rendering, Stamping. Reordering propOrder changes the
 * output order. A mapped field missing from propOrder makes JAXB context creation fail.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "queue", "emulationCaps", "finishingCaps",
		"image", "job", "layout", "media", "rendering", "stamping" })
@XmlRootElement(name = "PrinterConfiguration")
public class PrinterConfiguration {

	// All nine elements are marked required, but that only shapes the schema. A part missing from
	// an unmarshalled document leaves its field null, and every getter here can return null.
	@XmlElement(name = "Queue", required = true)
	protected PrintQueue queue;
	// The XML names come from these annotations, not from the field types. EmulationCaps holds an
	// Emulation, FinishingCaps a Finishing, Queue a PrintQueue, Job a JobSettings and Media a
	// MediaSelection. Renaming a class therefore leaves the elements unchanged.
	@XmlElement(name = "EmulationCaps", required = true)
	protected Emulation emulationCaps;
	@XmlElement(name = "FinishingCaps", required = true)
	protected Finishing finishingCaps;
	@XmlElement(name = "Image", required = true)
	protected Image image;
	@XmlElement(name = "Job", required = true)
	protected JobSettings job;
	@XmlElement(name = "Layout", required = true)
	protected Layout layout;
	@XmlElement(name = "Media", required = true)
	protected MediaSelection media;
	@XmlElement(name = "Rendering", required = true)
	protected Rendering rendering;
	@XmlElement(name = "Stamping", required = true)
	protected Stamping stamping;

	/**
	 * Gets the value of the queue property.
	 * 
	 * @return possible object is {@link PrintQueue }
	 * 
	 */
	public PrintQueue getQueue() {
		// Each getter returns the held part itself, so changes made to it show up in this
		// configuration and in its next marshal.
		return queue;
	}

	/**
	 * Sets the value of the queue property.
	 * 
	 * @param value
	 *            allowed object is {@link PrintQueue }
	 * 
	 */
	public void setQueue(PrintQueue value) {
		this.queue = value;
	}

	/**
	 * Gets the value of the emulationCaps property.
	 * 
	 * @return possible object is {@link Emulation }
	 * 
	 */
	public Emulation getEmulationCaps() {
		return emulationCaps;
	}

	/**
	 * Sets the value of the emulationCaps property.
	 * 
	 * @param value
	 *            allowed object is {@link Emulation }
	 * 
	 */
	public void setEmulationCaps(Emulation value) {
		this.emulationCaps = value;
	}

	/**
	 * Gets the value of the finishingCaps property.
	 * 
	 * @return possible object is {@link Finishing }
	 * 
	 */
	public Finishing getFinishingCaps() {
		return finishingCaps;
	}

	/**
	 * Sets the value of the finishingCaps property.
	 * 
	 * @param value
	 *            allowed object is {@link Finishing }
	 * 
	 */
	public void setFinishingCaps(Finishing value) {
		this.finishingCaps = value;
	}

	/**
	 * Gets the value of the image property.
	 * 
	 * @return possible object is {@link Image }
	 * 
	 */
	public Image getImage() {
		return image;
	}

	/**
	 * Sets the value of the image property.
	 * 
	 * @param value
	 *            allowed object is {@link Image }
	 * 
	 */
	public void setImage(Image value) {
		this.image = value;
	}

	/**
	 * Gets the value of the job property.
	 * 
	 * @return possible object is {@link JobSettings }
	 * 
	 */
	public JobSettings getJob() {
		return job;
	}

	/**
	 * Sets the value of the job property.
	 * 
	 * @param value
	 *            allowed object is {@link JobSettings }
	 * 
	 */
	public void setJob(JobSettings value) {
		this.job = value;
	}

	/**
	 * Gets the value of the layout property.
	 * 
	 * @return possible object is {@link Layout }
	 * 
	 */
	public Layout getLayout() {
		return layout;
	}

	/**
	 * Sets the value of the layout property.
	 * 
	 * @param value
	 *            allowed object is {@link Layout }
	 * 
	 */
	public void setLayout(Layout value) {
		this.layout = value;
	}

	/**
	 * Gets the value of the media property.
	 * 
	 * @return possible object is {@link MediaSelection }
	 * 
	 */
	public MediaSelection getMedia() {
		return media;
	}

	/**
	 * Sets the value of the media property.
	 * 
	 * @param value
	 *            allowed object is {@link MediaSelection }
	 * 
	 */
	public void setMedia(MediaSelection value) {
		this.media = value;
	}

	/**
	 * Gets the value of the rendering property.
	 * 
	 * @return possible object is {@link Rendering }
	 * 
	 */
	public Rendering getRendering() {
		return rendering;
	}

	/**
	 * Sets the value of the rendering property.
	 * 
	 * @param value
	 *            allowed object is {@link Rendering }
	 * 
	 */
	public void setRendering(Rendering value) {
		this.rendering = value;
	}

	/**
	 * Gets the value of the stamping property.
	 * 
	 * @return possible object is {@link Stamping }
	 * 
	 */
	public Stamping getStamping() {
		return stamping;
	}

	/**
	 * Sets the value of the stamping property.
	 * 
	 * @param value
	 *            allowed object is {@link Stamping }
	 * 
	 */
	public void setStamping(Stamping value) {
		this.stamping = value;
	}
}
