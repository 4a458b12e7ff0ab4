package e3;

import java.io.File;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;

/** The short name the decompiled code uses for Kotlin's FilesKt. */
public final class g_2 {
    private g_2() {
    }

    public static String a(File file) {
        return FilesKt.readText(file, Charsets.UTF_8);
    }
}
