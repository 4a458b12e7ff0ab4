package converters;

import java.util.Date;

/** Dates are stored as milliseconds since the epoch; null stays null both ways. */
public final class DateConverter {
    private DateConverter() {
    }

    public static Date fromTimestamp(Long value) {
        return value == null ? null : new Date(value);
    }

    public static Long dateToTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }
}
