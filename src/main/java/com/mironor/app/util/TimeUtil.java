/*
 * Date helpers built on Calendar and SimpleDateFormat, with "yyyy-MM-dd" for dates and "yyyy-MM-dd
 * HH:mm:ss" for date-times in the device's default time zone. Depending on the method, a failed
 * parse gives an empty string, null or the unchanged input. formatTimestampToDate chains
 * formatDateTime and toDateOnly.
 */
package com.mironor.app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {
    public static long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static String getTomorrowDate() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, 1);
        // Formats with the default time zone and locale.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        return df.format(c.getTime());
    }

    public static String getNextMonth(String date) {
        String nextMonth = "";

        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Date parse = sdf.parse(date);

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(parse);
            // Calendar clamps the day: the 31st moved into a 30-day month becomes that month's
            // 30th. So the result stays in the next month and never skips one, and December rolls
            // over into January of the next year.
            calendar.add(Calendar.MONTH, 1);

            nextMonth =  new SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(calendar.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return nextMonth;
    }


    public static String formatDateTime(long daytime) {
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return sf.format(new Date(daytime));
    }


    public static String toDateOnly(String opentime) {
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        SimpleDateFormat sf2 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            Date d = sf.parse(opentime);
            // Any failure, including null input, leaves opentime unchanged, so the caller gets
            // back the original string.
            opentime = sf2.format(d);
        } catch (Exception e) {
        }

        return opentime;
    }

    public static String formatTimestampToDate(String createTime) {
      // createTime must be decimal epoch milliseconds. A non-numeric value makes Long.valueOf
      // throw NumberFormatException, which is not caught here.
      return toDateOnly(formatDateTime(Long.valueOf(createTime)));
    }
    /**
     * 返回今天与 offset 天之后的日期之间相差的自然月数
     *
     * @param offset 相对今天的天数偏移
     * @return 月份差
     */
    public static int getMonthOffsetFromToday(int offset) {
        // Counts calendar months and ignores the day. If today is in month 11 and today plus
        // offset days falls in month 12 of the same year, the result is 0 × 12 + 12 − 11 = 1, even
        // when the two dates are one day apart. A negative offset gives zero or a negative result.
        Calendar cnow = Calendar.getInstance();
        int year = cnow.get(Calendar.YEAR);
        int month = cnow.get(Calendar.MONTH) + 1;//月份从0开始计数
        cnow.add(Calendar.DATE, offset);

        int year2 = cnow.get(Calendar.YEAR);
        int month2 = cnow.get(Calendar.MONTH) + 1;//月份从0开始计数
        return (year2 - year) * 12 + month2 - month;
    }

    public static Date parseDate(String date){

        Date d = null;

        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            d = sdf.parse(date);
        } catch (ParseException e) {
            // d stays null on a parse failure, so null is returned.
            e.printStackTrace();
        }

        return d;
    }
}
