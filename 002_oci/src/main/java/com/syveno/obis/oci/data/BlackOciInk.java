/*
 * Describes one fixed black toner as a CommonInk. Every getter returns a constant, so instances
 * hold no state and are interchangeable. The locale-aware description methods return null instead
 * of translated text, so callers wanting a description must use the locale-free variants, which
 * both return the same text.
 */
package com.syveno.obis.oci.data;

import com.syveno.common.api.resources.CommonColorant;
import com.syveno.common.api.resources.CommonInk;
import com.syveno.common.api.resources.CommonInkType;
import com.syveno.common.api.resources.CommonRgbColor;
import com.syveno.common.api.standards.CommonStandardColor;

import java.util.Locale;

/**
 * Represents an OCI accounting system toner.
 * 
 */
public class BlackOciInk implements CommonInk {
	
	/**
	 * @see com.syveno.common.api.resources.CommonInk#getId()
	 */
	public String getId() {		
		return ID;
	}

	/**
	 * @see com.syveno.common.api.resources.CommonInk#getShortDescription()
	 */
	public String getShortDescription() {
		return SHORT_DESCRIPTION;
	}

	/**
	 * @see com.syveno.common.api.resources.CommonInk#getLongDescription()
	 */
	public String getLongDescription() {
		return LONG_DESCRIPTION;
	}

	/**
	 * @see com.syveno.common.api.resources.CommonInk#getShortDescription(java.util.Locale)
	 */
	public String getShortDescription(Locale locale)
			throws UnsupportedOperationException {
		// Returns null for any locale, including the default one, so callers must handle a null
		// description.
		return null;
	}

	/**
	 * @see com.syveno.common.api.resources.CommonInk#getLongDescription(java.util.Locale)
	 */
	public String getLongDescription(Locale locale)
			throws UnsupportedOperationException {
		// Returns null regardless of locale, like the short-description variant.
		return null;
	}
	
	/**
	 * @see com.syveno.common.api.resources.CommonInk#getType()
	 */
	public CommonInkType getType() {			
		
		// The type is a fixed constant and does not depend on the colorant or description.
		return CommonInkType.CanonInk;
	}

	/**
	 * @see com.syveno.common.api.resources.CommonInk#getColorant()
	 */
	public CommonColorant getColorant() {
		return COLORANT;
	}

	/**
	 * @see com.syveno.common.api.resources.CommonInk#getColor()
	 */
	public CommonRgbColor getColor() {
		// Returns the same shared static color object on every call.
		return COLOR;
    }

	// the id
	private static final String ID = "marker-supply-black";
	
	// short description
	private static final String SHORT_DESCRIPTION = "Black";
	
	// long description
	private static final String LONG_DESCRIPTION = "Black";
	
	// colorant
	private static final CommonColorant COLORANT = CommonColorant.Black;
	
	// color
	private static final CommonRgbColor COLOR = CommonStandardColor.TonerPearlBlack;

}
