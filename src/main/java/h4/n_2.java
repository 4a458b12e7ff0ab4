package h4;

import android.content.Context;
import android.view.View;

import com.google.android.material.color.MaterialColors;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/**
 * One short name for two libraries: o is the coroutine builder launch (BuildersKt), j, k and p
 * are Material's colour helpers (MaterialColors).
 */
public final class n_2 {
    private n_2() {
    }

    /** launch(scope, context, block); mask bit 1 leaves context, bit 2 start at its default. */
    public static Job o(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return BuildersKt.launch(scope, (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context, CoroutineStart.DEFAULT, block);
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
