/*
 * Turns the loosely typed values the server sends (strings, numbers, null) into numbers. Anything
 * that is not a number gives 0; a decimal string such as "100.00" gives its whole part for toInt
 * and toLong, and a value outside the int range gives 0 for toInt.
 */
package com.ixnenor.common.utils;

public class StringUtils {

    public static int toInt(Object value) {
        long v = toLong(value);
        return v == (int) v ? (int) v : 0;
    }

    public static long toLong(Object value) {
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value == null) {
            return 0;
        }
        String s = value.toString().trim();
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            return (long) toDouble(s);
        }
    }

    public static double toDouble(Object value) {
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value == null) {
            return 0;
        }
        try {
            double d = Double.parseDouble(value.toString().trim());
            return Double.isNaN(d) || Double.isInfinite(d) ? 0 : d;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
