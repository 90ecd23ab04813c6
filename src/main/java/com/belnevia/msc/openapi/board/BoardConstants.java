/*
 * Holds a single board id constant, BOARD_DIARY, set to 1.
 */
package com.belnevia.msc.openapi.board;

public class BoardConstants {

  public static final long BOARD_DIARY = 1;

}
