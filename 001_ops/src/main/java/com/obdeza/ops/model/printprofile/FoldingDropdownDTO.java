/*
 * Pairs a list of dropdown options with the currently selected option; nothing checks that the
 * selection appears in the list.
 */
package com.obdeza.ops.model.printprofile;

import java.util.List;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class FoldingDropdownDTO {
    private List<String> dropdown;
    private String selected;

    public List<String> getDropdown() {
        return this.dropdown;
    }
    public String getSelected() {
        return this.selected;
    }

}
