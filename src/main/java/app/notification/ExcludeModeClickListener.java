package app.notification;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.notifications.NotificationsActivity;

import app.ui.dialog.MessageDialog;

/**
 * Ouvinte para ativar o modo de exclusão dos itens da lista
 * de notificações.
 * */
public final class ExcludeModeClickListener implements View.OnClickListener {

    public final NotificationsActivity activity;

    public ExcludeModeClickListener(final NotificationsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        final MessageDialog messageDialog = new MessageDialog();
        messageDialog.inflateMessage(activity, activity.getString(R.string.mark_the_notifications_that_you_wish_exclude),
                LayoutInflater.from(activity));
        MessageDialog.configure$default(messageDialog, null, null, true, 3, null);
        // Ativar o modo de seleção dos itens da lista.
        final NotificationsAdapter adapter = activity.adapter;
        // In selection mode a tap on an item toggles its selection instead of opening it.
        adapter.selectionMode = true;
        adapter.notifyDataSetChanged();
        // Colocar o layout de botões para confirmar e desistir da exclusão dos itens selecionados.
        final LinearLayout layoutBottomOptions = activity.findViewById(R.id.layout_buttons_conclude_cancel);
        layoutBottomOptions.setVisibility(View.VISIBLE);
        // Colocar o layout de opção para selecionar todos os itens da lista.
        final LinearLayout layoutSelectAll = activity.findViewById(R.id.select_all_notifications);
        layoutSelectAll.setVisibility(View.VISIBLE);
        final CheckBox checkBox = activity.findViewById(R.id.checkbox_select_all);
        // The select-all listener is set each time the mode is entered, and setting it replaces
        // any earlier listener.
        checkBox.setOnCheckedChangeListener(new SelectAllCheckedListener(activity));
    }

}
