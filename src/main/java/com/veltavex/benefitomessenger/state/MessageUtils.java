package com.veltavex.benefitomessenger.state;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * Date helpers for the chat screens.
 */
public class MessageUtils {

    /**
     * Re-formats a date from one pattern to another; a date that does not parse is returned as
     * it was.
     */
    public static String formatDate(String date, String fromFormat, String toFormat) {
        try {
            return new SimpleDateFormat(toFormat).format(new SimpleDateFormat(fromFormat).parse(date));
        } catch (ParseException e) {
            return date;
        }
    }
}
