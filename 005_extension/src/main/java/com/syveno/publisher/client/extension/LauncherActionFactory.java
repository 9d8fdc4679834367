package com.syveno.publisher.client.extension;

import javax.swing.Action;

/**
 * Returned by LauncherPlugin.getActionFactory; gives the toolbar placement and the action for one
 * plugin button.
 */
public interface LauncherActionFactory {

  public enum PluginButtonToolbar {
    JobTracking, JobComposition, All
  };


  /**
   * @describes Indicates in which toolbar the plugin button will be added.
   * 
   */

  public PluginButtonToolbar getPluginButtonToolbar();

  /**
   * @describes Returns the action used to execute the plugin.
   * 
   */
  public Action createButtonAction() throws LauncherPluginException;

}
