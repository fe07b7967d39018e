/*
 * Gives each bindable variable name a fixed integer id, and InnerBrLookup in DataBinderMapperImpl
 * maps ids 0 to 6 back to these same names.
 */
package de.brivonex.hirmershopping;

public class BR {
  public static final int _all = 0;

  public static final int buttonColor = 1;

  public static final int isVersionStringVisible = 2;

  public static final int item = 3;

  public static final int presenter = 4;

  public static final int versionString = 5;

  public static final int welcomeText = 6;
}
