// Stand-in for the missing printing SDK: where a roll is cut after a print.
package com.syveno.publisher.client.data.template;

public enum MediaSizeCutPolicy {
    CutToImageSize,
    CutToStandardSize
}
