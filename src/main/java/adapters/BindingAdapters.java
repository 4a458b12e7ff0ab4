package adapters;

import android.widget.TextView;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

/** The data binding library's TextViewBindingAdapter. */
public final class BindingAdapters {
    private BindingAdapters() {
    }

    public static void setText(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }

    public static String getTextString(TextView view) {
        return TextViewBindingAdapter.getTextString(view);
    }

    /** Reports each edit of the view's text to the two-way binding's listener. */
    public static void setTextWatcher(TextView view, InverseBindingListener textAttrChanged) {
        TextViewBindingAdapter.setTextWatcher(view, null, null, null, textAttrChanged);
    }

}
