package br.com.calretec.heartbeat.cache2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import br.com.calretec.heartbeat.device2.AppRecord;
import br.com.calretec.heartbeat.device2.PermissionChecker;
import br.com.calretec.heartbeat.utils.OFDException;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Reads package data from this context's PackageManager and turns it into AppRecord values. Read
 * failures go to errorHandler with a code that differs per method, and are not thrown.
 */
public class AppScanner {

    private OFDException errorHandler;
    private PermissionChecker deviceInfo;
    private Context context;

    public AppScanner(Context context, OFDException errorHandler) {
        this.context = context;
        this.deviceInfo = new PermissionChecker(context);
        this.errorHandler = errorHandler;
    }

    /**
     * @param packageName name of package
     * @return first install time
     */
    public long getFirstInstallTime(String packageName) {
        // Any failure, including an unknown package name, falls through to 0, so callers cannot
        // tell a failure from a recorded time of 0.
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName,0);
            return packageInfo.firstInstallTime;
        } catch (Exception e){
        }

        return 0;
    }

    /**
     * @return List<AppRecord> list certs and package name installed applications
     */
    public List<AppRecord> getInstalledApps() {

        List<AppRecord> records = new ArrayList<>();

        // One exception anywhere ends the whole scan. Records gathered before it are still
        // returned, and the list is never null.
        try {

            // Get a list of installed apps.
            List<ApplicationInfo> packages = context.getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA);

            for (ApplicationInfo packageInfo : packages) {

                AppRecord app = new AppRecord();
                app.setPackageName(packageInfo.packageName);
                // Certificates may be null here when a package's signatures cannot be read.
                app.setCertificates(getSignatures(packageInfo));

                records.add(app);
            }

        } catch (Exception exp) {
            errorHandler.report(exp, "070");
        }

        return records;
    }


    /**
     * @param info android.content.pm.ApplicationInfo
     * @return list with signature bytes of certificates, or null when there are none or they cannot be read
     */
    public List<byte[]> getSignatures(ApplicationInfo info) {

        List<byte[]> result = new ArrayList<>();
        Signature[] signatures;

        try {

            // A second lookup per package with GET_SIGNATURES, because ApplicationInfo from the
            // listing carries no signatures.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(info.packageName, PackageManager.GET_SIGNATURES);

            signatures = packageInfo.signatures;

            // No signatures gives null, not an empty list, so callers must handle null as well as
            // empty.
            if(signatures == null || signatures.length == 0)
                return null;

            for (Signature signature : signatures) {
                result.add(signature.toByteArray());
            }

        } catch (Exception e) {
            errorHandler.report(e, "071");
            return null;
        }

        return result;
    }

    // fetch a full AppRecord for the given package, or null when it cannot be read
    public AppRecord getAppRecord(String packageName) {

        try {

            ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName,0);

            PackageInfo packageInfo;

            packageInfo = context.getPackageManager().getPackageInfo(info.packageName, 0);

            AppRecord app = new AppRecord();
            app.setPackageName(info.packageName);
            // getAppLabel is later read as a file path by CacheEntry.fromAppRecord and
            // getSourceDir as a label, so these setters and those readers must change together.
            app.setAppLabel(info.sourceDir);
            app.setInstallTime(new Date(packageInfo.firstInstallTime));
            app.setLastUpdate(new Date(packageInfo.lastUpdateTime));
            // The installer name may be null when the system has none recorded.
            app.setPackageHash(context.getPackageManager().getInstallerPackageName(info.packageName));
            if(context.getPackageManager().getApplicationLabel(info) != null)
                app.setSourceDir(context.getPackageManager().getApplicationLabel(info).toString());
            app.setCertificates(getSignatures(info));
            app.setSystemApp((info.flags & ApplicationInfo.FLAG_SYSTEM) != 0);
            // These three flags are filled only here, never by getInstalledAppRecords.
            app.setInstallerCode(deviceInfo.getAccessibilityFlag(app.getPackageName()));
            app.setAppVersion(deviceInfo.getOverlayPermissionFlag(app.getPackageName()));
            app.setCertHash(deviceInfo.getWakeLockFlag(app.getPackageName()));
            return app;

        } catch (Exception exp) {
            errorHandler.report(exp, "069");
            return null;
        }
    }

    /**
     * @return all packages are installed in a device
     */
    public List<AppRecord> getInstalledAppRecords() {

        List<AppRecord> records = new ArrayList<>();

        // Get a list of installed apps.
        List<ApplicationInfo> packages = context.getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA);

        for (ApplicationInfo info : packages) {

            // The per-package try means a failing package is reported with "068" and skipped,
            // while the rest are still collected.
            try {

                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(info.packageName, 0);

                AppRecord app = new AppRecord();
                app.setPackageName(info.packageName);
                app.setAppLabel(info.sourceDir);
                app.setInstallTime(new Date(packageInfo.firstInstallTime));
                app.setLastUpdate(new Date(packageInfo.lastUpdateTime));
                app.setPackageHash(context.getPackageManager().getInstallerPackageName(info.packageName));
                if(context.getPackageManager().getApplicationLabel(info) != null)
                    app.setSourceDir(context.getPackageManager().getApplicationLabel(info).toString());
                app.setCertificates(getSignatures(info));
                app.setSystemApp((info.flags & ApplicationInfo.FLAG_SYSTEM) != 0);

                records.add(app);

            } catch (Exception exp) {
                errorHandler.report(exp, "068");
            }

        }

        return records;
    }
}
