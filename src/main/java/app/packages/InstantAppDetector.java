/*
 * Reports whether the running app is an instant app, caching one answer per application context
 * under a class-wide lock.
 */
package app.packages;

import android.content.Context;

import platform.SdkVersion;

public abstract class InstantAppDetector {

    /**
     * Null means no answer has been computed yet; it is cleared before each new computation.
     */
    private static Boolean cachedResult;
    private static Context appContext;

    public static synchronized boolean isInstantApp(Context context) {
        final Context ctx = context.getApplicationContext();
        // A cache hit needs the very same application context object; any other context recomputes
        // the answer and replaces the cache.
        if (appContext != null && appContext == ctx && cachedResult != null) {
            return cachedResult;
        }
        cachedResult = null;
        // On Android O and later the package manager answers directly.
        if (SdkVersion.isAtLeastO()) {
            cachedResult = ctx.getPackageManager().isInstantApp();
        } else {
            // Older platforms: look for the Instant Apps runtime on the class path
            try {
                context.getClassLoader()
                        .loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                cachedResult = Boolean.TRUE;
            } catch (ClassNotFoundException ignore) {
                cachedResult = Boolean.FALSE;
            }
        }
        appContext = ctx;
        return cachedResult;
    }
}
