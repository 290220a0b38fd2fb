package com.lx.common;

/**
 * A generated class to help with the binding between BR IDs and the
 * IDs in the resource files
 */
public class BR {
  /**
   * Id 0 is the data-binding id that signals every bindable property at once.
   */
  public static final int _all = 0;
}
