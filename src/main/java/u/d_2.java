package u;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import kotlin.Pair;

/** The short name the decompiled code uses for androidx.core's BundleKt. */
public final class d_2 {
    private d_2() {
    }

    @SafeVarargs
    public static Bundle b(Pair<String, ?>... pairs) {
        return BundleKt.bundleOf(pairs);
    }
}
