/*
 * Carries the outcome of hot folder checks: a list of pending file names plus duplicate-name,
 * duplicate-path, invalid-path and invalid-template flags. Lombok's @Data skips the accessors
 * written by hand here and adds equals, hashCode and toString.
 */
package com.obdeza.ops.model.printerpreferences;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The all-arguments constructor takes the fields in declaration order: the list first, then the
 * four flags from name to template.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class HotFolderWarnings {
	
	/**
	 * Starts null, not empty, so readers must check for null before iterating; every flag starts
	 * false.
	 */
	private List<String> warningPendingFiles = null;

    private boolean warningDuplicateName = false;
    private boolean warningDuplicatePath = false;
    private boolean warningInvalidPath = false;
    
    private boolean warningInvalidTemplate = false;

	public List<String> getWarningPendingFiles() {
		return warningPendingFiles;
	}

	public boolean isWarningDuplicateName() {
		return warningDuplicateName;
	}

	public boolean isWarningDuplicatePath() {
		return warningDuplicatePath;
	}

	public boolean isWarningInvalidPath() {
		return warningInvalidPath;
	}

	public boolean isWarningInvalidTemplate() {
		return warningInvalidTemplate;
	}
	
	public void setWarningPendingFiles(final List<String> warningPendingFiles) {
		this.warningPendingFiles = warningPendingFiles;
	}

	public void setWarningDuplicateName(final boolean warningDuplicateName) {
		this.warningDuplicateName = warningDuplicateName;
	}

	public void setWarningDuplicatePath(final boolean warningDuplicatePath) {
		this.warningDuplicatePath = warningDuplicatePath;
	}

	public void setWarningInvalidPath(final boolean warningInvalidPath) {
		this.warningInvalidPath = warningInvalidPath;
	}

	public void setWarningInvalidTemplate(final boolean warningInvalidTemplate) {
		this.warningInvalidTemplate = warningInvalidTemplate;
	}
    
}
