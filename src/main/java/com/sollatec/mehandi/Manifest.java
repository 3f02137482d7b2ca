/*
 * Holds the app's push-message permission name as a single constant.
 */
package com.sollatec.mehandi;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.tattoo.design.permission.C2D_MESSAGE";
  }
}
