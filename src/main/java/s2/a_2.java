/*
 * A Material-styled radio button that can tint its button from theme colors. The constructor reads
 * an optional tint list at MaterialRadioButton index 0 and a boolean flag at index 1, which
 * defaults to false. When the flag is on and no tint is set at attach time, it builds and caches a
 * four-state ColorStateList from the theme's surface, on-surface and activated colors.
 */
package s2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.internal.ThemeEnforcement;

import ru.quaralix.seonsoft.rkeym.R;

import com.google.android.material.resources.MaterialResources;

public final class a_2 extends AppCompatRadioButton {

    /**
     * Rows pair with the colors by position: enabled checked, enabled unchecked, disabled checked,
     * disabled unchecked. A negative id means that state must be absent.
     */
    public static final int[][] k =
            new int[][] {
                {android.R.attr.state_enabled, android.R.attr.state_checked},
                {android.R.attr.state_enabled, -android.R.attr.state_checked},
                {-android.R.attr.state_enabled, android.R.attr.state_checked},
                {-android.R.attr.state_enabled, -android.R.attr.state_checked}
            };

    /**
     * Built on first need by getMaterialThemeColorsTintList and then reused as is.
     */
    public ColorStateList i;

    /**
     * Whether theme colors should be used; set from the attributes and by
     * setUseMaterialThemeColors.
     */
    public boolean j;

    public a_2(Context context, AttributeSet attrs) {
        // The style lookup is done on whatever context MaterialThemeOverlay.wrap returns, and super receives that
        // context rather than the raw parameter.
        super(MaterialThemeOverlay.wrap(context, attrs, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton), attrs);
        Context themedContext = getContext();
        TypedArray attributes = ThemeEnforcement.obtainStyledAttributes(themedContext, attrs, R.styleable.MaterialRadioButton, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton);
        // An explicit tint is applied at once; onAttachedToWindow then finds it non-null and
        // leaves it in place.
        if (attributes.hasValue(0)) {
            CompoundButtonCompat.setButtonTintList(this, MaterialResources.getColorStateList(themedContext, attributes, 0));
        }
        j = attributes.getBoolean(1, false);
        attributes.recycle();
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        if (i == null) {
            int colorControlActivated = MaterialColors.getColor(this, R.attr.colorControlActivated);
            int colorOnSurface = MaterialColors.getColor(this, R.attr.colorOnSurface);
            int colorSurface = MaterialColors.getColor(this, R.attr.colorSurface);
            int[][] states = k;
            int[] colors = new int[4];
            // Each entry blends the second color over colorSurface at the given alpha. Enabled
            // checked uses the full activated color and enabled unchecked uses on-surface at 0.54.
            // Both disabled states use on-surface at 0.38.
            colors[0] = MaterialColors.layer(colorSurface, colorControlActivated, 1.0f);
            colors[1] = MaterialColors.layer(colorSurface, colorOnSurface, 0.54f);
            colors[2] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38f);
            colors[3] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38f);
            i = new ColorStateList(states, colors);
        }
        return i;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The cached list is applied only when j is set and getButtonTintList(this) is null.
        if (j && CompoundButtonCompat.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.j = useMaterialThemeColors;
        // Passing false sends null to setButtonTintList, but i stays cached for later use.
        CompoundButtonCompat.setButtonTintList(this, useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
    }

}
