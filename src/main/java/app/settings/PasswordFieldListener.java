/*
 * One shared listener switches the password preference's editor to masked text input each time the
 * editor is bound.
 */
package app.settings;

import android.text.InputType;
import android.widget.EditText;

import androidx.preference.EditTextPreference;

/**
 * Makes the password field's editor hide what is typed.
 */
public final class PasswordFieldListener implements EditTextPreference.OnBindEditTextListener {
    public static final PasswordFieldListener INSTANCE = new PasswordFieldListener();

    @Override
    public void onBindEditText(EditText editText) {
        // The password variation takes effect only together with the text class.
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }
}
