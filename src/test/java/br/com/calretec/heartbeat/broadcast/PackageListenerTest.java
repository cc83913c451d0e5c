package br.com.calretec.heartbeat.broadcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import br.com.calretec.heartbeat.cache2.AppCacheStore;
import br.com.calretec.heartbeat.crypto.CryptoContext;
import br.com.calretec.heartbeat.crypto.MidCryptImpl;
import br.com.calretec.heartbeat.storage.CacheFactory;
import br.com.calretec.heartbeat.wrapper.IdentificatorFactory;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PackageListenerTest {

    @Test
    public void anInstalledPackageEntersTheAppCacheAndARemovedOneLeavesIt() {
        Context context = RuntimeEnvironment.getApplication();
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.bank";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.nonLocalizedLabel = "Banco";
        shadowOf(context.getPackageManager()).installPackage(info);

        broadcast(context, Intent.ACTION_PACKAGE_ADDED);
        assertEquals("Banco", appCache(context).findEntryByPrefix("com.example.bank").get("t"));

        // an update removes and re-adds with EXTRA_REPLACING: the entry stays
        broadcast(context, new Intent(Intent.ACTION_PACKAGE_REMOVED).putExtra(Intent.EXTRA_REPLACING, true));
        assertNotNull(appCache(context).findKeyByPrefix("com.example.bank"));

        broadcast(context, Intent.ACTION_PACKAGE_REMOVED);
        assertNull(appCache(context).findKeyByPrefix("com.example.bank"));
    }

    /**
     * The system's broadcast (the package's URI and its uid) resolves to the manifest's receiver,
     * which gets it as the system hands it on (Robolectric's own delivery drops the filter's
     * data scheme, so it would match no "package:" intent).
     */
    private static void broadcast(Context context, String action) {
        broadcast(context, new Intent(action));
    }

    private static void broadcast(Context context, Intent intent) {
        intent.setData(Uri.parse("package:com.example.bank")).putExtra(Intent.EXTRA_UID, 10100);
        List<ResolveInfo> receivers = context.getPackageManager().queryBroadcastReceivers(intent, 0);
        assertEquals(PackageListener.class.getName(), receivers.get(0).activityInfo.name);
        new PackageListener().onReceive(context, intent);
    }

    private static AppCacheStore appCache(Context context) {
        AppCacheStore store = new AppCacheStore(CacheFactory.create(context),
                new CryptoContext(new MidCryptImpl(), IdentificatorFactory.createIdentificator(context)));
        store.load();
        return store;
    }
}
