/*
 * Carries a notification sync result: notifications, ids of removed ones, a last-sync string and a
 * send date, each read from its JSON key. All four fields stay mutable, and both the constructor
 * and every setter reject null, so values stored through them are never null.
 */
package br.com.garlebex.roadcardapp.data.network.response;

import br.com.garlebex.roadcardapp.data.model.Notification;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationsResponse {

    @SerializedName("send_date")
    private String send_date;

    @SerializedName("notificacoes")
    private List<Notification> notifications;

    @SerializedName("idsNotificacoesRemovidos")
    private List<Long> idsNotificationsRemoved;

    @SerializedName("ultimoSync")
    private String lastSyncDate;

    /**
     * Checks run before any assignment, so a null argument throws and leaves no partly filled
     * object; the lists are stored as given, not copied.
     */
    public NotificationsResponse(List<Notification> notifications, List<Long> idsNotificationsRemoved, String lastSyncDate, String send_date) {
        Intrinsics.checkNotNullParameter(notifications, "notifications");
        Intrinsics.checkNotNullParameter(idsNotificationsRemoved, "idsNotificationsRemoved");
        Intrinsics.checkNotNullParameter(lastSyncDate, "lastSyncDate");
        Intrinsics.checkNotNullParameter(send_date, "send_date");
        this.notifications = notifications;
        this.idsNotificationsRemoved = idsNotificationsRemoved;
        this.lastSyncDate = lastSyncDate;
        this.send_date = send_date;
    }

    public NotificationsResponse(List notifications, List idsNotificationsRemoved, String lastSyncDate, String send_date, int defaultsMask, DefaultConstructorMarker marker) {
        // Only bit 8, the fourth parameter, has a default: mask 8 turns send_date into "", while
        // the other three arguments pass through unchanged even if their bits are set, so a null
        // list still fails the checks.
        this(notifications, idsNotificationsRemoved, lastSyncDate, (defaultsMask & 8) != 0 ? "" : send_date);
    }

    public final List<Long> getIdsNotificationsRemoved() {
        return this.idsNotificationsRemoved;
    }

    public final String getLastSyncDate() {
        return this.lastSyncDate;
    }

    public final List<Notification> getNotifications() {
        return this.notifications;
    }

    public final String getSend_date() {
        return this.send_date;
    }

    public final void setIdsNotificationsRemoved(List<Long> idsNotificationsRemoved) {
        // "<set-?>" is the parameter name reported if the check throws.
        Intrinsics.checkNotNullParameter(idsNotificationsRemoved, "<set-?>");
        this.idsNotificationsRemoved = idsNotificationsRemoved;
    }

    public final void setLastSyncDate(String lastSyncDate) {
        Intrinsics.checkNotNullParameter(lastSyncDate, "<set-?>");
        this.lastSyncDate = lastSyncDate;
    }

    public final void setNotifications(List<Notification> notifications) {
        Intrinsics.checkNotNullParameter(notifications, "<set-?>");
        this.notifications = notifications;
    }

    public final void setSend_date(String send_date) {
        Intrinsics.checkNotNullParameter(send_date, "<set-?>");
        this.send_date = send_date;
    }
}
