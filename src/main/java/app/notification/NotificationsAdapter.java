/*
 * Binds a list of notifications to RecyclerView rows. Each row shows the title, the sent time
 * converted from a UTC timestamp into dd/MM/yyyy HH:mm:ss in the device's zone, a read or unread
 * style, and a checkbox that appears only in selection mode. Row clicks and checkbox changes go to
 * NotificationItemClickListener and NotificationCheckedListener, each built with this adapter and
 * the row's notification. Selection state lives in each Notification's selected flag. setSelected,
 * clearSelection and getUnselectedNotifications read or write that flag directly on the shared
 * list. The context field is filled only in onCreateViewHolder, so binding relies on a holder
 * having been created first.
 */
package app.notification;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.data.model.Notification;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.TimeZone;
import androidx.core.content.ContextCompat;

public final class NotificationsAdapter extends RecyclerView.Adapter<NotificationsAdapter.ViewHolder> {
    /**
     * Held by reference, so changes made by callers or by setSelected and clearSelection are what
     * the rows show after a notify call.
     */
    public ArrayList<Notification> notifications;
    /**
     * Null until onCreateViewHolder copies the parent's context; onBindViewHolder reads it to
     * resolve the title colours.
     */
    public Context context;
    /**
     * Read only at bind time, so a change shows on rows when they are next bound or after a notify
     * call.
     */
    public boolean selectionMode;
    public final NotificationClickHandler readListener;

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final CheckBox checkBox;
        public final View layout;
        public final TextView dateText;
        public final TextView titleText;

        /**
         * Looks up the four child views once per row layout, so binding never searches the view
         * tree again.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            View findViewById = itemView.findViewById(R.id.layout_notification);
            this.layout = findViewById;
            View findViewById2 = itemView.findViewById(R.id.txt_notification_title);
            this.titleText = (TextView) findViewById2;
            View findViewById3 = itemView.findViewById(R.id.checkbox_to_delete);
            this.checkBox = (CheckBox) findViewById3;
            View findViewById4 = itemView.findViewById(R.id.txtNotificationDate);
            this.dateText = (TextView) findViewById4;
        }
    }

    public NotificationsAdapter(ArrayList<Notification> notifications, NotificationClickHandler iReadNotification) {
        this.notifications = notifications;
        this.readListener = iReadNotification;
    }

    public final Context getContext() {
        return this.context;
    }

    @Override
    public NotificationsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        this.context = context;
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.adapter_notifications, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(NotificationsAdapter.ViewHolder holder, int position) {
        String string;
        // Reads the holder's current adapter position instead of the position argument.
        Object obj = this.notifications.get(holder.getAdapterPosition());
        Notification notification = (Notification) obj;
        holder.titleText.setText(notification.getTitle());
        TextView textView = holder.dateText;
        String sentIn = notification.getSentIn();
        // A null or empty sentIn shows an empty date and is never parsed.
        if (sentIn == null || sentIn.length() == 0) {
            string = "";
        } else {
            String sentIn2 = notification.getSentIn();
            // The quoted Z is literal text and sets no zone, so the explicit UTC zone decides how
            // the value is read; the second format then prints it in the device's default zone.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            try {
                string = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault())
                        .format(simpleDateFormat.parse(sentIn2));
            } catch (ParseException e) {
                // A sentIn that does not match the pattern escapes the bind as an unchecked
                // exception.
                throw new RuntimeException(e);
            }
        }
        textView.setText(string);
        // Read rows get grey regular titles and unread rows get blue bold titles; both branches
        // set colour and typeface, so a recycled row keeps no style from its previous item.
        if (notification.getRead()) {
            holder.titleText.setTextColor(ContextCompat.getColor(getContext(), R.color.textGrayColor));
            holder.titleText.setTypeface(Typeface.DEFAULT);
        } else {
            holder.titleText.setTextColor(ContextCompat.getColor(getContext(), R.color.textBlueColor));
            holder.titleText.setTypeface(Typeface.DEFAULT_BOLD);
        }

        // A new listener is attached on every bind, so it refers to the notification now shown in
        // this recycled row.
        holder.layout.setOnClickListener(new NotificationItemClickListener(this, notification));
        // 0 and 8 are View.VISIBLE and View.GONE.
        holder.checkBox.setVisibility(this.selectionMode ? 0 : 8);
        // detach the listener so that restoring the state does not fire it
        holder.checkBox.setOnCheckedChangeListener(null);
        if (notification.getSelected()) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }
        // Attached only after the checked state has been restored, so this listener sees user
        // changes only.
        holder.checkBox.setOnCheckedChangeListener(new NotificationCheckedListener(this, notification));
    }

    @Override
    public int getItemCount() {
        return this.notifications.size();
    }

    /**
     * Returns a new list of the notifications whose selected flag is false, in list order; the
     * adapter's own list is left unchanged.
     */
    public final ArrayList<Notification> getUnselectedNotifications() {
        ArrayList arrayList = new ArrayList();
        for (Notification notification : this.notifications) {
            if (!notification.getSelected()) {
                arrayList.add(notification);
            }
        }
        return arrayList;
    }

    /**
     * Compares every entry with equals, so each equal notification is updated and its row redrawn;
     * index tracks the position as the iterator advances.
     */
    public final void setSelected(Notification notification, boolean selected) {
        Iterator<Notification> it = this.notifications.iterator();
        int index = 0;
        while (it.hasNext()) {
            int i = index + 1;
            Notification next = it.next();
            if (java.util.Objects.equals(next, notification)) {
                next.setSelected(selected);
                notifyItemRangeChanged(index, 1);
            }
            index = i;
        }
    }

    /**
     * Clears every flag and refreshes all rows, since any row may have shown a checked box.
     */
    public final void clearSelection() {
        for (Notification notification : this.notifications) {
            notification.setSelected(false);
        }
        notifyDataSetChanged();
    }


}
