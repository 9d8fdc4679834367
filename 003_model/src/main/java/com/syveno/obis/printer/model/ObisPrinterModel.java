package com.syveno.obis.printer.model;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public enum ObisPrinterModel {
  
   ColorWave600("com.syveno.obis.printer.model.cw600.CW600CapabilitiesBuilderFactory");
   
   private final ObisCapabilitiesBuilderFactory factory;
   /**
    * As a compile-time constant, this string can be used from the constructor, which runs before
    * the other static fields are set. The logger below cannot.
    */
   private static final String PRINTER_MODEL_CREATION_FAILED = "Failed to create the printer model - ";
   private static final Logger logger = LogManager.getLogger(ObisPrinterModel.class);
   
   ObisPrinterModel(String factoryClassName) {
      // Instantiate the appropriate factory class so we can delegate method calls to that concrete object
      try {
         Class<? extends ObisCapabilitiesBuilderFactory> factoryClass = Class.forName(factoryClassName)
                                                                             .asSubclass(ObisCapabilitiesBuilderFactory.class);
         // Class.newInstance needs an accessible no-argument constructor on the named class. One
         // instance is made per constant and shared by every caller of the create methods below.
         factory = factoryClass.newInstance();       
      } catch(ClassNotFoundException e) {
         String msg = logCreationFailed(e);
         // An Error here stops the enum from initializing, so every later use of ObisPrinterModel
         // fails as well.
         throw new Error(msg, e);
      } catch (ClassCastException e) {
         String msg = logCreationFailed(e);
         throw new Error(msg, e);
      } catch(IllegalAccessException be) {
         String msg = logCreationFailed(be);
         throw new Error(msg, be);
      } catch(InstantiationException ie) {
         String msg = logCreationFailed(ie);
         throw new Error(msg, ie);
      }
   }
   
   //create a Job capabilities builder for the specified instance of enum 
   public ObisJobCapabilitiesBuilder createJobCapabilitiesBuilder() {
      return factory.createJobCapabilitiesBuilder();
   }
   
   //create a Drawing capabilities builder for the specified instance of enum
   public ObisDrawingCapabilitiesBuilder createDrawingCapabilitiesBuilder() {
      return factory.createDrawingCapabilitiesBuilder();
   }
   
   //create a Layout capabilities builder for the specified instance of enum
   public ObisLayoutCapabilitiesBuilder createLayoutCapabilitiesBuilder() {
	  return factory.createLayoutCapabilitiesBuilder();
   }
   
   //create a Rendering capabilities builder for the specified instance of enum
   public ObisRenderingCapabilitiesBuilder createRenderingCapabilitiesBuilder() {
      return factory.createRenderingCapabilitiesBuilder();
   }

   private static final String logCreationFailed(Exception ex){
      // A null exception message shows up as the text "null".
      String msg = PRINTER_MODEL_CREATION_FAILED + ex.getMessage();
      // the static logger is not yet initialized while the enum constants are being constructed
      Logger log = logger != null ? logger : LogManager.getLogger(ObisPrinterModel.class);
      log.error(msg);
      return msg;
   }
}
