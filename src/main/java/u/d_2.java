package u;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import d3.f_2;

import kotlin.Pair;

/** The short name the decompiled code uses for androidx.core's BundleKt. */
public final class d_2 {
    private d_2() {
    }

    @SafeVarargs
    public static Bundle b(f_2<String, ?>... pairs) {
        Pair<String, ?>[] values = new Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            values[i] = pairs[i].pair;
        }
        return BundleKt.bundleOf(values);
    }
}
