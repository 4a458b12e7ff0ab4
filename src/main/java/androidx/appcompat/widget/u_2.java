package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/** AppCompatRadioButton under its short name. */
public class u_2 extends AppCompatRadioButton {
    public u_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
