// Stand-in for the missing printing SDK: one rotation choice of the layout model.
package com.syveno.publisher.client.logic.service.model.layout;

public class RotationTileItem {
}
