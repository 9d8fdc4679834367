package com.syveno.obis.printer.model;

import com.syveno.common.api.CommonPrintCapabilities;
import com.syveno.common.api.CommonPrintCapability;

// Base class for building the job capabilities. 
public abstract class ObisJobCapabilitiesBuilder {

   // A flag to determine whether the printer builder has an interactive workflow enabled or not.
   protected boolean interactiveWorkflowEnabled = false;
   // A flag to determine whether the printer builder workflow is locked or not.
   protected boolean workflowLocked = false;

   protected ObisJobCapabilitiesBuilder() {
   }

   
   /**
    * Only stored here, and nothing in this class reads either flag. Subclasses can read the
    * protected fields, which stay false until set.
    */
   public void setInteractiveWorkflowEnabled(final boolean enabled) {
      this.interactiveWorkflowEnabled = enabled;
   }

   
   public boolean isInteractiveWorkflowEnabled() {
      return this.interactiveWorkflowEnabled;
   }

   
   public void setWorkflowLocked(final boolean workflowLocked) {
      this.workflowLocked = workflowLocked;
   }

   
   public boolean isWorkflowLocked() {
      return workflowLocked;
   }

   
   public abstract CommonPrintCapability createJobCopiesCapability();

   
   public abstract CommonPrintCapability createJobCollateCapability();

   
   public abstract CommonPrintCapability createDocCopiesCapability();

   
   /**
    * Abstract, so each model decides its own workflow choices and can use both flags as input.
    */
   public abstract CommonPrintCapability createJobWorkflowCapability();

   // Extracts the individual capabilities into a CommonPrintCapabilities from the builder    
   public abstract CommonPrintCapabilities createJobCapabilities();

}
