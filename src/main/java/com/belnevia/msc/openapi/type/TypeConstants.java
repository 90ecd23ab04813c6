/*
 * Holds shared constants: a date pattern string, zero-valued markers for short, long and int, a
 * three-state boolean code, and fixed account ids.
 */
package com.belnevia.msc.openapi.type;

public class TypeConstants {

    public static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * TRUE_BOOLEAN is 1 and FALSE_BOOLEAN is -1, so that NULL_BOOLEAN's 0 can stand for a third,
     * unset state in a short.
     */
    public static final short TRUE_BOOLEAN = 1;
    public static final short FALSE_BOOLEAN = -1;
    public static final short NULL_BOOLEAN = 0;
    public static final long NULL_LONG = 0;
    public static final short NULL_SHORT = 0;
    public static final int NULL_INT = 0;

    public static final long USER_GUEST = 1;
    public static final long USER_FEEDBACK = 2;
    /** 系统所用账号id */
    public static final long USER_SYS = 8;
    public static final long USER_SYS_PROMPT = 9;
    public static final long EMP_PROMPT = 15;
    public static final long EMP_FEEDBACK = 10;
    public static final long EMP_SYS = 7;
    public static final long USER_SYS_PARTTIME = 11;
    public static final long USER_SYS_PRACTICE = 12;
    public static final long USER_SYS_EMP = 13;

    public TypeConstants() {
    }
}
