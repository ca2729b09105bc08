package com.bratelix.app.utils;

import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts of the goods, coupon and rush-buy screens.
 */
public class DateUtils {

    /**
     * "yyyy-MM-dd HH:mm:ss" (rush-buy rounds, coupon start/end) to milliseconds; 0 when it does
     * not parse.
     */
    public static long getLongTime(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Milliseconds to "HH:mm", e.g. the start of a rush-buy round.
     */
    public static String getHourAndMinute(long time) {
        return new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(time));
    }

    /**
     * Milliseconds to "yyyy.MM.dd", the coupon validity dates.
     */
    public static String getTimeType(long time) {
        return new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA).format(new Date(time));
    }

    /**
     * Re-formats a date text from one pattern to another; the text itself when it does not parse.
     */
    public static String StringToDate(String time, String fromPattern, String toPattern) {
        try {
            Date date = new SimpleDateFormat(fromPattern, Locale.CHINA).parse(time);
            return new SimpleDateFormat(toPattern, Locale.CHINA).format(date);
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
            return time;
        }
    }

    /**
     * A countdown in milliseconds shown as two-digit hours, minutes and seconds.
     */
    public static void formatTimeForGood(long millis, TextView tvHour, TextView tvMinute, TextView tvSecond) {
        long seconds = millis / 1000;
        tvHour.setText(String.format(Locale.CHINA, "%02d", seconds / 3600));
        tvMinute.setText(String.format(Locale.CHINA, "%02d", seconds % 3600 / 60));
        tvSecond.setText(String.format(Locale.CHINA, "%02d", seconds % 60));
    }
}
