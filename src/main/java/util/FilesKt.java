package util;

import java.io.File;

import kotlin.text.Charsets;

/**
 * Reads and writes a whole file as UTF-8 text.
 */
public final class FilesKt {
    private FilesKt() {
    }

    public static String readText(File file) {
        return kotlin.io.FilesKt.readText(file, Charsets.UTF_8);
    }

    public static void writeText(File file, String text) {
        kotlin.io.FilesKt.writeText(file, text, Charsets.UTF_8);
    }
}
