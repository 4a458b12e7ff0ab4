/*
 * Volley response listener that branches on type. Type 0 handles a zipped exchange download for a
 * MainViewModel, and any other value handles a cashbox status reply for a PrinterController. The
 * zip branch extracts the entries into the application files directory and, if extraction
 * succeeded, parses From1C.json into viewModel.config, which MainViewModel.onRequestEvent reads
 * later. The other branch either shows the server message in a toast or decodes a CashboxStatus
 * into the printer controller. Any exception leaves onResponse unchecked through sneakyThrow.
 */
package app.exchange;

import android.util.Log;
import android.widget.Toast;

import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.json.Json;

import kotlin.io.FilesKt;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.Charsets;

import org.json.JSONObject;

import ru.quaralix.seonsoft.rkeym.RKeyMApplication;
import ru.quaralix.seonsoft.rkeym.printer.json.CashboxStatus;

import com.android.volley.Response;

import app.printer.PrinterController;

public final class ResponseHandler implements Response.Listener<Object> {
    /**
     * Picks the branch in onResponse and with it the class that target and result are cast to; a
     * mismatch throws ClassCastException.
     */
    public final int type;
    public final Object target;

    public ResponseHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onResponse(Object result) {
        try {
            switch (this.type) {
                case 0:
                    // Unpacks the downloaded zip archive into the files directory, then loads the exchange data
                    MainViewModel viewModel = (MainViewModel)target;
                    byte[] bytes = (byte[])result;
                    Intrinsics.checkNotNullExpressionValue(bytes, "response");
                    // An empty body skips extraction and leaves config as it was.
                    if (bytes.length != 0) {
                        ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
                        BufferedInputStream bufferedInputStream = new BufferedInputStream(bais, 8192);
                        String targetDirectoryPath = ((RKeyMApplication)viewModel.app).getFilesDir().getPath();

                        // Any IOException during extraction clears this flag, and config is then
                        // not reloaded.
                        boolean status = true;

                        ZipInputStream zis = null;
                        try {
                            zis = new ZipInputStream(bufferedInputStream);
                            byte[] buffer = new byte[8192];

                            ZipEntry zipEntry;
                            while ((zipEntry = zis.getNextEntry()) != null) {
                                String fileName = zipEntry.getName();
                                Intrinsics.checkNotNull(fileName);
                                // Only the last path segment of the entry is kept
                                int startIndex = fileName.lastIndexOf("/") + 1;
                                String lastSegment = fileName.substring(startIndex);
                                Intrinsics.checkNotNullExpressionValue(lastSegment, "this as java.lang.String).substring(startIndex)");
                                String targetFilePath = lastSegment;
                                File targetFile = new File(targetDirectoryPath, targetFilePath);
                                File subDir = zipEntry.isDirectory() ? targetFile : targetFile.getParentFile();
                                // For a file entry the parent is the files directory. mkdirs runs
                                // only if that directory is missing, and a failure aborts
                                // extraction through the IOException handler.
                                if (!subDir.isDirectory() && !subDir.mkdirs()) {
                                    throw new FileNotFoundException("Invalid path: " + subDir.getAbsolutePath());
                                }

                                if (!zipEntry.isDirectory()) {
                                    FileOutputStream fileOutputStream = new FileOutputStream(targetFile);

                                    try {
                                        int length;

                                        // read returns -1 at the end of the current entry, not the
                                        // end of the archive, so this loop copies exactly one
                                        // entry per outer iteration.
                                        while ((length = zis.read(buffer)) != -1) {
                                            fileOutputStream.write(buffer, 0, length);
                                        }
                                    } finally {
                                        fileOutputStream.close();
                                    }
                                }
                            }
                        } catch (IOException e) {
                            // An extraction error logs its message and marks failure; files
                            // written before the error stay on disk.
                            String message = e.getMessage();
                            Intrinsics.checkNotNull(message);
                            Log.d("androidx.activity.i", message);
                            status = false;
                        } finally {
                            // Close errors are ignored, so they cannot turn a successful
                            // extraction into a failure.
                            if (zis != null) {
                                try {
                                    zis.close();
                                } catch (IOException ignored) {
                                }
                            }

                        }

                        if (status) {
                            // From1C.json may come from this archive or remain from an earlier
                            // download; if neither exists, readText throws and the error is
                            // rethrown.
                            String fileContents = FilesKt.readText(new File(((RKeyMApplication)viewModel.app).getFilesDir(), "From1C.json"), Charsets.UTF_8);
                            viewModel.config = new JSONObject(fileContents);
                        }
                    }
                    break;
                default:
                    PrinterController printerController = (PrinterController)target;
                    JSONObject response = (JSONObject)result;

                    Intrinsics.checkNotNullParameter(printerController, "this$0");
                    // Any result other than the string "0" is an error: the server message is
                    // shown as a long toast and cashboxStatus keeps its old value.
                    if (!Intrinsics.areEqual(response.getString("result"), "0")) {
                        Toast.makeText(printerController.context, response.getString("message"), Toast.LENGTH_LONG).show();
                    } else {
                        Json serializer = Json.Default;
                        String json = response.getJSONObject("status").toString();
                        Intrinsics.checkNotNullExpressionValue(json, "it.getJSONObject(\"status\").toString()");
                        // Decodes the status object's JSON text with the default Json
                        // configuration; a shape that does not match CashboxStatus throws and
                        // propagates through sneakyThrow.
                        printerController.cashboxStatus = (CashboxStatus) serializer.decodeFromString(SerializersKt.serializer(serializer.getSerializersModule(), Reflection.getOrCreateKotlinClass(CashboxStatus.class), Collections.emptyList(), false), json);
                    }
                    break;
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }

    }

    // Rethrows checked exceptions (such as JSON errors) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Uses the same erased-cast rethrow as MainViewModel, so the original Throwable leaves
        // unchanged.
        throw (T) thrown;
    }
}
