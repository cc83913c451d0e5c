package br.com.calretec.heartbeat.voice;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.Base64;

import br.com.calretec.heartbeat.crypto.MidCryptImpl;
import br.com.calretec.heartbeat.network.HttpClient;
import br.com.calretec.heartbeat.storage.CacheFactory;
import br.com.calretec.heartbeat.storage.SharedPreferenceStore;
import br.com.calretec.heartbeat.telemetry.TelemetryVoicePresenter;
import br.com.calretec.heartbeat.telemetry.TimedTelemetryPayload;
import br.com.calretec.heartbeat.utils.CryptoHelper;
import br.com.calretec.heartbeat.utils.Digests;
import br.com.calretec.heartbeat.wrapper.Identificator;
import br.com.calretec.heartbeat.wrapper.IdentificatorFactory;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SendVoiceUseCaseTest {

    @Test
    public void postsTheSampleSealedForTheServerWithItsMetadataInAnEncryptedHeader() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair keys = generator.generateKeyPair();
        Map<String, String> headers = new HashMap<>();
        List<byte[]> bodies = new ArrayList<>();
        // the voice server the configuration names (its "u")
        HttpServer server = HttpServer.create(new InetSocketAddress(System.getProperty("standin.bind"), 0), 0);
        server.createContext("/voice", exchange -> {
            headers.put("x-k-id", exchange.getRequestHeaders().getFirst("x-k-id"));
            headers.put("x-idn-u", exchange.getRequestHeaders().getFirst("x-idn-u"));
            bodies.add(exchange.getRequestBody().readAllBytes());
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        VoiceStructure structure = new VoiceStructure().parse(new JSONObject("{e:true,as:0,o:0,ae:0,sr:0,br:0,d:0,pki:3}")
                .put("u", "http://" + System.getProperty("standin.bind") + ":" + server.getAddress().getPort() + "/voice")
                .put("pk", Base64.encodeToString(keys.getPublic().getEncoded(), Base64.NO_WRAP)));
        Identificator identity = IdentificatorFactory.createIdentificator(context);
        byte[] audio = {10, 20, 30, 40, 50};
        List<Integer> finished = new ArrayList<>();

        try {
            new SendVoiceUseCase(Runnable::run, identity, new CryptoHelper(), new HttpClient(), new Digests(),
                    new SharedPreferenceStore(context, new MidCryptImpl(), identity, new Digests()), structure, true,
                    new HashMap<>(), audio, new Gson(),
                    new TelemetryVoicePresenter(context, new TimedTelemetryPayload(), null, CacheFactory.create(context)),
                    (operation, status) -> finished.addAll(List.of(operation, status))).run();
        } finally {
            server.stop(0);
        }

        assertEquals(List.of(2, 200), finished);
        assertEquals("3", headers.get("x-k-id"));
        JSONObject fields = new JSONObject(new String(open(Base64.decode(headers.get("x-idn-u"), Base64.NO_WRAP), keys.getPrivate())));
        assertEquals(new Digests().sha256Hex(audio), fields.getString("SHA256"));
        assertTrue(fields.getBoolean("ENROLL"));
        assertArrayEquals(audio, open(bodies.get(0), keys.getPrivate()));
    }

    /** The server's side: RSA block (256 bytes for a 2048-bit key), 12-byte IV, AES/GCM text. */
    private static byte[] open(byte[] sealed, PrivateKey key) throws Exception {
        Cipher rsa = Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding");
        rsa.init(Cipher.DECRYPT_MODE, key);
        byte[] aesKey = rsa.doFinal(Arrays.copyOfRange(sealed, 0, 256));
        Cipher aes = Cipher.getInstance("AES/GCM/NoPadding");
        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey, "AES"), new GCMParameterSpec(128, sealed, 256, 12));
        return aes.doFinal(sealed, 268, sealed.length - 268);
    }
}
