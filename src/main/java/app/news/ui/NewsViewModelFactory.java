package app.news.ui;

import app.api.repository.DriverRepository;

import androidx.lifecycle.ViewModel;
import n.s.d0;

/**
 * Creates NewsViewModel with the shared DriverRepository.
 */
public final class NewsViewModelFactory extends d0.d {
    public final DriverRepository driverRepository;

    public NewsViewModelFactory(DriverRepository driverRepository) {
        super();
        this.driverRepository = driverRepository;
    }

    @Override
    public <T extends ViewModel> T a(Class<T> modelClass) {
        return (T) new NewsViewModel(this.driverRepository);
    }
}
