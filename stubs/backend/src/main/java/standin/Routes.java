/*
 * Stand-in for the app's backend: the list of endpoints it serves, by host and path.
 */
package standin;

import java.util.Set;

/**
 * Every endpoint of the stand-in. To serve a new one, add a handler method (in a *Handlers class
 * by subject: cards, balances, news, ...) and one line here.
 */
final class Routes {
    /** The path prefix of the middleware, the same on every middleware host. */
    static final String MIDDLEWARE = "/caminhoneiro-backend/api/v06/middleware/";

    /** Hosts the app writes before the middleware prefix (B1-B6 in notes/jobs.md); all serve it. */
    static final Set<String> MIDDLEWARE_HOSTS = Set.of("service.example", "cloud.backend.example",
            "cloud.service.example", "backend.example", "backend.trucker-app.example", "cloud.example");
    /** Base URL of the splash screen's client_credentials call. */
    static final Set<String> AUTH_HOSTS = Set.of("api.service.example");
    /** http://checkip.amazonaws.com, the login screen's public-IP lookup. */
    static final Set<String> CHECKIP_HOSTS = Set.of("checkip.amazonaws.com");
    /** The Google Places web API (app/ui/network/NearbyPlacesFetchJob, app/util/GoogleMapSearch.kt). */
    static final Set<String> PLACES_HOSTS = Set.of("maps.googleapis.com");

    private Routes() {}

    static Router build(State state) {
        Router r = new Router(state);
        OAuthHandlers oauth = new OAuthHandlers(state);
        DriverHandlers drivers = new DriverHandlers(state);

        r.add(AUTH_HOSTS, "POST", "/oauth/token", oauth::token);
        r.add(MIDDLEWARE_HOSTS, "POST", MIDDLEWARE + "oauth/login", oauth::login);
        r.add(MIDDLEWARE_HOSTS, "POST", MIDDLEWARE + "oauth/refresh", oauth::refresh);
        r.add(MIDDLEWARE_HOSTS, "GET", MIDDLEWARE + "motorista/{cpf}/primeiro-acesso", drivers::firstAccess);
        r.add(MIDDLEWARE_HOSTS, "GET", MIDDLEWARE + "motorista/{cpf}/status-bloqueio", drivers::blockStatus);
        r.add(MIDDLEWARE_HOSTS, "GET", MIDDLEWARE + "motorista/{cpf}", drivers::driver);
        // The CEP lookup: CepApi ({cep}/json) under CepApiProviderLambda's base.
        r.add(Set.of("service.example"), "GET", "/ws/{cep}/json", new AddressHandlers(state)::cep);
        // The caller's address as text, as the real service answers (RootApi reads it as a String).
        r.add(CHECKIP_HOSTS, "GET", "/", call -> call.text(200, call.remoteAddress() + "\n"));
        // News and tips, useful links, the map, the position every 30 minutes (issue 18).
        NewsHandlers news = new NewsHandlers(state);
        NetworkHandlers network = new NetworkHandlers(state);
        r.add(MIDDLEWARE_HOSTS, "GET", MIDDLEWARE + "noticias-dicas/{tipo}", news::newsTips);
        r.add(MIDDLEWARE_HOSTS, "GET", MIDDLEWARE + "noticias-dicas/{tipo}/{id}/download", news::newsImage);
        r.add(MIDDLEWARE_HOSTS, "GET", MIDDLEWARE + "links-telefones-uteis", news::usefulLinks);
        r.add(MIDDLEWARE_HOSTS, "GET", MIDDLEWARE + "links-telefones-uteis/{id}/download", news::usefulLinkLogo);
        r.add(MIDDLEWARE_HOSTS, "POST", MIDDLEWARE + "rede-postos", network::networkStations);
        r.add(MIDDLEWARE_HOSTS, "GET", MIDDLEWARE + "motorista/{cpf}/enviar-posicao", network::sendPosition);
        r.add(PLACES_HOSTS, "GET", "/maps/api/place/nearbysearch/json", network::nearbySearch);
        r.add(PLACES_HOSTS, "GET", "/maps/api/place/details/json", network::placeDetails);
        return r;
    }
}
