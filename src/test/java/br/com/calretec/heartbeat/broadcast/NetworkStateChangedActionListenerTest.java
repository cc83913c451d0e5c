package br.com.calretec.heartbeat.broadcast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import br.com.calretec.heartbeat.crypto.MidCryptImpl;
import br.com.calretec.heartbeat.storage.CacheFactory;
import br.com.calretec.heartbeat.storage.SharedPreferenceStore;
import br.com.calretec.heartbeat.telephony.CellTriple;
import br.com.calretec.heartbeat.utils.Digests;
import br.com.calretec.heartbeat.utils.ObjectCodec;
import br.com.calretec.heartbeat.utils.OFDException;
import br.com.calretec.heartbeat.wrapper.IdentificatorFactory;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class NetworkStateChangedActionListenerTest {

    @Test
    public void aConnectedWifiNetworkIsRecordedInTheKnownNetworks() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setSSID("Posto 12");
        shadowOf(wifi).setBSSID("00:11:22:33:44:55");
        shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        NetworkInfo connected = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);

        context.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO, connected));
        shadowOf(Looper.getMainLooper()).idle();

        SharedPreferenceStore store = new SharedPreferenceStore(context, new MidCryptImpl(), IdentificatorFactory.createIdentificator(context), new Digests());
        // the receiver records on its own thread
        for (int i = 0; i < 100 && store.getLastKnownSsids().isEmpty(); i++) {
            Thread.sleep(50);
        }
        List<?> known = (List<?>) new ObjectCodec(new OFDException(CacheFactory.create(context))).decode(store.getLastKnownSsids());
        CellTriple network = (CellTriple) known.get(0);
        assertEquals(1, known.size());
        assertEquals("00:11:22:33:44:55", network.getIdentifier());
    }
}
