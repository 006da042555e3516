package belmevo.app.fundamental.activity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 服务器与配置中日期文字 (yyyy-MM-dd HH:mm:ss) 的解析与显示
 */
public class TextFormatter {
    private static final String DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";
    private static final String DISPLAY_PATTERN = "yyyy-MM-dd HH:mm";

    /**
     * What parseDate gives for a missing or unreadable date.
     */
    public static final Date DEFAULT_DATE = new Date(0);

    public static Date parseDate(String text) {
        if (text == null || text.isEmpty()) {
            return DEFAULT_DATE;
        }
        try {
            return new SimpleDateFormat(DATE_PATTERN, Locale.ENGLISH).parse(text);
        } catch (ParseException e) {
            return DEFAULT_DATE;
        }
    }

    /**
     * A server date shown to the minute; other text is shown as it is, null as "".
     */
    public static String format(String text) {
        if (text == null) {
            return "";
        }
        try {
            Date date = new SimpleDateFormat(DATE_PATTERN, Locale.ENGLISH).parse(text);
            return new SimpleDateFormat(DISPLAY_PATTERN, Locale.ENGLISH).format(date);
        } catch (ParseException e) {
            return text;
        }
    }
}
