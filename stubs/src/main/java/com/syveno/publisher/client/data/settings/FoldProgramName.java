// Stand-in for the missing printing SDK: the name of the fold program chosen for folded delivery (immutable).
package com.syveno.publisher.client.data.settings;

import java.io.Serializable;

public class FoldProgramName implements Serializable {

    private final String value;

    public FoldProgramName(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /** The program name as shown to the user. */
    public String getValueName() {
        return value;
    }
}
