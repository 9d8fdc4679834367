/*
 * Lombok data holder pairing a clip flag for each edge with a rectangle for each edge, plus two
 * end rectangles.
 */
package com.obdeza.ops.model;

import com.syveno.publisher.client.logic.service.Rect;
import lombok.Data;

@Data
public class ClippingDTO {

    /**
     * For boolean fields named with an is prefix, Lombok generates isClipLeft() and setClipLeft(),
     * not setIsClipLeft().
     */
    private boolean isClipLeft;
    private boolean isClipRight;
    private boolean isClipTop;
    private boolean isClipBottom;
    private boolean isClipped;
    /**
     * Each rectangle starts as an all-zero Rect, so it is not null until a setter replaces it.
     */
    private Rect clipLeftRect = new Rect(0.0, 0.0, 0.0, 0.0);
    private Rect clipRightRect = new Rect(0.0, 0.0, 0.0, 0.0);
    private Rect clipTopRect = new Rect(0.0, 0.0, 0.0, 0.0);
    private Rect clipBottomRect = new Rect(0.0, 0.0, 0.0, 0.0);
    private Rect clipRightEndRect = new Rect(0.0, 0.0, 0.0, 0.0);
    private Rect clipLeftEndRect = new Rect(0.0, 0.0, 0.0, 0.0);

}
