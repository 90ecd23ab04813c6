/*
 * Defines string keys for employer credit and bd-prefixed attributes, plus a dictionary id for
 * required levels; the class holds only constants, no behavior.
 */
package com.belnevia.msc.openapi.employer;

public class EmployerConstants {

  public final static String ATTR_EMP_CREDIT_NAME = "emp.credit.name";
  public final static String ATTR_EMP_CREDIT_RANK = "emp.credit.rank";
  /**
   * 雇主信誉积分
   */
  public final static String ATTR_EMP_CREDIT = "emp.credit";
  public final static String ATTR_BD_MOBILE = "bd.mobile";
  public final static String ATTR_BD_NAME = "bd.name";

  /**
   * 雇主要求等级字典id
   */
  public final static String DICT_REQUIRE_LEVEL = "emp.require.level";
}
