/*
 * Holds public static numbers, a boolean flag and a marker string. None of the fields is final, so
 * any code may reassign them at runtime, and every reader sees the change. Two of them, nineValue
 * and nineValueAlt, start with the same value, 9.0.
 */
package com.mironor.app.constant;

public final class Const {

    public static double fiveValue = 5.0;
    public static double nineValue = 9.0;
    public static double halfValue = 0.5;
    public static double sixValue = 6.0;
    public static double sevenValue = 7.0;
    public static double eightValue = 8.0;
    public static double nineValueAlt = 9.0;
    public static double tenValue = 10.0;
    public static double elevenHalfValue = 11.5;
    public static double twelveValue = 12.0;

    public static boolean enabled = true;

    public static String noteMark = "※";
}
