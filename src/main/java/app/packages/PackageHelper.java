/*
 * Thin wrapper over the given context's PackageManager and permission checks, plus two
 * caller-identity checks: whether the calling process is an instant app, and whether a uid owns a
 * package name.
 */
package app.packages;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Process;

import platform.SdkVersion;
import androidx.core.util.Pair;

public class PackageHelper {
    protected final Context context;

    public PackageHelper(Context context) {
        this.context = context;
    }

    /**
     * Returns a PackageManager permission code; outside an IPC call this checks this app's own
     * permission.
     */
    public int checkCallerPermission(String permission) {
        return context.checkCallingOrSelfPermission(permission);
    }

    public int checkPackagePermission(String permission, String packageName) {
        return context.getPackageManager().checkPermission(permission, packageName);
    }

    public ApplicationInfo getApplicationInfo(String packageName, int flags)
            throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    /**
     * Looks up ApplicationInfo with flags 0; an unknown package throws NameNotFoundException.
     */
    public CharSequence getApplicationLabel(String packageName) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationLabel(
                context.getPackageManager().getApplicationInfo(packageName, 0));
    }

    /**
     * Returns the label first and the icon second, both taken from one ApplicationInfo lookup.
     */
    public Pair getApplicationLabelAndIcon(String packageName)
            throws PackageManager.NameNotFoundException {
        ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(packageName, 0);
        return Pair.create(context.getPackageManager().getApplicationLabel(appInfo),
                context.getPackageManager().getApplicationIcon(appInfo));
    }

    public PackageInfo getPackageInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(packageName, flags);
    }

    public boolean isCallerInstantApp() {
        boolean isInstantApp;
        // Calls from this app's own uid use the cached detector, while other callers are checked
        // by package name.
        if (Binder.getCallingUid() == Process.myUid()) {
            isInstantApp = InstantAppDetector.isInstantApp(context);
        } else {
            isInstantApp = false;
            // Below O there is no query for another package, so a foreign caller is reported as
            // not an instant app.
            if (SdkVersion.isAtLeastO()) {
                final String nameForUid = context.getPackageManager()
                        .getNameForUid(Binder.getCallingUid());
                // getNameForUid may return null for an unknown uid, and that case stays false.
                if (nameForUid != null) {
                    isInstantApp = context.getPackageManager().isInstantApp(nameForUid);
                }
            }
        }
        return isInstantApp;
    }

    public final boolean matchesUidPackage(final int mCallerUid, final String packageName) {
        // On KitKat and later, AppOpsManager.checkPackage throws SecurityException when the uid
        // does not own the package, and that is mapped to false.
        if (SdkVersion.isAtLeastKitKat()) {
            try {
                AppOpsManager appops =
                        (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
                if (appops == null) {
                    throw new NullPointerException(
                            "context.getSystemService(Context.APP_OPS_SERVICE) is null");
                }
                appops.checkPackage(mCallerUid, packageName);
                return true;
            } catch (SecurityException e) {
                return false;
            }
        }
        // Older path: a linear scan of the uid's packages; a null name or a null list gives false.
        String[] packages = context.getPackageManager().getPackagesForUid(mCallerUid);
        if (packageName != null && packages != null) {
            for (int i = 0; i < packages.length; i++) {
                if (packageName.equals(packages[i])) {
                    return true;
                }
            }
        }
        return false;
    }
}
