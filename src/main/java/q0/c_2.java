package q0;

import android.widget.TextView;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * The data binding adapters' TextViewBindingAdapter under its short name: a getTextString,
 * b setText, c the text watcher that reports each change to the listener.
 */
public final class c_2 {
    private c_2() {
    }

    public static String a(TextView view) {
        return TextViewBindingAdapter.getTextString(view);
    }

    public static void b(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }

    public static void c(TextView view, InverseBindingListener textAttrChanged) {
        TextViewBindingAdapter.setTextWatcher(view, null, null, null, textAttrChanged);
    }
}
