package androidx.activity;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class i_2 {
    /** The folder path (ending in "/") that k strips from the entry names it writes. */
    public static String a;

    private i_2() {
    }

    /** Writes every file under the folder at path into out, named by its path less a. */
    public static void k(ZipOutputStream out, String path) throws IOException {
        File[] files = new File(path).listFiles();
        if (files == null) {
            return;
        }
        byte[] buffer = new byte[8192];
        for (File file : files) {
            if (file.isDirectory()) {
                k(out, file.getPath());
                continue;
            }
            out.putNextEntry(new ZipEntry(file.getPath().substring(a.length())));
            try (BufferedInputStream in = new BufferedInputStream(new FileInputStream(file), 8192)) {
                int length;
                while ((length = in.read(buffer)) != -1) {
                    out.write(buffer, 0, length);
                }
            }
            out.closeEntry();
        }
    }
}
