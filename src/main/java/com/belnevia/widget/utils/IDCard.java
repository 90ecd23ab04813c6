package com.belnevia.widget.utils;

import java.util.Calendar;

/**
 * Checks Chinese resident identity card numbers.
 */
public class IDCard {

    /**
     * Weights of the first 17 digits in the check digit sum (GB 11643).
     */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};

    /**
     * The check character for each sum mod 11.
     */
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    private IDCard() {
    }

    /**
     * Whether id is a valid 18-character number: 17 digits, a birth date (digits 7-14, yyyyMMdd)
     * that exists and is not in the future, and the matching check character (digit or X, either
     * case). A 15-digit number of the first generation is checked for digits and birth date
     * (yyMMdd of 19yy).
     */
    public static boolean isIdValided(String id) {
        if (id == null) {
            return false;
        }
        id = id.trim().toUpperCase();
        if (id.length() == 15) {
            return id.matches("\\d{15}") && isBirthday(1900 + Integer.parseInt(id.substring(6, 8)),
                    Integer.parseInt(id.substring(8, 10)), Integer.parseInt(id.substring(10, 12)));
        }
        if (id.length() != 18 || !id.matches("\\d{17}[0-9X]")) {
            return false;
        }
        if (!isBirthday(Integer.parseInt(id.substring(6, 10)), Integer.parseInt(id.substring(10, 12)),
                Integer.parseInt(id.substring(12, 14)))) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        return id.charAt(17) == CHECK_CODES[sum % 11];
    }

    private static boolean isBirthday(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.setLenient(false);
        calendar.clear();
        try {
            calendar.set(year, month - 1, day);
            calendar.getTimeInMillis();
        } catch (IllegalArgumentException e) {
            return false;
        }
        return year >= 1900 && !calendar.after(Calendar.getInstance());
    }
}
