package com.syveno.publisher.client.extension;

/**
 * Checked exception, so every caller of getActionFactory or createButtonAction must catch or
 * declare it.
 */
public class LauncherPluginException extends java.lang.Exception {

  /**
   * Constructor
   */
  public LauncherPluginException() {

  }

  /**
   * Constructor
   * 
   * @param message
   */
  public LauncherPluginException(String message) {
    super(message);
  }

  /**
   * Constructor
   * 
   * @param cause
   */
  public LauncherPluginException(Throwable cause) {
    super(cause);
  }

  /**
   * Constructor with Message and Cause
   * 
   * @param message
   * @param cause
   */
  public LauncherPluginException(String message, Throwable cause) {
    super(message, cause);
  }

}
