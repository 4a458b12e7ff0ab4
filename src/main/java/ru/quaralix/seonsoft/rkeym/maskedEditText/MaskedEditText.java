/*
 * Reformats the field's text after each edit so that it fits the mask read from the mask
 * attribute. afterTextChanged keeps only the characters the mask does not contain and lays them
 * into the mask's '#' slots. The field replaces its text only when the result differs. The
 * formatting flag stops that replacement from reformatting itself.
 */
package ru.quaralix.seonsoft.rkeym.maskedEditText;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import ru.quaralix.seonsoft.rkeym.R;

/**
 * An input field that lays what is typed into its mask (attribute {@code mask}): each '#' of the
 * mask takes one typed character, every other mask character is put in between by the field.
 */
public class MaskedEditText extends AppCompatEditText implements TextWatcher {
    private static final char PLACE = '#';

    private final String mask;
    private boolean formatting;

    public MaskedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.MaskedEditText);
        mask = attributes.getString(R.styleable.MaskedEditText_mask);
        attributes.recycle();
        addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting || mask == null) {
            return;
        }
        String masked = applyMask(s.toString());
        if (!masked.contentEquals(s)) {
            // replace fires afterTextChanged again on this same watcher; with the flag set, that
            // nested call returns at once instead of recursing.
            formatting = true;
            s.replace(0, s.length(), masked);
            formatting = false;
        }
    }

    private String applyMask(String text) {
        StringBuilder typed = new StringBuilder();
        for (char c : text.toCharArray()) {
            if (mask.indexOf(c) < 0) {
                typed.append(c);
            }
        }
        StringBuilder result = new StringBuilder();
        int next = 0;
        // Output stops as soon as the typed characters run out. For example, with mask "+7 (###)
        // ###" and text "+7 (12", the characters '+', '7', ' ' and '(' occur in the mask and are
        // dropped, leaving "12". Laying "12" into the mask gives "+7 (12", with nothing after the
        // last filled slot.
        for (int i = 0; i < mask.length() && next < typed.length(); i++) {
            char m = mask.charAt(i);
            result.append(m == PLACE ? typed.charAt(next++) : m);
        }
        return result.toString();
    }
}
