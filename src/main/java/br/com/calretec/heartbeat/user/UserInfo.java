package br.com.calretec.heartbeat.user;

/**
 * The host app's user, handed to DeviceInfoProvider (info code 8002).
 */
public interface UserInfo {

    String getUserId();

    String getAccount();

    String getBranch();

    String getDocument();
}
