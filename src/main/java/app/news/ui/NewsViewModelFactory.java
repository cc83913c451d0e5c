/*
 * Builds a NewsViewModel with the DriverRepository given at construction. create ignores the
 * requested class and always returns a NewsViewModel cast to the caller's type.
 */
package app.news.ui;

import app.api.repository.DriverRepository;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class NewsViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final DriverRepository driverRepository;

    public NewsViewModelFactory(DriverRepository driverRepository) {
        super();
        this.driverRepository = driverRepository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new NewsViewModel(this.driverRepository);
    }
}
