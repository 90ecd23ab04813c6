/*
 * Shared string keys, one for a menu and two for dictionaries.
 */
package com.belnevia.msc.openapi.mall;

public class MallConstants {
  public static final String MENU_AD = "mall-ad";

  public static final String DICT_CATEGORY = "pd.category";

  public static final String DICT_SPEC = "pd.spec";
}
