/*
 * Holds a notification read from JSON through Gson, plus two local flags, read and selected.
 * Identity rests on idNotification alone: equals and hashCode ignore every other field. Two
 * instances with the same id but different titles or read flags therefore count as equal, and a
 * HashSet keeps only one of them. The no-arg constructor fills strings with empty values and the
 * recipients with an empty list, so JSON missing those keys does not leave them null.
 */
package br.com.garlebex.roadcardapp.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class Notification implements Serializable {
    @SerializedName("id")
    private long id;
    @SerializedName("titulo")
    private String title;
    @SerializedName("conteudo")
    private String message;
    @SerializedName("notificationId")
    private String idNotification;
    @SerializedName("applicationName")
    private String applicationName;
    @SerializedName("expiraEm")
    private String expireAt;
    @SerializedName("sent")
    private String sent;
    @SerializedName("grupo")
    private String group;
    @SerializedName("destinatarios")
    private List<String> recipients;
    private boolean read;
    private boolean selected;
    @SerializedName("enviadaEm")
    private String sentIn;

    /**
     * Sets id to 0, read to false, recipients to a new empty list and every string to empty.
     * Selected is not a parameter, so it keeps Java's default of false.
     */
    public Notification() { this(0,"", "", "", "","",
            "", "", new ArrayList(),"", false);
    }

    /**
     * Assigns every field except selected, which stays false. The recipients list is stored by
     * reference, not copied.
     */
    public Notification(long id, String title, String message, String idNotification, String applicationName,
                        String expireAt, String sent, String group, List<String> recipients, String sentIn, boolean read) {
        this.id = id;
        this.title = title;
        this.message = message;
        this.idNotification = idNotification;
        this.applicationName = applicationName;
        this.expireAt = expireAt;
        this.sent = sent;
        this.group = group;
        this.recipients = recipients;
        this.sentIn = sentIn;
        this.read = read;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getIdNotification() {
        return idNotification;
    }

    public void setIdNotification(String idNotification) {
        this.idNotification = idNotification;
    }

    public String getApplicationName() {
        return applicationName;
    }

    public void setApplicationName(String applicationName) {
        this.applicationName = applicationName;
    }

    public String getExpireAt() {
        return expireAt;
    }

    public void setExpireAt(String expireAt) {
        this.expireAt = expireAt;
    }

    public String getSent() {
        return sent;
    }

    public void setSent(String sent) {
        this.sent = sent;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public List<String> getRecipients() {
        return recipients;
    }

    public void setRecipients(List<String> recipients) {
        this.recipients = recipients;
    }

    public boolean getRead() {
        return read;
    }

    public void  setRead(boolean read) {
        this.read = read;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getSentIn() {
        return sentIn;
    }

    public void setSentIn(String sentIn) { this.sentIn = sentIn; }

    @Override
    public boolean equals(Object other) {
        if (other == null) return false;

        // The class is final, so instanceof matches only Notification itself. Objects.equals
        // counts two null ids as equal, so two instances whose idNotification are both null
        // compare equal whatever their other fields hold.
        if (other instanceof Notification) {
            return Objects.equals(((Notification) other).idNotification, idNotification);
        } else  {
            return false;
        }
    }

    /**
     * Only idNotification, the one field equals compares, feeds the hash, so equal notifications
     * hash alike.
     */
    @Override
    public int hashCode() {
        // Objects.hashCode returns 0 for a null id, which matches equals treating null ids as
        // equal.
        return Objects.hashCode(idNotification);
    }
}
