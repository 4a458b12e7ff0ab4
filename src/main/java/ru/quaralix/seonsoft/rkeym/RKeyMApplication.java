/*
 * Application object that owns the Room database, the repositories built on its DAOs, the default
 * shared preferences and the licence state. Each of these is a Kotlin lazy made in the
 * constructor, so nothing is opened before first use. Every repository factory goes through
 * getDatabase, so the database is built by whichever repository is asked for first. loadLicense
 * decodes the licence file named by dataFile into mode, and saveBodyAndReload writes a new body
 * from a JSON reply into that file and decodes it again.
 */
package ru.quaralix.seonsoft.rkeym;

import android.app.Application;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.SupervisorKt;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;

import androidx.preference.PreferenceManager;

import kotlin.Lazy;
import kotlin.LazyKt;

import util.BytesKt;
import kotlin.collections.CollectionsKt;
import util.FilesKt;

import java.io.File;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.zip.CRC32;

import app.ui.HexByteFormatter;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

import app.dao.ClientDaoHolder;
import app.dao.DaoHolder;
import app.dao.DocumentRepository;
import app.dao.GoodRepository;
import app.dao.TmpDocumentRepository;

import ru.quaralix.seonsoft.rkeym.room.AppDatabase;

import kotlin.text.Charsets;
import text.StringsKt;

public final class RKeyMApplication extends Application {

    public static final Companion Companion = new Companion();
    /**
     * SupervisorJob keeps one failing child coroutine from cancelling the others; DatabaseFactory
     * passes this scope to AppDatabase.getInstance.
     */
    public final CoroutineScope scope;
    public final Lazy databaseLazy;
    public final Lazy licenseDaoLazy;
    public final Lazy payDaoLazy;
    public final Lazy frDaoLazy;
    /**
     * Builds a second DocumentRepository over the same licenseDao, separate from the one held in
     * licenseDaoLazy.
     */
    public final Lazy<DocumentRepository> secondLicenseDaoLazy;
    public final Lazy goodsDaoLazy;
    public final Lazy exchangeDaoLazy;
    public final Lazy documentDaoLazy;
    /**
     * 1 is the value kept when no licence file exists and the value restored when the licence has
     * expired; otherwise loadLicense sets it from the file's Mode.
     */
    public int mode = 1;
    /**
     * Must be assigned before loadLicense or saveBodyAndReload runs, because both call methods on
     * it without a null check.
     */
    public File dataFile;
    public final Lazy preferencesLazy;

    public final class DatabaseFactory extends Lambda implements Function0 {
        public DatabaseFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return AppDatabase.Companion.getInstance(RKeyMApplication.this, RKeyMApplication.this.scope);
        }
    }

    public final class LicenseDaoFactory extends Lambda implements Function0 {
        public LicenseDaoFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            // Calls getDatabase, so the first use of any repository also creates the database.
            return new DocumentRepository(RKeyMApplication.this.getDatabase().licenseDao());
        }
    }

    public final class PayDaoFactory extends Lambda implements Function0 {
        public PayDaoFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return new GoodRepository(RKeyMApplication.this.getDatabase().payDao());
        }
    }

    public final class FrDaoFactory extends Lambda implements Function0 {
        public FrDaoFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return new TmpDocumentRepository(RKeyMApplication.this.getDatabase().frDao());
        }
    }

    public final class SecondLicenseDaoFactory extends Lambda implements Function0 {
        public SecondLicenseDaoFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return new DocumentRepository(RKeyMApplication.this.getDatabase().licenseDao());
        }
    }

    public final class GoodsDaoFactory extends Lambda implements Function0 {
        public GoodsDaoFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return new DaoHolder(RKeyMApplication.this.getDatabase().goodsDao());
        }
    }

    public final class ExchangeDaoFactory extends Lambda implements Function0 {
        public ExchangeDaoFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return new DaoHolder(RKeyMApplication.this.getDatabase().exchangeDao());
        }
    }

    public final class DocumentDaoFactory extends Lambda implements Function0 {
        public DocumentDaoFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return new ClientDaoHolder(RKeyMApplication.this.getDatabase().documentDao());
        }
    }

    public final class PreferencesFactory extends Lambda implements Function0 {
        public PreferencesFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return PreferenceManager.getDefaultSharedPreferences(RKeyMApplication.this);
        }
    }

    public RKeyMApplication() {
        Lazy databaseLazy;
        Lazy licenseDaoLazy;
        Lazy payDaoLazy;
        Lazy frDaoLazy;
        Lazy secondLicenseDaoLazy;
        Lazy goodsDaoLazy;
        Lazy exchangeDaoLazy;
        Lazy documentDaoLazy;
        Lazy preferencesLazy;
        this.scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null));

        // LazyKt.lazy uses synchronized mode by default, so each factory runs at most once, on the
        // first getValue, even when several threads ask at the same time.
        DatabaseFactory newValue = new DatabaseFactory();
        databaseLazy = LazyKt.lazy(newValue);
        this.databaseLazy = databaseLazy;

        LicenseDaoFactory newValue2 = new LicenseDaoFactory();
        licenseDaoLazy = LazyKt.lazy(newValue2);
        this.licenseDaoLazy = licenseDaoLazy;

        PayDaoFactory newValue3 = new PayDaoFactory();
        payDaoLazy = LazyKt.lazy(newValue3);
        this.payDaoLazy = payDaoLazy;

        FrDaoFactory newValue4 = new FrDaoFactory();
        frDaoLazy = LazyKt.lazy(newValue4);
        this.frDaoLazy = frDaoLazy;

        SecondLicenseDaoFactory newValue5 = new SecondLicenseDaoFactory();
        secondLicenseDaoLazy = LazyKt.lazy(newValue5);
        this.secondLicenseDaoLazy = secondLicenseDaoLazy;

        GoodsDaoFactory newValue6 = new GoodsDaoFactory();
        goodsDaoLazy = LazyKt.lazy(newValue6);
        this.goodsDaoLazy = goodsDaoLazy;

        ExchangeDaoFactory newValue7 = new ExchangeDaoFactory();
        exchangeDaoLazy = LazyKt.lazy(newValue7);
        this.exchangeDaoLazy = exchangeDaoLazy;

        DocumentDaoFactory newValue8 = new DocumentDaoFactory();
        documentDaoLazy = LazyKt.lazy(newValue8);
        this.documentDaoLazy = documentDaoLazy;

        PreferencesFactory newValue9 = new PreferencesFactory();
        preferencesLazy = LazyKt.lazy(newValue9);
        this.preferencesLazy = preferencesLazy;
    }

    public final AppDatabase getDatabase() {
        return (AppDatabase)this.databaseLazy.getValue();
    }

    public final DocumentRepository getLicenseDao() {
        return (DocumentRepository)this.licenseDaoLazy.getValue();
    }

    public final GoodRepository getPayDao() {
        return (GoodRepository)this.payDaoLazy.getValue();
    }

    @SuppressLint("HardwareIds")
    public final String generateDeviceId() {
        // If the id is null, string concatenation adds the text "null" to prehash instead of
        // failing.
        String androidId = Settings.Secure.getString(getContentResolver(), "android_id");
        CRC32 crc32 = new CRC32();
        String prehash = Build.BOARD + Build.MODEL + androidId;
        byte[] bytes = prehash.getBytes(Charsets.UTF_8);
        crc32.update(bytes);
        // crc32.getValue holds an unsigned 32-bit value in a long, so the suffix is a decimal from
        // 0 to 4294967295; for example BOARD "msm", MODEL "X1" and CRC 305419896 give
        // "$msm-X1-305419896".
        String id = "$" + Build.BOARD + "-" + Build.MODEL + "-" + crc32.getValue();
        SharedPreferences.Editor editor = ((SharedPreferences)this.preferencesLazy.getValue()).edit();
        editor.putString("id", id);
        // apply writes in the background, so the returned id is usable at once, before the write
        // finishes.
        editor.apply();
        return id;
    }

    public final String getLicenseNumber() {
        // The "" default means the result is never null; an empty string means no number has been
        // stored.
        String licenseNumber = ((SharedPreferences)this.preferencesLazy.getValue()).getString("lic_number", "");
        Intrinsics.checkNotNull(licenseNumber);
        return licenseNumber;
    }

    /**
     * Bodies live in native-lib, which the static block loads; of the three, only Rkey3 is called
     * here, by loadLicense.
     */
    public final native String Rkey1();

    public final native String Rkey2();

    public final native String Rkey3();

    @SuppressLint("SimpleDateFormat")
    public final void loadLicense() {
        try {
            // With no file present nothing changes and mode keeps its current value.
            if(dataFile.exists()) {
                byte[] keyBytes = Base64.decode(this.Rkey3(), 0);
                String keyText = new String(keyBytes, Charsets.UTF_8);
                // For example, a decoded " 3,7 " trims to "3,7" and parses to [3, 7]. An empty or
                // non-numeric part makes parseInt throw, so the key always has at least one value
                // and the inner loop always moves i_0 forward.
                Iterable<String> keyParts = StringsKt.split(StringsKt.trim(keyText), new String[]{","});
                List<Integer> key = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(keyParts, 10));
                for (String part : keyParts) {
                    key.add(Integer.parseInt(part));
                }

                String text = FilesKt.readText(dataFile);
                StringBuilder message = new StringBuilder(text);
                // Starts at 1, so the first character of the file is never changed.
                int i_0 = 1;
                // XOR every character after the first with the key values, cycling through the key
                while(i_0 <= text.length() - 1) {
                    // Each outer pass restarts the key. The inner check stops writes past the end
                    // while i_0 still advances: with key [3, 7] and length 4, indexes 1 and 2 use
                    // 3 and 7, index 3 uses 3, and i_0 ends at 5.
                    Iterator<Integer> keyIterator = key.iterator();

                    while(keyIterator.hasNext()) {
                        int keyValue = keyIterator.next();
                        if(i_0 <= text.length() - 1) {
                            message.replace(i_0, i_0 + 1,
                                    String.valueOf((char)(byte)((byte)keyValue ^ (byte)text.charAt(i_0))));
                        }

                        i_0++;
                    }
                }

                // The decoded text is reversed before the Base64 step.
                StringBuilder jsonBody = new StringBuilder(message.toString()).reverse();
                byte[] jsonBytes = Base64.decode(jsonBody.toString(), 0);
                JSONObject jsonObject = new JSONObject(new String(jsonBytes, Charsets.UTF_8));
                // mode is assigned before the date is checked, so a missing or unparsable ExpDate
                // leaves mode at the file's value while the exception propagates.
                this.mode = jsonObject.getInt("Mode");
                String licenseExpDate = jsonObject.getString("ExpDate");
                boolean expired;
                // ExpDate carries no zone and is compared with device local time.
                // LocalDateTime.parse is used from API 26; older devices use SimpleDateFormat,
                // whose pattern requires seconds to be present.
                if(Build.VERSION.SDK_INT >= 26) {
                    LocalDateTime expDate = LocalDateTime.parse(licenseExpDate);
                    expired = LocalDateTime.now().isAfter(expDate);
                } else {
                    Date expDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(licenseExpDate);
                    expired = new Date().after(expDate);
                }

                if(expired) {
                    this.mode = 1;
                }
            }
        } catch (Throwable thrown) {
            // Passes JSON, parse and I/O exceptions on unchanged as unchecked throws instead of
            // wrapping them.
            throw rethrow(thrown);
        }
    }

    public final String md5Hex(String input) throws IOException, NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("MD5");
        byte[] bytes = input.getBytes(Charsets.UTF_8);
        byte[] digest = md.digest(bytes);
        // Each digest byte is turned to text by HexByteFormatter, and the joined result is
        // upper-cased with the default locale.
        String hex = BytesKt.joinToString(digest, HexByteFormatter.INSTANCE);
        Locale locale = Locale.getDefault();
        String upperHex = hex.toUpperCase(locale);
        return upperHex;
    }

    public static final class Companion{}

    // The key the office exchange signs its requests with: the licence number of this install.
    public final String getHashKey() {
        return getLicenseNumber();
    }

    public static void saveBodyAndReload(String jsonBody, RKeyMApplication application, JSONObject jsonObject) {
        ObjectRef<String> body = new ObjectRef<>();
        // Wraps the string in an ObjectRef so both overloads share one body; the body left in the
        // ref afterwards is discarded here.
        body.element = jsonBody;
        saveBodyAndReload(body, application, jsonObject);
    }

    // Stores the "body" of the response in the license file and reloads the license
    public static void saveBodyAndReload(ObjectRef jsonBody, RKeyMApplication application, JSONObject jsonObject) {
        try {
            // getString throws if "body" is missing. The file is written before loadLicense
            // because loadLicense reads from it, and a body that fails to decode still stays on
            // disk.
            jsonBody.element = jsonObject.getString("body");
            FilesKt.writeText(application.dataFile, (String)jsonBody.element);
            application.loadLicense();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic erasure makes the cast unchecked, so any Throwable leaves undeclared. The
        // RuntimeException return type lets callers write "throw rethrow(...)" so the compiler
        // sees the branch end.
        throw (T) thrown;
    }

    static {
        // Runs when the class loads, before any instance exists; a missing library fails here with
        // UnsatisfiedLinkError.
        System.loadLibrary("native-lib");
    }
}
