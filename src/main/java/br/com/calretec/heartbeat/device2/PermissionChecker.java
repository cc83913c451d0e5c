package br.com.calretec.heartbeat.device2;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;

import java.util.Arrays;

/**
 * Flags of an installed package that matter to fraud checks, as the text "true" or "false": an
 * accessibility service, the overlay (draw over other apps) permission, the wake-lock permission.
 * An unknown package gives "false".
 */
public class PermissionChecker {

    private final PackageManager packageManager;

    public PermissionChecker(Context context) {
        this.packageManager = context.getPackageManager();
    }

    /**
     * Whether the package holds a service that only the system may bind as an accessibility
     * service.
     */
    public String getAccessibilityFlag(String packageName) {
        try {
            ServiceInfo[] services = packageManager.getPackageInfo(packageName, PackageManager.GET_SERVICES).services;
            if (services != null) {
                for (ServiceInfo service : services) {
                    if (Manifest.permission.BIND_ACCESSIBILITY_SERVICE.equals(service.permission)) {
                        return "true";
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // unknown package: no flag
        }
        return "false";
    }

    public String getOverlayPermissionFlag(String packageName) {
        return requests(packageName, Manifest.permission.SYSTEM_ALERT_WINDOW);
    }

    public String getWakeLockFlag(String packageName) {
        return requests(packageName, Manifest.permission.WAKE_LOCK);
    }

    private String requests(String packageName, String permission) {
        try {
            PackageInfo info = packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS);
            return String.valueOf(info.requestedPermissions != null && Arrays.asList(info.requestedPermissions).contains(permission));
        } catch (PackageManager.NameNotFoundException e) {
            return "false";
        }
    }
}
