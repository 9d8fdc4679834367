package com.syveno.publisher.client.extension;

/**
 * This interface allows manipulating job list in Launcher.
 */
public interface PluginJobManager {

  /**
   * @describes Returns the selected input list.
   * 
   * @return Selected input list.
   */
  public String[] getDocumentList();

  /**
   * The boolean result tells the caller whether the add took effect.
   */
  public boolean addDocument(String inputPath);
}
