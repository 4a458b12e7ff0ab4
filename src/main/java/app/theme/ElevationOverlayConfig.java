/*
 * Reads the current theme's elevation-overlay settings once, at construction, into immutable
 * fields: whether overlays are enabled, the overlay, accent and surface colors, and the display
 * density.
 */
package app.theme;

import android.content.Context;
import android.util.TypedValue;

import com.google.android.material.color.MaterialColors;

import ru.quaralix.seonsoft.rkeym.R;

import com.google.android.material.resources.MaterialAttributes;

public final class ElevationOverlayConfig {
    /**
     * Rounds to 5.
     */
    public static final int ROUNDED_ELEVATION = (int)Math.round(5.1000000000000005);

    public final boolean elevationOverlayEnabled;
    public final int elevationOverlayColor;
    public final int elevationOverlayAccentColor;
    public final int surfaceColor;
    public final float density;

    public ElevationOverlayConfig(Context context) {
        TypedValue typedValue = MaterialAttributes.resolve(context, R.attr.elevationOverlayEnabled);
        boolean enabled = false;

        // Only a resolved boolean attribute counts; a missing attribute or any other type leaves
        // overlays disabled.
        if (typedValue != null && typedValue.type == TypedValue.TYPE_INT_BOOLEAN)
            enabled = typedValue.data != 0;

        // Each color that does not resolve falls back to 0.
        int elevationOverlayColor = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
        int elevationOverlayAccentColor = MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0);
        int surfaceColor = MaterialColors.getColor(context, R.attr.colorSurface, 0);
        // Pixels per dp; for example, 2.0 means 1 dp spans 2 pixels.
        float density = context.getResources().getDisplayMetrics().density;

        this.elevationOverlayEnabled = enabled;
        this.elevationOverlayColor = elevationOverlayColor;
        this.elevationOverlayAccentColor = elevationOverlayAccentColor;
        this.surfaceColor = surfaceColor;
        this.density = density;
    }
}
