/*
 * Serializable record of one ink on a printer: its display colour as RGBA components, identity and
 * type, fill level, and warning and error flags. Values come in through the all-argument
 * constructor and can later be changed one at a time through setters. Because a constructor is
 * written out, Lombok's @Data adds no constructor of its own, so every instance needs all twelve
 * values up front.
 */
package com.obdeza.ops.model;

import com.syveno.publisher.client.data.feedback.InkType;

import java.io.Serializable;

import lombok.Data;

@Data
public class InkStatusModel implements Serializable {
    /**
     * Fields have package access, so classes in this package can read and write them without going
     * through the accessors.
     */
    String printerName;
    String inkName;
    /**
     * The colour components are stored as given, with no check that they fall in any range.
     */
    int red;
    int green;
    int blue;
    int alpha;
    
    String inkId;
    /**
     * This field is not transient, so Java serialization of an instance only succeeds if the
     * InkType value is itself serializable.
     */
    InkType inkType;
    
    /**
     * The level is stored unchecked; the class places no bound on it.
     */
    int level;
    /**
     * The warning and error flags are set independently, so both, either or neither may be true.
     */
    boolean warning;
    boolean error;
    String colorant;

    public InkStatusModel(final String printerName, final String inkName, final int red, final int green, final int blue, final int alpha, final String inkId, final InkType inkType, final int level, final boolean warning, final boolean error, final String colorant) {
        this.printerName = printerName;
        this.inkName = inkName;
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
        this.inkId = inkId;
        this.inkType = inkType;
        this.level = level;
        this.warning = warning;
        this.error = error;
        this.colorant = colorant;
    }

    public String getPrinterName() {
        return printerName;
    }

    public String getInkName() {
        return inkName;
    }

    public int getRed() {
        return red;
    }

    public int getGreen() {
        return green;
    }

    public int getBlue() {
        return blue;
    }

    public int getAlpha() {
        return alpha;
    }

    public String getInkId() {
        return inkId;
    }

    public InkType getInkType() {
        return inkType;
    }

    public int getLevel() {
        return level;
    }

    public boolean isWarning() {
        return warning;
    }

    public boolean isError() {
        return error;
    }

    public String getColorant() {
        return colorant;
    }

	public void setPrinterName(final String printerName) {
		this.printerName = printerName;
	}

	public void setInkName(final String inkName) {
		this.inkName = inkName;
	}

	public void setRed(final int red) {
		this.red = red;
	}

	public void setGreen(final int green) {
		this.green = green;
	}

	public void setBlue(final int blue) {
		this.blue = blue;
	}

	public void setAlpha(final int alpha) {
		this.alpha = alpha;
	}

	public void setInkId(final String inkId) {
		this.inkId = inkId;
	}

	public void setInkType(final InkType inkType) {
		this.inkType = inkType;
	}

	public void setLevel(final int level) {
		this.level = level;
	}

	public void setWarning(final boolean warning) {
		this.warning = warning;
	}

	public void setError(final boolean error) {
		this.error = error;
	}

	public void setColorant(final String colorant) {
		this.colorant = colorant;
	}
}
