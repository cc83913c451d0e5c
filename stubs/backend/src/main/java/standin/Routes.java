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

    /** Hosts the app writes before the middleware prefix; all serve it. */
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
        // Login: the driver's status (DriverStatus) and the login analytics.
        StatusHandlers status = new StatusHandlers(state);
        r.add(MIDDLEWARE_HOSTS, "GET", MIDDLEWARE + "motorista/{cpf}/status", status::status);
        r.add(MIDDLEWARE_HOSTS, "POST", MIDDLEWARE + "motorista/{cpf}/analytics", status::analytics);
        // First access and the link of a CPF to a company's CNPJ; the Graph API's "me"
        // for the Facebook sign-in stand-in.
        CompanyHandlers companies = new CompanyHandlers(state);
        r.add(MIDDLEWARE_HOSTS, "GET", MIDDLEWARE + "empresa/{cnpj}", companies::company);
        r.add(MIDDLEWARE_HOSTS, "POST", MIDDLEWARE + "motorista/{cpf}/vincular-cnpj/{cnpj}", companies::link);
        r.add(FacebookHandlers.GRAPH_HOSTS, "GET", "/{version}/me", new FacebookHandlers(state)::me);
        // sms/password: SMS and e-mail codes, contact changes, registration status, security questions, passwords
        SmsHandlers sms = new SmsHandlers(state);
        PasswordHandlers passwords = new PasswordHandlers(state);
        r.add(MIDDLEWARE_HOSTS, "POST", MIDDLEWARE + "enviar-sms", sms::sendSms);
        r.add(MIDDLEWARE_HOSTS, "POST", MIDDLEWARE + "validar-sms", sms::validateSms);
        r.add(MIDDLEWARE_HOSTS, "GET", MIDDLEWARE + "motorista/{cpf}/enviar-codigo-email", sms::sendEmailCode);
        r.add(MIDDLEWARE_HOSTS, "GET", MIDDLEWARE + "motorista/{cpf}/validar-codigo-email", sms::validateEmailCode);
        r.add(MIDDLEWARE_HOSTS, "POST", MIDDLEWARE + "motorista/{cpf}/alterar/email-telefone", sms::updateEmailPhone);
        r.add(MIDDLEWARE_HOSTS, "GET", MIDDLEWARE + "motorista/{cpf}/status-cadastro", sms::registrationStatus);
        r.add(MIDDLEWARE_HOSTS, "POST", MIDDLEWARE + "motorista/{cpf}/perguntas/bloquear", sms::blockByQuestions);
        r.add(MIDDLEWARE_HOSTS, "GET", MIDDLEWARE + "motorista/{cpf}/perguntas", sms::questions);
        r.add(MIDDLEWARE_HOSTS, "POST", MIDDLEWARE + "motorista/{cpf}/respostas", sms::answers);
        r.add(MIDDLEWARE_HOSTS, "POST", MIDDLEWARE + "motorista/{cpf}/esqueceu-senha", passwords::forgotPassword);
        r.add(MIDDLEWARE_HOSTS, "POST", MIDDLEWARE + "motorista/{cpf}/alterar-senha", passwords::changePassword);
        // finance: cards, balances, transactions and the redemption tax (DriverPaymentApi)
        FinanceHandlers finance = new FinanceHandlers(state);
        r.add(MIDDLEWARE_HOSTS, "GET", MIDDLEWARE + "motorista/consultar-saldo-meio-pagamento", finance::cards);
        r.add(MIDDLEWARE_HOSTS, "GET", MIDDLEWARE + "motorista/consultar-saldo-meio-pagamento-lista", finance::balances);
        r.add(MIDDLEWARE_HOSTS, "GET", MIDDLEWARE + "motorista/consultar-saldo-meio-pagamento-detalhe/{travel}", finance::balanceDetails);
        r.add(MIDDLEWARE_HOSTS, "GET", MIDDLEWARE + "motorista/{cpf}/extrato", finance::receipts);
        r.add(MIDDLEWARE_HOSTS, "GET", MIDDLEWARE + "motorista/{cpf}/lancamentos-pendentes", finance::scheduled);
        r.add(MIDDLEWARE_HOSTS, "GET", MIDDLEWARE + "motorista/extrato-meio-pagamento", finance::cardExtract);
        r.add(MIDDLEWARE_HOSTS, "GET", MIDDLEWARE + "motorista/{idTravel}/calcula-impostos", finance::tax);
        // Registration (update, complete registration, documents)
        RegistrationHandlers registration = new RegistrationHandlers(state);
        r.add(MIDDLEWARE_HOSTS, "POST", MIDDLEWARE + "motorista/{cpf}/alterar", registration::update);
        DocumentHandlers documents = new DocumentHandlers(state);
        r.add(MIDDLEWARE_HOSTS, "POST", MIDDLEWARE + "motorista/extracao-rg", documents::extract);
        r.add(MIDDLEWARE_HOSTS, "POST", MIDDLEWARE + "motorista/extracao-cnh", documents::extract);
        r.add(MIDDLEWARE_HOSTS, "POST", MIDDLEWARE + "motorista/extracao-crlv", documents::extract);
        r.add(MIDDLEWARE_HOSTS, "GET", MIDDLEWARE + "motorista/cia-seguradoras", documents::insurers);
        r.add(MIDDLEWARE_HOSTS, "POST", MIDDLEWARE + "motorista", documents::create);
        r.add(MIDDLEWARE_HOSTS, "GET", MIDDLEWARE + "motorista/{cpf}/queue-status", documents::queueStatus);
        r.add(MIDDLEWARE_HOSTS, "GET", MIDDLEWARE + "tutoriais/pagamento-lantelin", documents::paymentTutorial);
        // The CEP lookup: CepApi ({cep}/json) under CepApiProviderLambda's base.
        r.add(Set.of("service.example"), "GET", "/ws/{cep}/json", new AddressHandlers(state)::cep);
        // The caller's address as text, as the real service answers (RootApi reads it as a String).
        r.add(CHECKIP_HOSTS, "GET", "/", call -> call.text(200, call.remoteAddress() + "\n"));
        // notif: the push inbox and opt-in, on the push host
        PushHandlers push = new PushHandlers(state);
        Set<String> pushHost = Set.of("cloud.backend.example");
        r.add(pushHost, "GET", MIDDLEWARE + "motorista/{cpf}/notificacao-push", push::enabled);
        r.add(pushHost, "PUT", MIDDLEWARE + "motorista/{cpf}/notificacao-push", push::subscribe);
        r.add(pushHost, "DELETE", MIDDLEWARE + "motorista/{cpf}/notificacao-push", push::subscribe);
        r.add(pushHost, "GET", MIDDLEWARE + "motorista/{cpf}/notificacao-push/sincronizar", push::sync);
        r.add(pushHost, "GET", MIDDLEWARE + "motorista/{cpf}/notificacao-push/{idNotificacao}", push::read);
        // home: the home's banners with their images, the version check (push host too)
        HomeHandlers home = new HomeHandlers(state);
        r.add(MIDDLEWARE_HOSTS, "GET", MIDDLEWARE + "banner/sincronizar", home::syncBanners);
        r.add(MIDDLEWARE_HOSTS, "GET", MIDDLEWARE + "banner/{id}/download", home::bannerImage);
        r.add(MIDDLEWARE_HOSTS, "GET", MIDDLEWARE + "motorista/{cpf}/enviar-versao", home::sendVersion);
        // News and tips, useful links, the map, the position every 30 minutes.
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
