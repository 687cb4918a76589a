/*
 * Each formatDecimal overload turns its input into a BigDecimal and ends in the DecimalFormat
 * overload, so all of them share the same half-up rounding and symbols. The parse helpers turn bad
 * text into 0 instead of throwing. The mask helpers return null or short input unchanged. The
 * is... checks match the whole string against a regex and are false for null.
 */
package com.mironor.app.util;

import android.text.TextUtils;
import android.webkit.URLUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Number and text formats and input checks. Amounts are plain decimal text without grouping
 * separators, because callers feed them back into new BigDecimal / parseDouble.
 */
public class FormatUtil {

    public static byte[] ivBytes = new byte[0];

    public static String getDigestAlgorithm() {
        return "SHA-256";
    }

    /** "0.00" form; null or empty text is returned as given, as is text that is not a number. */
    public static String formatDecimal(String value) {
        return formatDecimal(value, "0.00");
    }

    public static String formatDecimal(String value, String pattern) {
        if (TextUtils.isEmpty(value)) {
            return value;
        }
        try {
            // Trimmed first, so " 12.5 " formats as "12.50"; text BigDecimal rejects comes back as
            // given.
            return formatDecimal(new BigDecimal(value.trim()), pattern);
        } catch (NumberFormatException e) {
            return value;
        }
    }

    public static String formatDecimal(double value) {
        return formatDecimal(value, "0.00");
    }

    public static String formatDecimal(double value, String pattern) {
        // String.valueOf keeps the short decimal text of the double: 2.675 becomes "2.675" and
        // rounds to "2.68", while new BigDecimal(2.675) would hold 2.67499... and give "2.67".
        return formatDecimal(new BigDecimal(String.valueOf(value)), pattern);
    }

    public static String formatDecimal(BigDecimal value) {
        return formatDecimal(value, "0.00");
    }

    public static String formatDecimal(BigDecimal value, String pattern) {
        // US symbols keep '.' as the decimal point whatever the device locale, and HALF_UP
        // replaces DecimalFormat's default HALF_EVEN, so 0.125 gives "0.13", not "0.12".
        DecimalFormat format = new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US));
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(value);
    }

    /** Rate text without trailing zeros, e.g. "5.50" gives "5.5"; null or empty gives "". */
    public static String formatRate(String rate) {
        if (TextUtils.isEmpty(rate)) {
            return "";
        }
        // "0.##" drops zero decimals: "5.00" gives "5" and "5.555" gives "5.56".
        return formatDecimal(rate, "0.##");
    }

    /** Rounds to two decimals (half up). */
    public static double roundAmount(double amount) {
        // Goes through String.valueOf the same way as formatDecimal(double), so 1.005 rounds to
        // 1.01.
        return new BigDecimal(String.valueOf(amount)).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /** 0 for null, empty or non-numeric text. */
    public static double parseDouble(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Whole part of the number; 0 for null, empty or non-numeric text. */
    public static int toInt(String value) {
        // The cast truncates toward zero, so "3.9" gives 3 and "-3.9" gives -3; values beyond the
        // int range saturate at Integer.MAX_VALUE or MIN_VALUE.
        return (int) parseDouble(value);
    }

    /** Download speed in KB/s as MB/s text. */
    public static String formatSpeed(int speed) {
        // For example, 1536 gives "1.50".
        return formatDecimal(speed / 1024.0, "0.00");
    }

    /** 138****5678 */
    public static String formatMobile(String mobile) {
        if (mobile == null || mobile.length() < 11) {
            return mobile;
        }
        // Always exactly four stars: an 11-character number keeps 3 at the front and 4 at the end,
        // and a longer one still shows four stars.
        return mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4);
    }

    /** First and last four characters kept, the rest masked. */
    public static String formatIdCard(String idCard) {
        if (idCard == null || idCard.length() <= 8) {
            return idCard;
        }
        StringBuilder sb = new StringBuilder(idCard.substring(0, 4));
        // For example, 18 characters give 4 kept, 10 stars and 4 kept.
        for (int i = 4; i < idCard.length() - 4; i++) {
            sb.append('*');
        }
        return sb.append(idCard.substring(idCard.length() - 4)).toString();
    }

    /** **** **** **** 1234 */
    public static String formatBankCardNo(String cardNo) {
        if (cardNo == null || cardNo.length() <= 4) {
            return cardNo;
        }
        // The mask is fixed, so the result does not show how long the number is.
        return "**** **** **** " + cardNo.substring(cardNo.length() - 4);
    }

    /** Masks the characters from start (inclusive) to end (exclusive) with '*'. */
    public static String formatRange(String text, int start, int end) {
        if (text == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(text);
        // An end past the text is clipped to its length; start must not be negative, or setCharAt
        // throws.
        for (int i = start; i < end && i < sb.length(); i++) {
            sb.setCharAt(i, '*');
        }
        return sb.toString();
    }

    /** 6 to 16 letters and digits. */
    public static boolean isValidPassword(String password) {
        // matches needs the whole string to fit, so "abc123!" is false.
        return password != null && password.matches("[0-9A-Za-z]{6,16}");
    }

    public static boolean isPhoneNumber(String mobile) {
        // Exactly 11 digits, the first being 1.
        return mobile != null && mobile.matches("1\\d{10}");
    }

    /** 15 digits, or 17 digits and a check digit or X. */
    public static boolean isValidIdCard(String idCard) {
        return idCard != null && idCard.matches("\\d{15}|\\d{17}[\\dXx]");
    }

    /** Chinese name, two or more characters, middle dot allowed. */
    public static boolean isValidName(String name) {
        return name != null && name.matches("[\\u4e00-\\u9fa5·•]{2,}");
    }

    public static boolean isBankCardNo(String cardNo) {
        // 12 to 19 digits with no spaces.
        return cardNo != null && cardNo.matches("\\d{12,19}");
    }

    public static boolean isValidUrl(String url) {
        return URLUtil.isValidUrl(url);
    }
}
