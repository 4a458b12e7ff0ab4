package a0;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

/**
 * One short name for two libraries: g is kotlinx.serialization's EMPTY_SERIALIZER_ARRAY
 * (PluginHelperInterfacesKt), o a ConstraintLayout styleable.
 */
public final class b_2 {
    /** ConstraintLayout's R.styleable.MotionHelper (0 onHide, 1 onShow). */
    public static final int[] o = androidx.constraintlayout.widget.R.styleable.MotionHelper;

    public static final KSerializer<?>[] g = PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;

    private b_2() {
    }
}
