/*
 * Entry point through which a plugin, given a launcher context, supplies the factory for its
 * toolbar action.
 */
package com.syveno.publisher.client.extension;

public interface LauncherPlugin {

  public LauncherActionFactory getActionFactory(LauncherPluginContext context)
      throws LauncherPluginException;

}
