package com.obdeza.ops.model.printprofile;

import com.obdeza.ops.model.JobInfoDTO;
import com.obdeza.ops.model.printprofile.warning.undefinedresource.UndefinedResourceDTO;

import java.util.List;

import lombok.Data;

/**
 * This class contains result data after rePrint is requested.
 */
@Data
public class RePrintReply {
	
	/**
	 * Fields have no access modifier, so they are package-visible besides Lombok's accessors.
	 */
	List<JobInfoDTO> jobInfoDTO;
    String jobId;
    UndefinedResourceDTO undefinedResourceDTO;

}
