/*
 * Serializable template descriptor that pairs a name and uid with a print profile and document
 * properties. The two hand-written constructors derive the temporary flag from the name. The
 * Lombok constructors and setters store the flag exactly as passed.
 */
package com.obdeza.ops.model;

import com.obdeza.ops.model.document.properties.DocumentPropertiesDTO;
import com.obdeza.ops.model.printprofile.PrintProfileLite;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class TemplateDTO implements Serializable {

    private static final String STELUTZA = "*";

    private boolean isTemporary = false;
    private String templateName;
    private String uid;
    private PrintProfileLite printProfileLite;
    private DocumentPropertiesDTO documentPropertiesDTO;
    private boolean isDefault = false;
    private boolean isError = false;

    public TemplateDTO(String templateName, PrintProfileLite printProfileLite, String uid) {
        this.templateName = templateName;
        this.printProfileLite = printProfileLite;
        this.uid = uid;
        // A name ending in an asterisk, such as "Draft*", marks the template temporary, while
        // "Draft" does not. A null name throws a NullPointerException here.
        this.isTemporary = isTemporaryTemplate(templateName);
    }

    public TemplateDTO(String templateName, PrintProfileLite printProfileLite, String uid, boolean isDefault) {
        this.templateName = templateName;
        this.printProfileLite = printProfileLite;
        this.uid = uid;
        this.isTemporary = isTemporaryTemplate(templateName);
        this.isDefault = isDefault;
    }

    /**
     * Calling the templateName setter later does not recompute isTemporary.
     */
    public boolean isTemporaryTemplate(String templateName) {
        return templateName.endsWith(STELUTZA);
    }
}
