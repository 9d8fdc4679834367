/*
 * Data holder for a media size: an untyped value, a caption, and roll sizes for manual feed.
 */
package com.obdeza.ops.model.printprofile;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class MediaSizeDTO {
    private Object value;
    private String caption;
    private List<RollSizeItem> manualFeedRollSizes;
}
