/*
 * Lists the business object kinds with fixed integer codes 1 to 30 that stand for them on the
 * wire. getValue gives the code that is written, and findByValue turns a code that was read back
 * into a constant.
 */
package com.belnevia.msc.openapi.type;

import org.apache.thrift.TEnum;

public enum TBiz implements TEnum {
  USER(1),
  FILE(2),
  MSG(3),
  COMMENT(4),
  TWEET(5),
  QA(6),
  ECOM(7),
  ACTIVITY(8),
  VOTE(9),
  VOTE_ITEM(10),
  TOPIC(11),
  QA_REPLY(12),
  COURSE(13),
  POST(14),
  PARTTIME(15),
  EMPLOYER(16),
  RATE(17),
  PARTTIME_ORDER(18),
  TICKET(19),
  TICKET_ORDER(20),
  LOSTFOUND(21),
  BOARD(22),
  PRACTICE(23),
  PRACTICE_ORDER(24),
  QUESTION(25),
  ANSWER(26),
  TAG(27),
  PRODUCT(28),
  PRODUCT_ORDER(29),
  PT_BEST(30);

  private final int value;

  private TBiz(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  /**
   * Reverse lookup used when reading. Any code outside 1 to 30, such as 0 or 31, yields null
   * instead of an error, so TContent.read ends up with a null kind, which its write then leaves
   * out.
   */
  public static TBiz findByValue(int value) { 
    switch (value) {
      case 1:
        return USER;
      case 2:
        return FILE;
      case 3:
        return MSG;
      case 4:
        return COMMENT;
      case 5:
        return TWEET;
      case 6:
        return QA;
      case 7:
        return ECOM;
      case 8:
        return ACTIVITY;
      case 9:
        return VOTE;
      case 10:
        return VOTE_ITEM;
      case 11:
        return TOPIC;
      case 12:
        return QA_REPLY;
      case 13:
        return COURSE;
      case 14:
        return POST;
      case 15:
        return PARTTIME;
      case 16:
        return EMPLOYER;
      case 17:
        return RATE;
      case 18:
        return PARTTIME_ORDER;
      case 19:
        return TICKET;
      case 20:
        return TICKET_ORDER;
      case 21:
        return LOSTFOUND;
      case 22:
        return BOARD;
      case 23:
        return PRACTICE;
      case 24:
        return PRACTICE_ORDER;
      case 25:
        return QUESTION;
      case 26:
        return ANSWER;
      case 27:
        return TAG;
      case 28:
        return PRODUCT;
      case 29:
        return PRODUCT_ORDER;
      case 30:
        return PT_BEST;
      default:
        return null;
    }
  }
}
