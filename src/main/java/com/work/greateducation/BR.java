/*
 * Holds the single data-binding id constant _all, set to 0.
 */
package com.work.greateducation;

public class BR {
  public static final int _all = 0;
}
