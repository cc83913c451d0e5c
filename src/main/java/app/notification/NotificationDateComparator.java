/*
 * Sorts notifications by comparing their sentIn strings with the arguments swapped, which reverses
 * the natural string order; kotlin's compareValues ranks null below any string.
 */
package app.notification;

import br.com.garlebex.roadcardapp.data.model.Notification;

import java.util.Comparator;

public final class NotificationDateComparator<T>
        implements Comparator<Notification> {
    // newest notifications first
    @Override
    public final int compare(Notification notification, Notification notification2) {
        return kotlin.comparisons.ComparisonsKt.compareValues(notification2.getSentIn(), notification.getSentIn());
    }
}
