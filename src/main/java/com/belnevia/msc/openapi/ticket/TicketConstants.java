/*
 * Keys for ticket display attributes: button and share titles, share text, success lines and
 * failure details, each a plain dotted string.
 */
package com.belnevia.msc.openapi.ticket;

public class TicketConstants
{
  public static final String ATTR_BUTTON_TITLE = "button.title";
  public static final String ATTR_SHARE_TITLE = "share.title";
  public static final String ATTR_SHARE_TEXT = "share.text";
  public static final String ATTR_FAIL_INFOS = "fail.infos";
  public static final String ATTR_SUCC_INFO_PRIMARY = "succ.info.p";
  public static final String ATTR_SUCC_INFO_SECONDARY = "succ.info.s";
}
