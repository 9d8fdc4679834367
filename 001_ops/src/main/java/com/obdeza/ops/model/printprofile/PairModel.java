/*
 * Wraps a list of Pair objects in one Lombok data class with getters, setters and both
 * constructors.
 */
package com.obdeza.ops.model.printprofile;

import com.syveno.publisher.client.logic.service.model.media.Pair;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class PairModel {
    private List<Pair> pairList;
}
