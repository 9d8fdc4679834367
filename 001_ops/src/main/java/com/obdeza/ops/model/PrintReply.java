/*
 * Pairs a JobInfoDTO with an UndefinedResourceDTO; Lombok generates the public accessors.
 */
package com.obdeza.ops.model;

import com.obdeza.ops.model.printprofile.warning.undefinedresource.UndefinedResourceDTO;

import lombok.Data;

@Data
public class PrintReply {
    JobInfoDTO jobInfo;
    UndefinedResourceDTO undefinedResource;
}
