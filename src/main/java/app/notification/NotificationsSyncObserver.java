package app.notification;

import br.com.garlebex.roadcardapp.data.model.Notification;
import br.com.garlebex.roadcardapp.ui.notifications.NotificationsActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import androidx.lifecycle.Observer;

/**
 * Ouvinte para atualizar a lista de notificações
 * com a mais recente lista de notificações criadas
 * a partir da resposta da sincronização.
 * */
public final class NotificationsSyncObserver implements Observer {

    // Referência à activity de notificações.
    public final NotificationsActivity activity;

    public NotificationsSyncObserver(final NotificationsActivity activity) {
        this.activity = activity;
    }

    /**
     * The merge runs first, then removals, then the ordered rebuild, so the published list
     * reflects all three steps.
     */
    @Override
    public void onChanged(final Object o) {
        final String lastDate = (String) o;
        // Salva a última data de sincronização das notificações.
        if (lastDate != null && lastDate.length() > 0) {
            // A null or empty date is not saved, so the previously stored sync date stays.
            activity.getSharedPreferences("com.roadcard.android.prefs", 0).edit().putString("lastDateSync", lastDate).apply();
        }
        final NotificationsViewModel viewModel = activity.getViewModel();
        // Acrescenta as notificações da resposta que ainda não estão guardadas no app.
        if (viewModel.lastResponse != null && !viewModel.lastResponse.getNotifications().isEmpty()) {
            final List<Notification> notifications = viewModel.lastResponse.getNotifications();
            final List<Notification> notificationsToAdd = new ArrayList<>();
            // Para cada notificação recebida da requisição, vou verificar se a mesma já existe na lista de notificações mantidas no app.
            for (final Notification not : notifications) {
                boolean alreadyExists = false;
                // Para cada uma, tento associá-la a uma notificação salva no app.
                // Caso encontre, a notificação salva é marcada como não lida.
                for (final Notification savedNotification : viewModel.notificationsKepts) {
                    // Matching uses Notification.equals, so a notification that is sent again
                    // resets the read state of every equal stored copy instead of being added a
                    // second time.
                    if (Objects.equals(savedNotification, not)) {
                        savedNotification.setRead(false);
                        alreadyExists = true;
                        // Não quebra o loop para marcar todas as ocorrências.
                    }
                }
                if (!alreadyExists) {
                    notificationsToAdd.add(not);
                }
            }
            if (!notificationsToAdd.isEmpty()) {
                // New items are added only after the loop. Items in one response are therefore not
                // compared with each other.
                viewModel.notificationsKepts.addAll(notificationsToAdd);
            }
        }
        // Complementa, removendo todas as que o servidor falou para remover.
        if (viewModel.lastResponse != null && !viewModel.lastResponse.getIdsNotificationsRemoved().isEmpty()) {
            final List<Long> idsRemoved = viewModel.lastResponse.getIdsNotificationsRemoved();
            // Para cada id para remover...
            for (final Long idRem : idsRemoved) {
                // Se a lista de notificações estiver vazia, não prosseguir.
                if (viewModel.notificationsKepts.isEmpty()) {
                    break;
                }
                // Para cada notificação guardada...
                Notification notificationToRemove = null;
                for (final Notification notificationKept : viewModel.notificationsKepts) {
                    // Only the first kept notification with this id is removed for each id.
                    if (idRem.equals(notificationKept.getId())) {
                        // Atribuo a ela mesma para remover após sair do loop...
                        notificationToRemove = notificationKept;
                        break;
                    }
                }
                if (notificationToRemove == null) {
                    continue;
                }
                // The removal happens outside the loop over the same list, so it does not break
                // that iteration.
                viewModel.notificationsKepts.remove(notificationToRemove);
            }
        }
        // The response is merged once; a later or repeated date must not merge it again.
        viewModel.lastResponse = null;
        // Notificações sem data de envio.
        final List<Notification> recentListAux = new ArrayList<>();
        for (final Notification n : viewModel.notificationsKepts) {
            final String sentIn = n.getSentIn();
            if (sentIn == null || sentIn.length() == 0) {
                recentListAux.add(n);
            }
        }

        // Notificações com data de envio, ordenadas.
        final List<Notification> allNotificationsWithDate = new ArrayList<>();
        for (final Notification n : viewModel.notificationsKepts) {
            final String sentIn = n.getSentIn();
            if (sentIn != null && sentIn.length() != 0) {
                allNotificationsWithDate.add(n);
            }
        }
        final List<Notification> olderListAux = new ArrayList<>();
        for (final Object n : r.n.e.u(allNotificationsWithDate, new NotificationDateComparator<>())) {
            olderListAux.add((Notification) n);
        }

        // Dated notifications come first, in comparator order. Undated ones follow in their kept
        // order.
        final ArrayList<Notification> recentList = new ArrayList<>();
        recentList.addAll(olderListAux);
        recentList.addAll(recentListAux);

        // The kept list is replaced before both values are published, so both observers get the
        // same ordered list.
        viewModel.notificationsKepts = recentList;
        viewModel.notificationsList.setValue(recentList);

        viewModel.notifications.setValue(viewModel.notificationsKepts);
    }

}
