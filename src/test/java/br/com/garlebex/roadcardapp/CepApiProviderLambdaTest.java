package br.com.garlebex.roadcardapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.data.api.CepApi;
import br.com.garlebex.roadcardapp.data.network.response.CepResponse;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CepApiProviderLambdaTest {
    @Test
    public void addressLookupGoesThroughRetrofitToTheStandIn() throws Exception {
        CepApi api = new CepApiProviderLambda(RuntimeEnvironment.getApplication()).d(null);

        CepResponse address = api.getAddressByCep("01310100").execute().body();
        assertEquals("Avenida Paulista", address.getLogradouro());
        assertEquals("São Paulo", address.getLocalidade());
        assertTrue(api.getAddressByCep("99999999").execute().body().getError());
    }
}
