/*
 * Flattens a ComposedJob into a serializable summary of a print job: id, name, notes, current and
 * maximum copy counts, collate and page-order settings, and the composed documents. The two
 * ComposedJob constructors fill the same fields, and the second one also stores a SubmitInfo.
 * Neither constructor sets toolTip, so it stays null unless a setter or the all-argument
 * constructor supplies it.
 */
package com.obdeza.ops.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.syveno.publisher.client.data.composition.ComposedDocument;
import com.syveno.publisher.client.data.composition.ComposedJob;
import com.syveno.publisher.client.data.setting.definition.ReverseOrder;

import java.io.Serializable;
import java.util.List;
import java.util.UUID;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.NonNull;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class JobInfoDTO implements Serializable {
    /**
     * Lombok adds a null check only in generated code such as the all-argument constructor and the
     * setter; the no-argument constructor leaves this field null.
     */
    @NonNull
    private UUID jobID;
    private String name;
    private String toolTip;
    private String notes;
    private int maxJobCopies;
    private int jobCopies;
    private JobSpec jobSpec;
    private SubmitInfo submitInfo;
    
    /**
     * Jackson leaves the documents out of JSON output.
     */
    @JsonIgnore
    private List<ComposedDocument> docs;
    
    /**
     * Every getter in each chain must return non-null, or this constructor throws
     * NullPointerException.
     */
    public JobInfoDTO(ComposedJob cj)
    {
    	jobID               = cj.getId();
    	name                = cj.getJobName();
    	maxJobCopies        = cj.getJobSpecification().getCopyCountRange().getMax();
    	jobCopies           = cj.getJobSpecification().getCopyCount();
    	notes               = cj.getJobInformation().getJobNotes();      
    	jobSpec             = new JobSpec();
    	jobSpec.setCollate(cj.getJobSpecification().getCollate());
    	// pageOrder is true only when the job's reverse-order value is Reverse. Any other value,
    	// for example the normal order, gives false.
    	jobSpec.setPageOrder(cj.getJobSpecification().getReverseOrder().getValue() == ReverseOrder.Value.Reverse);
    	docs                = cj.getComposedDocuments();
    }
    
    /**
     * Works like the single-argument constructor, but also stores the given SubmitInfo, which may
     * be null.
     */
    public JobInfoDTO(ComposedJob cj, SubmitInfo info)
    {
    	jobID               = cj.getId();
    	name                = cj.getJobName();
    	maxJobCopies        = cj.getJobSpecification().getCopyCountRange().getMax();
    	jobCopies           = cj.getJobSpecification().getCopyCount();
    	notes               = cj.getJobInformation().getJobNotes();      
    	jobSpec             = new JobSpec();
    	jobSpec.setCollate(cj.getJobSpecification().getCollate());
    	jobSpec.setPageOrder(cj.getJobSpecification().getReverseOrder().getValue() == ReverseOrder.Value.Reverse);
    	submitInfo          = info;
    	docs                = cj.getComposedDocuments();
    }
}
