/*
 * Turns numbers and dates into display text, with zero floats shown as empty text and decimals
 * written with a point.
 */
package app.ui;

import android.annotation.SuppressLint;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class FormatUtils {
    public static final String formatDecimal(float f) {
        String format = String.format("%.2f", Arrays.copyOf(new Object[]{Float.valueOf(f)}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        // String.format uses the default locale, so a comma locale gives 3,14 for 3.14159;
        // replacing commas yields 3.14 in every locale.
        return StringsKt.replace(format, ",", ".", false);
    }

    /** A sum of money as the document's total line shows it: two decimals and a point. */
    public static final String formatCurrency(float f) {
        return formatDecimal(f);
    }

    @SuppressLint({"SimpleDateFormat"})
    public static final String formatDate(Date date) {
        // A new SimpleDateFormat is made on each call, so concurrent callers share no formatter
        // state.
        DateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy");
        String str = "";
        if (date == null) {
            return str;
        }
        String format = dateFormat.format(date);
        Intrinsics.checkNotNullExpressionValue(format, "dateFormat.format(date)");
        return format;
    }

    public static final String formatFloat(float f, int i) {
        String str = "";
        // Zero, including -0.0, gives empty text. When i == 1 the float text is kept, e.g. 2.5;
        // any other i truncates toward zero, so 2.9 gives 2.
        if ((f == 0.0f) ^ true) {
            return i != 1 ? String.valueOf((int) f) : String.valueOf(f);
        }
        return str;
    }

    public static final String formatFloatAlt(float f, boolean z) {
        String str = "";
        if ((f == 0.0f) ^ true) {
            return z ? String.valueOf(f) : String.valueOf((int) f);
        }
        return str;
    }
}
