package app.network.client;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import app.data.api.MainApi;
import app.data.api.TextNormalizer;
import app.util.PreferencesKt;
import br.com.garlebex.roadcardapp.MiddlewareApiProvider;
import br.com.garlebex.roadcardapp.data.network.response.LoginResponse;
import br.com.garlebex.roadcardapp.data.network.response.TokenResponse;
import com.google.gson.Gson;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import standin.StandIn;
import standin.StandInState;

/** The authorized client's interceptors against the stand-in: headers, and the refresh on a 401. */
@RunWith(RobolectricTestRunner.class)
public class AuthorizedClientFactoryTest {
    private static final String CPF = "52998224725";

    private StandInState state;
    private Context context;
    private MainApi api;

    /** What the splash screen and the login store: the app token, the device id, the driver's tokens. */
    @Before
    public void logIn() throws Exception {
        state = StandIn.state();
        state.reset();
        context = RuntimeEnvironment.getApplication();
        TokenResponse appToken = new Retrofit.Builder().baseUrl("https://api.service.example/")
                .client(AuthorizedClientFactory.createClient(AuthorizedClientFactory.INSTANCE, context, null, false, 6))
                .addConverterFactory(GsonConverterFactory.create()).build().create(TextNormalizer.class)
                .requestToken("client_credentials", "openid", "YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET").execute().body();
        PreferencesKt.getPreferences(context).edit().putString("accessToken", new Gson().toJson(appToken))
                .putString("prefs_device_id", "device-7").commit();

        api = new MiddlewareApiProvider(context).d(() -> null);
        LoginResponse login = api.login(CPF, "caminhao123").execute().body();
        PreferencesKt.saveAuthToken(context, login.getAccessToken());
        PreferencesKt.saveAuthRefreshToken(context, login.getRefreshToken());
    }

    @Test
    public void bearerDriverAndDeviceHeadersReachTheBackend() throws Exception {
        assertEquals(200, api.getDriver(CPF).execute().code());
        assertEquals("Bearer " + state.lastAppToken(), state.lastHeader("Authorization"));
        assertEquals("device-7", state.lastHeader("X-DeviceUUID"));
    }

    @Test
    public void anExpiredDriverTokenIsRefreshedOnceAndTheCallRetried() throws Exception {
        state.expireToken(state.lastAccessToken(CPF));

        assertEquals(200, api.getDriver(CPF).execute().code());
        List<String> requests = state.requests();
        assertEquals(List.of("401", "200", "200"), requests.subList(requests.size() - 3, requests.size())
                .stream().map(r -> r.substring(r.lastIndexOf(' ') + 1)).toList());
        assertEquals(1, requests.stream().filter(r -> r.contains("oauth/refresh")).count());
        assertEquals(state.lastAccessToken(CPF), PreferencesKt.getPreferences(context).getString("prefs_pamcard_auth", null));
    }
}
