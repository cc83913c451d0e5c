package br.com.calretec.heartbeat.cache2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import br.com.calretec.heartbeat.device2.AppRecord;
import br.com.calretec.heartbeat.storage.CacheFactory;
import br.com.calretec.heartbeat.utils.Digests;
import br.com.calretec.heartbeat.utils.OFDException;

import java.util.Date;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppScannerTest {

    @Test
    public void listsInstalledPackagesWithLabelInstallTimeAndCertificateDigest() {
        Context context = RuntimeEnvironment.getApplication();
        byte[] certificate = {1, 2, 3, 4};
        shadowOf(context.getPackageManager()).installPackage(packageInfo("com.example.bank", "Banco", 1_600_000_000_000L, certificate));
        OFDException errors = new OFDException(CacheFactory.create(context));

        AppRecord bank = null;
        for (AppRecord record : new AppScanner(context, errors).getInstalledAppRecords()) {
            if (record.getPackageName().equals("com.example.bank")) {
                bank = record;
            }
        }

        // the label is kept under sourceDir (AppScanner's swap, read back so by CacheEntry)
        assertEquals("Banco", bank.getSourceDir());
        assertEquals(new Date(1_600_000_000_000L), bank.getInstallTime());
        Map<?, ?> certificateInfo = (Map<?, ?>) CacheEntry.fromAppRecord(bank, errors).getValue();
        assertEquals(new Digests().sha256Hex(certificate), certificateInfo.get("s2"));
    }

    static PackageInfo packageInfo(String packageName, String label, long installTime, byte[] certificate) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.firstInstallTime = installTime;
        info.lastUpdateTime = installTime;
        info.signatures = new Signature[]{new Signature(certificate)};
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        return info;
    }
}
