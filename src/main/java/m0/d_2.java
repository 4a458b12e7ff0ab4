package m0;

import android.content.res.ColorStateList;
import android.widget.CompoundButton;

import androidx.core.widget.CompoundButtonCompat;

/** androidx.core's CompoundButtonCompat under its short name: b getButtonTintList, c setButtonTintList. */
public final class d_2 {
    private d_2() {
    }

    public static ColorStateList b(CompoundButton button) {
        return CompoundButtonCompat.getButtonTintList(button);
    }

    public static void c(CompoundButton button, ColorStateList tint) {
        CompoundButtonCompat.setButtonTintList(button, tint);
    }
}
