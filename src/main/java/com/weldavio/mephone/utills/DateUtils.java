/*
 * Small time helpers: the current epoch milliseconds, and two formatters that turn an ISO offset
 * timestamp or epoch milliseconds into display strings.
 */
package com.weldavio.mephone.utills;

import java.text.SimpleDateFormat;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Date;

public class DateUtils {

    public static long getNowTime() {
        return new Date().getTime();
    }

    public static String stringToDate(String dateStr) {
        // Input without an offset throws DateTimeParseException. The output keeps the parsed
        // offset's wall-clock time rather than converting it to the device zone.
        OffsetDateTime dateTime = OffsetDateTime.parse(dateStr, DateTimeFormatter.ISO_OFFSET_DATE_TIME);
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy年MM月dd日 HH:mm:ss");
        return dateTime.format(formatter);
    }

    public static String longToString(long dateStr) {
        Date date = new Date(dateStr);
        // Formats the epoch milliseconds in the device's default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        return sdf.format(date);
    }
}
