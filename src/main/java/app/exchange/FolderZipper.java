package app.exchange;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** Zips a folder: every file under it, with entry names relative to rootPath. */
public final class FolderZipper {
    /** The folder path (ending in "/") that addFolder strips from the entry names it writes. */
    public static String rootPath;

    private FolderZipper() {
    }

    /** Writes every file under the folder at path into out, named by its path less rootPath. */
    public static void addFolder(ZipOutputStream out, String path) throws IOException {
        File[] files = new File(path).listFiles();
        if (files == null) {
            return;
        }
        byte[] buffer = new byte[8192];
        for (File file : files) {
            if (file.isDirectory()) {
                addFolder(out, file.getPath());
                continue;
            }
            out.putNextEntry(new ZipEntry(file.getPath().substring(rootPath.length())));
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
