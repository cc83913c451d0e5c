/*
 * Stand-in for the app's backend: the CEP (postal code) lookup.
 */
package standin;

import com.google.gson.JsonObject;
import java.io.IOException;

/** GET https://service.example/ws/{cep}/json (CepApi under CepApiProviderLambda's base), answered from seed.json's addresses. */
final class AddressHandlers {
    private final State state;

    AddressHandlers(State state) {
        this.state = state;
    }

    /**
     * 200 with the address; 200 {"erro": true} for an unknown CEP (CepResponse.error: the screens
     * then ask for the address by hand), 400 for one that is not 8 digits, with or without its
     * hyphen (the screens' mask sends "12345-678").
     */
    void cep(HttpCall call) throws IOException {
        String cep = call.var("cep");
        if (!cep.matches("\\d{5}-?\\d{3}")) {
            call.error(400, "invalid_cep", "a CEP has 8 digits");
            return;
        }
        JsonObject found = state.address(Driver.digits(cep));
        if (found == null) {
            found = new JsonObject();
            found.addProperty("erro", true);
        }
        call.json(200, found);
    }
}
