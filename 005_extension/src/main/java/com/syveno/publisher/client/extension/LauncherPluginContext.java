/*
 * Services the launcher gives a plugin when asking for its action factory: job-list access, a
 * logger, the locale and four pathname strings.
 */
package com.syveno.publisher.client.extension;

import java.util.Locale;
import java.util.logging.Logger;

public interface LauncherPluginContext {

  public PluginJobManager getPluginJobManager();

  public Logger getLogger();

  public Locale getLocale();

  public String getApplicationLibrariesPathname();

  public String getApplicationDataPathname();

  public String getTempPathname();

  public String getUserDataPathname();

}
