// Stand-in for the missing printing SDK: works out the status of print specifications.
package com.syveno.publisher.client.logic.composition;

import com.syveno.publisher.client.data.composition.DocumentAttributes;
import com.syveno.publisher.client.data.specification.PrintSpecification;
import com.syveno.publisher.client.data.specification.SpecificationStatus;

import java.util.LinkedHashMap;
import java.util.Map;

public class DocumentStatusHelper {
    private final Map<PrintSpecification, DocumentAttributes> specifications;

    /** @param specifications each specification with the attributes of its document */
    public DocumentStatusHelper(Map<PrintSpecification, DocumentAttributes> specifications) {
        this.specifications = new LinkedHashMap<>(specifications);
    }

    /** The errors, warnings and infos of the specification(s) against the printer's restrictions. */
    public SpecificationStatus calculateSpecificationStatus(String printerName) {
        throw new UnsupportedOperationException("DocumentStatusHelper.calculateSpecificationStatus");
    }
}
