/*
 * Gson body holding only a new password, under the JSON key "senhaNova". The field stays null
 * until setNewPassword is called, and by default Gson leaves null fields out of the JSON.
 */
package br.com.garlebex.roadcardapp.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class NewPassword implements Serializable {
    @SerializedName("senhaNova")
    private String newPassword;

    public NewPassword() {
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
