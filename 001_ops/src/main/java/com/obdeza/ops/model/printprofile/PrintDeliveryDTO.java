/*
 * Pairs an output delivery value with a fold program name; the package-private fields are reached
 * through Lombok accessors.
 */
package com.obdeza.ops.model.printprofile;

import com.syveno.publisher.client.data.setting.definition.OutputDelivery;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class PrintDeliveryDTO {
    OutputDelivery.Value outputDelivery;
    String foldProgramName;
}
