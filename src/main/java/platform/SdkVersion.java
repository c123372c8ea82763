package platform;

import android.os.Build;

/**
 * Checks of the running platform's API level.
 */
public final class SdkVersion {
    private SdkVersion() {}

    /**
     * KITKAT is API 19 and O is API 26; both checks include that level itself.
     */
    public static boolean isAtLeastKitKat() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public static boolean isAtLeastO() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
