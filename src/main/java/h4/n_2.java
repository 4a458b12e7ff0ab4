package h4;

import android.content.Context;
import android.view.View;

import com.google.android.material.color.MaterialColors;


/**
 * Material's colour helpers (MaterialColors) under a short name: j and k are getColor, p is layer.
 */
public final class n_2 {
    private n_2() {
    }

    public static int j(Context context, int colorAttribute, int defaultValue) {
        return MaterialColors.getColor(context, colorAttribute, defaultValue);
    }

    public static int k(View view, int colorAttribute) {
        return MaterialColors.getColor(view, colorAttribute);
    }

    public static int p(int backgroundColor, int overlayColor, float overlayAlpha) {
        return MaterialColors.layer(backgroundColor, overlayColor, overlayAlpha);
    }
}
