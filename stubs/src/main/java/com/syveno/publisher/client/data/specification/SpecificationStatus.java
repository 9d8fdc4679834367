// Stand-in for the missing printing SDK: the errors, warnings and infos found for a print specification.
package com.syveno.publisher.client.data.specification;

import java.util.ArrayList;
import java.util.List;

public class SpecificationStatus {

    /** Error* constants are errors, Warning* warnings, Info* infos. */
    public enum StatusType {
        ErrorFoldPackageWidth,
        WarningClip,
        WarningEmptyMediaSource,
        WarningFileIsProtectedAndMultipage,
        WarningLegendDetectionFailed,
        WarningLegendNotOnTop,
        WarningMediaNotLoaded,
        WarningMediaSizeNotLoaded,
        WarningMediaTypeNotLoaded,
        WarningScaleFactorTooBig,
        WarningScaleOutOfMaxRange,
        WarningScaleOutOfMinRange,
        WarningUndefined
    }

    private final List<StatusType> status = new ArrayList<>();

    public SpecificationStatus() {
    }

    public SpecificationStatus(SpecificationStatus other) {
        status.addAll(other.status);
    }

    public void addStatus(StatusType type) {
        status.add(type);
    }

    /** The statuses in the order they were added. */
    public List<StatusType> getStatus() {
        return status;
    }

    public boolean hasError() {
        return has("Error");
    }

    public boolean hasWarning() {
        return has("Warning");
    }

    public boolean hasInfo() {
        return has("Info");
    }

    private boolean has(String prefix) {
        return status.stream().anyMatch(s -> s.name().startsWith(prefix));
    }
}
