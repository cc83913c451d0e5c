/*
 * Supplies NetworkViewModel instances built with the repository given at construction.
 */
package app.ui.network;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.api.repository.GasStationRepository;

public final class NetworkViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final GasStationRepository repository;

    public NetworkViewModelFactory(GasStationRepository networkRepository) {
        super();
        this.repository = networkRepository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new NetworkViewModel(this.repository);
    }
}
