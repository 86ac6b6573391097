/*
 * Exposes a custom permission name as a string constant for code to reference.
 */
package com.quarerel.mingpianzanlike;

public final class Manifest {

  public static final class permission {
    public static final String mipushReceivePermission = "com.quarerel.mingpianzanlike.permission.MIPUSH_RECEIVE";
  }
}
