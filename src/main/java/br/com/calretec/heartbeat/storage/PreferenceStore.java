/*
 * Declares the persistent settings of the heartbeat component as setter/getter pairs: identifiers,
 * long timestamps, version strings, cached cron ids, a biometric key event history, a notification
 * history keyed by error events, and free-form strings. Implementations choose the backing storage
 * and encoding.
 */
package br.com.calretec.heartbeat.storage;

import br.com.calretec.heartbeat.scheduler.EventHistory;

import java.util.List;

public interface PreferenceStore {
	public void setEventTimestamp(String id);
	public String getEventTimestamp();
	
	public void setClientId(String value);
	public String getClientId();
	
	public void setRandomId(String value);
	public String getRandomId();
	
	// Token handling
	public void setTokenTimeDiff(long value);
	public void setTokenTimeConfirmCalled(long value);
	public long getTokenTimeConfirmCalled();
	
	public long getTokenTimeDiff();
	
	// Time sync
	public void setTimeSyncSavedTime(long value);
	public long getTimeSyncSavedTime();
	
	// Manual Collect
	public void setManualTimestamps(TimeStats timestamps);
	/**
	 * In SharedPreferenceStore the four TimeStats values are kept as separate entries and each
	 * falls back to 0 on its own.
	 */
	public TimeStats getManualTimestamps();
	
	public void setApplicationVersionInfo(String value);
	public String getApplicationVersionInfo();
	
	public void setLastHeartbeatVersionInfo(String value);
	public String getLastHeartbeatVersionInfo();
	
	/* Cron cache methods */
	public void setCronIds(List<Integer> cronIds);
	public List<Integer> getCronIds();
	
	/* biometric key timestamps */
	public void setBiometricKeyTimestamps(EventHistory history);
	public EventHistory getBiometricKeyTimestamps();
	
	// Notifications
	public void addNotification(ErrorEvent event);
	/**
	 * In SharedPreferenceStore the match uses a digest of the event's normalized name and type,
	 * and null means no stored item matched.
	 */
	public PendingItem findNotification(ErrorEvent event);
	
	// Configuration
	public void setLastConfigUpdateSucceed(long value);
	public long getLastConfigUpdateSucceed();
	
	public void setLastConfigUpdateAttempt(long value);
	public long getLastConfigUpdateAttempt();
	
	// Last time the error handler sent
	public void setLastErrorHandlerSendTimestamp(long value);
	public long getLastErrorHandlerSendTimestamp();
	
	// Cell info
	public void setCellInfoLastRequest(long value);
	public long getCellInfoLastRequest();
	
	// Save and get strings to persistent storages
	public void putString(String key, String value);
	/**
	 * In SharedPreferenceStore these keys share one namespace with the named settings, so a
	 * free-form key equal to one of their keys replaces that setting.
	 */
	public String getString(String key);
	
	// frd timestamps
	public void setFrdTimeToConfirm(long value);
	public long getFrdTimeToConfirm();
	
	public void setFrdMatchTime(long value);
	public long getFrdMatchTime();
	
	public void setFrdDetectTime(long value);
	public long getFrdDetectTime();
	
	public void setFrdLastTimeCheck(long value);
	public long getFrdLastTimeCheck();
	
	// Known SSIDs
	public void setLastKnownSsids(String ssids);
	public String getLastKnownSsids();
	public void clearKnownSsids();
}
