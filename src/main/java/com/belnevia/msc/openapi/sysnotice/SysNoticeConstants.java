/*
 * Fixed string codes for three apps, one public constant each.
 */
package com.belnevia.msc.openapi.sysnotice;

public class SysNoticeConstants {

  /* MS客 */
  public final static String APP_MSC = "msc";

  /* MS平台 */
  public final static String APP_MSB = "msb";

  /* MS客CRM */
  public final static String APP_CRM = "msa";

}
