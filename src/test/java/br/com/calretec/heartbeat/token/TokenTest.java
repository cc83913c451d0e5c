package br.com.calretec.heartbeat.token;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import br.com.calretec.heartbeat.storage.CacheFactory;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TokenTest {

    @Test
    public void getTokenFailsWithCode100AndStoresTheErrorWhenNoServerConfigIsCached() {
        Context context = RuntimeEnvironment.getApplication();
        final List<Integer> codes = new ArrayList<>();
        Token token = new Token(context);
        token.addParameter("USER_PARAM1", "12345678909");
        token.getToken(new Token.TokenCallback() {
            @Override
            public void onSuccess(TokenResponse response) {
                codes.add(0);
            }

            @Override
            public void onFailure(int errorCode) {
                codes.add(errorCode);
            }
        });

        assertEquals(List.of(100), codes);
        assertEquals(1, CacheFactory.create(context).getExceptions().size());
        assertEquals(false, token.hasSeed());
    }
}
