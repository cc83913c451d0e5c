/*
 * Decides from a stored processing type whether the driver record should be created or updated,
 * builds a Retrofit client over an authorized HTTP client, and enqueues the matching call
 * asynchronously. A create posts the MidDriver as it is and hands the result to
 * FirstAccessCallback. An update first converts it to MidDriverToUpdate, sends it with its CPF,
 * and hands the result to UpdateCallback. Both callbacks receive the same DriverCreateService,
 * which they use for preferences, for starting the next screen and for stopping the service. If
 * the stored type matches neither check, run sends nothing.
 */
package app.driver.service;

import br.com.garlebex.roadcardapp.data.model.MidDriver;
import br.com.garlebex.roadcardapp.data.model.MidDriverToUpdate;
import br.com.garlebex.roadcardapp.data.model.ProcessingStatus;
import br.com.garlebex.roadcardapp.services.DriverCreateService;

import java.util.Objects;

import app.data.api.MainApi;
import app.network.client.AuthorizedClientFactory;
import app.util.PreferencesKt;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Classe que vai chamar a API para criar ou atualizar o cadastro do motorista.
 */
public final class DriverCreateRunnable implements Runnable {

    /**
     * Used as the Context for the preference checks and the HTTP client, and passed on to the
     * callback that finishes the flow.
     */
    public final DriverCreateService service;
    public final MidDriver driver;

    /**
     * Construtor padrão
     *
     * @param service      Serviço
     * @param driver       Dados do motorista
     */
    public DriverCreateRunnable(DriverCreateService service, MidDriver driver) {
        this.service = service;
        this.driver = driver;
    }

    @Override
    public void run() {
        DriverCreateService service = this.service;
        MidDriver driver = this.driver;
        AuthorizedClientFactory factory = AuthorizedClientFactory.INSTANCE;
        // The type is read through PreferencesKt. FirstAccessCallback writes NONE back through the
        // same helper after a 201 response.
        if (PreferencesKt.isProcessingType(service, ProcessingStatus.TYPE_CREATE.toString())) {
            // Monta o serviço da API com o cliente autorizado
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl("https://backend.example/caminhoneiro-backend/api/v06/middleware/");
            builder.client(AuthorizedClientFactory.createClient(factory, service, null, false, 6));
            GsonConverterFactory converterFactory = GsonConverterFactory.create();
            builder.addConverterFactory(converterFactory);
            Retrofit retrofit = builder.build();
            MainApi apiService = (MainApi) retrofit.create(MainApi.class);
            // enqueue returns at once and the request runs off the caller's thread. run never sees
            // the response; the callback decides what happens next.
            apiService.createDriver(driver).enqueue(new FirstAccessCallback(service));
        } else if (PreferencesKt.isProcessingType(service, ProcessingStatus.TYPE_UPDATE.toString())) {
            // Monta o serviço da API com o cliente autorizado
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl("https://backend.example/caminhoneiro-backend/api/v06/middleware/");
            builder.client(AuthorizedClientFactory.createClient(factory, service, null, false, 6));
            GsonConverterFactory converterFactory = GsonConverterFactory.create();
            builder.addConverterFactory(converterFactory);
            Retrofit retrofit = builder.build();
            MainApi apiService = (MainApi) retrofit.create(MainApi.class);
            MidDriverToUpdate driverToUpdate = MidDriverToUpdate.Companion.transform(driver);
            String cpf = driverToUpdate.getCpf();
            // A null CPF throws NullPointerException here, before any request is enqueued, because
            // the CPF is the identifying argument of updateDriver.
            Objects.requireNonNull(cpf);
            apiService.updateDriver(cpf, driverToUpdate).enqueue(new UpdateCallback(service));
        }
    }
}
