/*
 * Holds string keys for the parttime module as public static final fields: menu identifiers, a
 * category key, attribute keys and dictionary keys, so callers share one spelling of each.
 */
package com.belnevia.msc.openapi.parttime;

/**
 * Parttime模块常量
 */
public class ParttimeConstants {
  /**
   * Menu keys; MENU_PT_SERVICE lacks the pt- prefix that the other two carry.
   */
  public static final String MENU_PT_SERVICE="service";
  public static final String MENU_PT_SECKILL="pt-seckill";
  public static final String MENU_PT_GOD="pt-god";
  
  /**
   * pt category
   */
  public static final String PT_CATEGORY="pt.category";
  
  /**
   * 属性key
   */
  public static final String ATTR_DIFFICULTY = "difficulty";
  public static final String ATTR_INDUSTRY = "industry";
  public static final String ATTR_SALARY = "salary";
  public static final String ATTR_PHRASE = "phrase";
  public static final String ATTR_BD_NAME = "name.bd";
  public static final String ATTR_ASSIST_NAME = "name.assist";
  public static final String ATTR_FREE_REFRESH = "free.refresh";
  public static final String ATTR_MATCHED_SCORE = "m.score";
  public static final String ATTR_MATCHED_ITEMS = "m.items";
  
  public static final String DICT_PR_CATEGORY = "pr.category";
  /**
   * Same string as PT_CATEGORY, so code using either constant refers to one key.
   */
  public static final String DICT_CATEGORY = "pt.category";
  public static final String DICT_TAG = "parttime.tag";
  public static final String DICT_STAG = "parttime.stag";
  public static final String DICT_CONTACT = "parttime.contact";
  
  /**
   * 字典_投诉举报
   */
  public static final String DICT_TIPOFF = "complain.type";
  
}
