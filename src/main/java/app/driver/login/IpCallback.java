/*
 * Receives the reply to a plain-text IP request, stores the trimmed text in a shared Kotlin
 * reference holder and publishes it on the view model's ipLiveData; a failed call publishes an
 * empty string instead.
 */
package app.driver.login;

import android.util.Log;

import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class IpCallback implements Callback<String> {
    /**
     * Mutable holder passed in by the creator, so the value written to element in onResponse is
     * visible to anyone else holding the same reference.
     */
    public final Ref.ObjectRef<String> ipHolder;
    public final LoginViewModel loginViewModel;

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        Log.i("IP", String.valueOf(response.body()));
        // A null body is treated as an empty string rather than the text "null".
        this.ipHolder.element = StringsKt.trim((CharSequence) (response.body() != null ? response.body() : "")).toString();
        this.loginViewModel.ipLiveData.setValue(this.ipHolder.element);
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        Log.i("IP", "ERRO IP");
        // On failure ipHolder keeps its previous element; only the LiveData receives the empty
        // string.
        this.loginViewModel.ipLiveData.setValue("");
    }

    public IpCallback(Ref.ObjectRef<String> ipHolder, LoginViewModel loginViewModel) {
        this.ipHolder = ipHolder;
        this.loginViewModel = loginViewModel;
    }
}
