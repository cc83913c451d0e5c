/*
 * Lets a ViewModelProvider build NotificationsViewModel with its repository. create ignores the
 * requested class and always returns a NotificationsViewModel cast to T.
 */
package app.notification;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.api.repository.NotificationRepository;

public final class NotificationsViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final NotificationRepository repository;

    public NotificationsViewModelFactory(NotificationRepository notificationsRepository) {
        this.repository = notificationsRepository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new NotificationsViewModel(this.repository);
    }
}
