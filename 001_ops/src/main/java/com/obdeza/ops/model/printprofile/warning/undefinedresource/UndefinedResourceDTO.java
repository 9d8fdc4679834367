package com.obdeza.ops.model.printprofile.warning.undefinedresource;

import com.obdeza.ops.omens.model.type.UndefinedResourceContextType;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

/**
 * Information about the warning context to show information to the customer
 *
 *
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class UndefinedResourceDTO implements Serializable {
	/** Name of the printer */
	private String printerName;
	/** Message to display as "Number of copies modified : There is no more media available in magazines. Maximum is..." */
	private String label;
	/** Context of the warning */
	private UndefinedResourceContextType contextType;
	/** Open settings button	 */
	private UndefinedResourceButton okButton;
	/** Reset button	 */
	private UndefinedResourceButton cancelButton;
}
