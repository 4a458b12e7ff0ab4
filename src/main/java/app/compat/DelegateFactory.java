package app.compat;

import app.random2.RandomProvider;

import kotlin.internal.PlatformImplementations;
import kotlin.random.Random;

public class DelegateFactory extends PlatformImplementations {
    @Override
    public final Random defaultPlatformRandom() {
        Integer buildVersion = BuildVersion.SDK_INT;
        // An unknown SDK (null) counts like 24 or later, so runtimes without Android also get
        // RandomProvider.
        boolean isJava7 = !(buildVersion != null && buildVersion < 24);
        if (isJava7) {
            return new RandomProvider();
        }
        return super.defaultPlatformRandom();
    }

    public static final class BuildVersion {
        public static final Integer SDK_INT;

        // Reads Build.VERSION.SDK_INT by reflection; null when unavailable or not positive.
        static {
            Integer sdkInt = null;
            try {
                Class<?> BuildVersionClass = Class.forName("android.os.Build$VERSION");
                Object field = BuildVersionClass.getField("SDK_INT").get(null);
                if (field instanceof Integer) {
                    sdkInt = (Integer) field;
                }
            } catch (Throwable th) {
            }
            // Zero or negative values are treated as unknown.
            SDK_INT = sdkInt != null && sdkInt > 0 ? sdkInt : null;
        }
    }
}
