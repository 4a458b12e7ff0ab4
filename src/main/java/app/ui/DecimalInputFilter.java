/*
 * Limits numeric text input by checking what the field would contain after the edit and rejecting
 * edits that break the limits.
 */
package app.ui;

import android.text.InputFilter;
import android.text.Spanned;

import kotlin.jvm.internal.Intrinsics;

public final class DecimalInputFilter implements InputFilter {
    public static final Companion Companion = new Companion();
    public final int decimalPlaces;

    public static final class Companion {

    }

    public DecimalInputFilter(int i) {
        this.decimalPlaces = i;
    }

    // Accepts at most one decimal point, up to 15 integer digits and decimalPlaces fraction digits.
    @Override
    public final CharSequence filter(CharSequence charSequence, int start, int stop, Spanned spanned, int dstart, int dstop) {
        Intrinsics.checkNotNullParameter(charSequence, "source");
        Intrinsics.checkNotNullParameter(spanned, "dest");
        // Splices the incoming text into a copy of the current text so the whole result is
        // checked, not just the inserted characters.
        StringBuilder sourceStrBuilder = new StringBuilder(spanned);
        String src = charSequence.toString();
        sourceStrBuilder.replace(dstart, dstop, src);
        String sourceStr = sourceStrBuilder.toString();
        int sourceLen = sourceStr.length();
        int decPointIndex = -1;
        boolean valid = true;
        int i = 0;
        while (true) {
            if (i >= sourceLen) {
                break;
            }
            if (sourceStr.charAt(i) == '.') {
                if (decPointIndex >= 0) {
                    valid = false;
                    break;
                } else {
                    decPointIndex = i;
                }
            }
            i++;
        }
        if (decPointIndex >= 0) {
            // The digits before the point are its index, and those after it are the rest minus
            // one: with 2 places, 12.34 passes and 12.345 fails.
            valid = valid && decPointIndex <= 15 && (sourceStr.length() - decPointIndex) + -1 <= decimalPlaces;
        } else {
            valid = valid && sourceStr.length() <= 15;
        }
        // Null keeps the edit. A rejected insertion is dropped by returning empty text, and a
        // rejected deletion returns the removed range to put it back.
        CharSequence r = (valid) ? null  : Intrinsics.areEqual(charSequence, "") ? spanned.subSequence(dstart, dstop) : "";
        return r;
    }
}
