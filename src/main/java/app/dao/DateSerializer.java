/*
 * Converts java.util.Date to and from a kotlinx.serialization string using one shared
 * SimpleDateFormat with the pattern yyyy-MM-dd'T'HH:mm:ss in both directions. deserialize and
 * serialize both lock on that formatter, so any other code that uses dateFormat directly must lock
 * on it too. The pattern has no zone and no milliseconds, so text is read and written in the
 * formatter's default time zone, and a round trip drops any fraction of a second.
 */
package app.dao;

import android.annotation.SuppressLint;

import app.descriptors.DescriptorFactory;
import app.serialization.SimpleSerialDescriptor;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class DateSerializer implements KSerializer<Date> {

    public static final DateSerializer INSTANCE = new DateSerializer();
    @SuppressLint("SimpleDateFormat")
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
    /**
     * Descriptor returned by getDescriptor, built once under the serial name Date.
     */
    public static final SimpleSerialDescriptor descriptor = (SimpleSerialDescriptor) DescriptorFactory.create("Date");

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Date deserialize(Decoder decoder) {
        try {
            Date parse;
            // The shared formatter is not thread-safe: one thread at a time uses it.
            synchronized (dateFormat) {
                // The formatter is lenient by default, so an out-of-range field such as a 13th
                // month rolls over into the next year instead of throwing.
                parse = dateFormat.parse(decoder.decodeString());
            }
            Objects.requireNonNull(parse);
            return parse;
        } catch (ParseException e) {
            // sneakyThrow never returns, and the throw keyword only satisfies the compiler, so
            // callers receive the original ParseException unwrapped even though deserialize
            // declares no checked exception.
            throw sneakyThrow(e);
        }
    }

    @Override
    public final void serialize(Encoder encoder, Date date) {
        String format;
        synchronized (dateFormat) {
            format = dateFormat.format(date);
        }
        encoder.encodeString(format);
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T erases to Throwable, so this cast cannot fail and the checked exception escapes
        // without being wrapped.
        throw (T) thrown;
    }
}
