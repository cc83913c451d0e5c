/*
 * Implements PreferenceStore on the Android SharedPreferences file "ofd_hb". Both the key and the
 * value of each entry are encrypted with MidCrypt under a salt built from two Identificator
 * digests, then Base64-encoded. Every setter goes through putPreference and every getter through
 * getPreference, which also moves any entry still stored under its plain key into the encrypted
 * form on first read. Numbers are kept as decimal strings, and lists and histories as JSON text.
 * Writes use apply, so they reach disk asynchronously.
 */
package br.com.calretec.heartbeat.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import br.com.calretec.heartbeat.scheduler.EventHistory;
import br.com.calretec.heartbeat.crypto.MidCrypt;
import br.com.calretec.heartbeat.utils.Digests;
import br.com.calretec.heartbeat.wrapper.Identificator;

import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SharedPreferenceStore implements PreferenceStore {
	
	private MidCrypt crypto;
	private Identificator identity;
	private Digests encoder;
	private SharedPreferences preferences;
	
	public SharedPreferenceStore(Context context, MidCrypt crypto, Identificator identity, Digests encoder) {
		this.crypto = crypto;
		this.identity = identity;
		this.encoder = encoder;
		
		// MODE_PRIVATE limits the file to this app; all settings share this one file.
		preferences = context.getSharedPreferences("ofd_hb", Context.MODE_PRIVATE);
	}
	
	/**
	 * A missing entry parses the default itself, and any parse or decrypt failure also falls back
	 * to it, e.g. stored "abc" gives defaultValue. Getters that call Long.parseLong directly
	 * instead propagate NumberFormatException on unreadable text.
	 */
	private long getLongPreference(String key, long defaultValue) {
		long value;
		try {
			value = Long.parseLong(getPreference(key, defaultValue + ""));
		} catch (Exception e) {
			value = defaultValue;
		}
		
		return value;
	}
	
	/**
	 * Turns stored bytes back into text through cipherBytes with the same identity salt used when
	 * writing, using the platform default charset.
	 */
	private String decryptString(byte[] data) {
		return new String(this.crypto.cipherBytes(data, getIdentitySalt()));
	}
	
	/**
	 * Digests the Arrays.toString form, e.g. {"Foo", "crash"} becomes encoder.md5Hex of "[Foo,
	 * crash]", so notifications are labelled by a digest rather than raw names.
	 */
	private String encodeStrings(String[] strings) {
		return encoder.md5Hex(Arrays.toString(strings).getBytes());
	}
	
	/**
	 * A null key or value is dropped silently, so a setter given null leaves the previous entry in
	 * place. Key and value are each encrypted and Base64-encoded without line breaks.
	 */
	private void putPreference(String key, String value) {
		if (key == null || value == null) {	
			return;
		}
		
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(Base64.encodeToString(encryptKey(key), Base64.NO_WRAP), Base64.encodeToString(encryptKey(value), Base64.NO_WRAP));
		editor.apply(); // asynchronous commit
	}
	
	/**
	 * Removes only the encrypted-key form; an entry still under its plain key stays until
	 * getPreference migrates it.
	 */
	private void removeEncodedPreference(String key) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.remove(Base64.encodeToString(encryptKey(key), Base64.NO_WRAP));
		editor.apply(); // asynchronous commit
	}
	
	private byte[] encryptKey(String data) {
		return this.crypto.encryptToBytes(data, getIdentitySalt());
	}
	
	/**
	 * Tests the stored key exactly as given, without encryption; callers pass either a plain key
	 * or an already encoded one.
	 */
	private boolean hasPreference(String key) {
		return preferences.contains(key);
	}
	
	private void removePreference(String key) {
		SharedPreferences.Editor editor = this.preferences.edit();
		editor.remove(key);
		editor.apply(); // asynchronous commit
	}
	
	/**
	 * Salt for every key and value; if either digest changes, existing entries can no longer be
	 * found under their recomputed keys.
	 */
	private String getIdentitySalt() {
		return identity.getDigest1() + identity.getDigest2();
	}
	
	@Override
	public void clearKnownSsids() {
		removeEncodedPreference("LAST_KNOWN_SSIDS_OBJ");
	}
	
	@Override
	public void setTimeSyncSavedTime(long value) {
		putPreference("ofd_hb_time_sync_last_time_saved", String.valueOf(value));
	}

	/**
	 * A toJson failure is swallowed, so nothing is written and the previous history stays.
	 */
	@Override
	public void setBiometricKeyTimestamps(EventHistory history) {
		try {
			putPreference("ofd_hb_cached_biometric_key_timestamps", history.toJson());
		} catch (Exception e) {
			// ignored
		}
	}
	
	@Override
	public void setManualTimestamps(TimeStats timeStats) {
		putPreference("last_manual_update_timestamp", timeStats.getMinTime() + "");
		putPreference("last_manual_scanapps_timestamp", timeStats.getMaxTime() + "");
		putPreference("last_manual_clientevent_timestamp", timeStats.getLastTime() + "");
		putPreference("last_manual_event_timestamp", timeStats.getSumTime() + "");
	}
	
	@Override
	public void addNotification(ErrorEvent event) {
		// Prepends the new item and trims to 50, so the list is newest first and holds at most 50
		// entries; older items with the same label are kept.
		LinkedList<PendingItem> list = getNotificationList();
		
		PendingItem item = new PendingItem();
		item.setLabel(encodeStrings(new String[]{event.getNormalizedName(), event.getType()}));
		// The event's creation time goes in the count field and is written back as "time".
		item.setCount(event.getCreatedAt());
		
		list.addFirst(item);
		
		while(list.size() > 50) {
			list.removeLast();
		}
		
		try {
			JSONObject map = new JSONObject();
			JSONArray pendingArray = new JSONArray();
			
			for (PendingItem pendingItem: list) {
				JSONObject pendingItemJson = new JSONObject();
				
				pendingItemJson.put("key", pendingItem.getLabel());
				pendingItemJson.put("time", pendingItem.getCount());
				pendingArray.put(pendingItemJson);
			}
			
			map.put("n_list", pendingArray);
			// The whole list is rewritten as {"n_list":[{"key":...,"time":...}]}; a JSONException
			// leaves the stored list unchanged.
			putPreference("ofd_hb_cached_notification_list", map.toString());
		} catch (JSONException e) {
			// ignored
		}
	}
	
	@Override
	public void setApplicationVersionInfo(String value) {
		putPreference("ofd_last_application_version_info", value);		
	}
	@Override
	public void putString(String key, String value) {
		putPreference(key, value);		
	}
	@Override
	public void setCronIds(List<Integer> cronIds) {		
		try {
			JSONObject container = new JSONObject();
			JSONArray idList = new JSONArray();
			
			for (Integer id : cronIds) {
				idList.put(id);
			}
			
			container.put("cron_ids", idList);
			
			// Ids 3 and 7 are saved as {"cron_ids":[3,7]}, the shape getCronIds expects.
			putPreference("ofd_hb_cron_ids_cache", container.toString());
		} catch (JSONException e) {
			// ignored
		}
	}

	@Override
	public EventHistory getBiometricKeyTimestamps() {
		// Defaults to "[]" when absent; any parse failure yields an empty EventHistory instead of
		// an error.
		String raw = getPreference("ofd_hb_cached_biometric_key_timestamps", "[]");
		
		try {
			return EventHistory.fromJson(raw);
		} catch (Exception e) {
			return new EventHistory();
		}
	}

	@Override
	public PendingItem findNotification(ErrorEvent event) {
		// Recomputes the label addNotification stored, and the loop returns the first match, which
		// is the newest, or null.
		String encodedKey = encodeStrings(new String[]{event.getNormalizedName(), event.getType()});
		List<PendingItem> list = getNotificationList();
		for (PendingItem notification: list) {
			if (notification.getLabel().equals(encodedKey)) {
				return notification;
			}
		}
		
		return null;
	}

	/**
	 * Plain key is checked first so a legacy entry is read, removed and rewritten encrypted, after
	 * which reads take the second branch. The encrypted-key lookup only finds entries if
	 * encryptToBytes gives the same bytes each time for the same key and salt.
	 */
	public String getPreference(String key, String defaultValue) {
		String encryptedRawKey = Base64.encodeToString(encryptKey(key), Base64.NO_WRAP);
		
		// A value stored under a plain-text key is moved to the encrypted form here
		if (hasPreference(key)) {
			String value = preferences.getString(key, defaultValue);
			removePreference(key);
			putPreference(key, value);
			return value;
		}
		
		if (hasPreference(encryptedRawKey)) {
			// Stored values are Base64 of encrypted bytes, so they are decoded first and then
			// decrypted.
			byte[] encrypted = Base64.decode(preferences.getString(encryptedRawKey, defaultValue), Base64.NO_WRAP);
			return this.decryptString(encrypted);
		}
		
		return defaultValue;
	}

	@Override
	public void setFrdLastTimeCheck(long value) {
		putPreference("ofd_frd_ltct", String.valueOf(value));
	}

	@Override
	public void setClientId(String value) {
		putPreference("ofd_hb_client_id", value);
	}

	@Override
	public long getCellInfoLastRequest() {
		// Unreadable stored text makes Long.parseLong throw here, where getLongPreference would
		// return 0.
		return Long.parseLong(getPreference("cell_info_last_requested_update_timestamp", "0"));
	}

	@Override
	public void setFrdDetectTime(long value) {
		putPreference("ofd_frd_dtct", String.valueOf(value));
	}

	@Override
	public void setRandomId(String value) {
		putPreference("ofd_hb_random_id", value);
	}

	@Override
	public String getRandomId() {
		return getPreference("ofd_hb_random_id", "");
	}

	@Override
	public void setFrdMatchTime(long value) {
		putPreference("ofd_frd_mtct", String.valueOf(value));
	}

	@Override
	public void setLastHeartbeatVersionInfo(String value) {
		putPreference("ofd_last_heartbeat_version_info", value);
	}

	@Override
	public String getClientId() {
		return getPreference("ofd_hb_client_id", "");
	}

	@Override
	public void setFrdTimeToConfirm(long value) {
		putPreference("ofd_frd_ttct", String.valueOf(value));
	}

	@Override
	public void setEventTimestamp(String id) {
		putPreference("ofd_hb_event_timestamp", id);
	}

	@Override
	public TimeStats getManualTimestamps() {
		TimeStats timeStats = new TimeStats();
		
		timeStats.setMinTime(getLongPreference("last_manual_update_timestamp", 0));
		timeStats.setMaxTime(getLongPreference("last_manual_scanapps_timestamp", 0));
		timeStats.setLastTime(getLongPreference("last_manual_clientevent_timestamp", 0));
		timeStats.setSumTime(getLongPreference("last_manual_event_timestamp", 0));
		
		return timeStats;
	}

	@Override
	public String getString(String key) {
		return getPreference(key, "");
	}

	@Override
	public void setLastErrorHandlerSendTimestamp(long value) {
		putPreference("last_error_handler_send_timestamp", "" + value);		
	}

	@Override
	public String getApplicationVersionInfo() {
		return getPreference("ofd_last_application_version_info", "");
	}

	@Override
	public void setLastConfigUpdateSucceed(long value) {
		putPreference("ofd_last_config_update_succeed", "" + value);
	}

	@Override
	public void setLastKnownSsids(String ssids) {
		putPreference("LAST_KNOWN_SSIDS_OBJ", ssids);		
	}

	@Override
	public String getLastKnownSsids() {
		return getPreference("LAST_KNOWN_SSIDS_OBJ", "");
	}

	@Override
	public void setTokenTimeDiff(long value) {
		putPreference("token_time_diff", String.valueOf(value));
	}

	@Override
	public long getFrdTimeToConfirm() {
		return Long.parseLong(getPreference("ofd_frd_ttct", "0"));
	}

	@Override
	public void setLastConfigUpdateAttempt(long value) {
		putPreference("ofd_last_config_update_attempt", "" + value);
	}

	@Override
	public String getLastHeartbeatVersionInfo() {
		return getPreference("ofd_last_heartbeat_version_info", "");
	}

	@Override
	public void setTokenTimeConfirmCalled(long value) {
		putPreference("token_time_confirm_called", String.valueOf(value));
	}

	@Override
	public long getLastConfigUpdateSucceed() {
		return getLongPreference("ofd_last_config_update_succeed", 0);
	}

	@Override
	public void setCellInfoLastRequest(long value) {
		putPreference("cell_info_last_requested_update_timestamp", String.valueOf(value));
	}

	@Override
	public String getEventTimestamp() {
		// Defaults to "0" as text, whereas getClientId and getRandomId default to "".
		return getPreference("ofd_hb_event_timestamp", "0");
	}

	@Override
	public long getTimeSyncSavedTime() {
		return Long.valueOf(getPreference("ofd_hb_time_sync_last_time_saved", "0"));
	}

	@Override
	public List<Integer> getCronIds() {
		ArrayList<Integer> cronIds = new ArrayList<Integer>();
		// A missing entry gives "", which JSONObject rejects; the catch turns that, and any
		// malformed data, into an empty list.
		String raw = getPreference("ofd_hb_cron_ids_cache", "");
		
		try {
			JSONObject container = new JSONObject(raw);
			JSONArray idList = container.getJSONArray("cron_ids");
			
			for (int i = 0; i < idList.length(); i++) {
				cronIds.add(idList.getInt(i));
			}
		} catch (JSONException | JsonParseException e) {
			// ignored, return empty list
		}
		
		return cronIds;
	}

	@Override
	public long getFrdLastTimeCheck() {
		return Long.parseLong(getPreference("ofd_frd_ltct", "0"));
	}

	@Override
	public long getTokenTimeConfirmCalled() {
		return Long.parseLong(getPreference("token_time_confirm_called", "0"));
	}

	@Override
	public long getLastErrorHandlerSendTimestamp() {
		return getLongPreference("last_error_handler_send_timestamp", 0);
	}

	@Override
	public long getFrdMatchTime() {
		return Long.parseLong(getPreference("ofd_frd_mtct", "0"));
	}

	@Override
	public long getLastConfigUpdateAttempt() {
		return getLongPreference("ofd_last_config_update_attempt", 0);
	}

	@Override
	public long getFrdDetectTime() {
		return Long.parseLong(getPreference("ofd_frd_dtct", "0"));
	}

	@Override
	public long getTokenTimeDiff() {
		return Long.valueOf(getPreference("token_time_diff", "0"));
	}
	
	/**
	 * Parses the stored {"n_list":[...]} JSON into items in stored order, newest first; absent or
	 * malformed data gives an empty list. Each call builds a new list, so changes reach storage
	 * only when written back as addNotification does.
	 */
	public LinkedList<PendingItem> getNotificationList() {
		LinkedList<PendingItem> list = new LinkedList<>();
		String notifications = getPreference("ofd_hb_cached_notification_list", "");
		
		try {
			JSONObject notificationListContainer = new JSONObject(notifications);
			JSONArray notificationArray = notificationListContainer.getJSONArray("n_list");
			
			for (int i = 0; i < notificationArray.length(); i++) {	
				JSONObject n = notificationArray.getJSONObject(i);
				
				PendingItem notification = new PendingItem();
				notification.setLabel(n.getString("key"));
				notification.setCount(n.getLong("time"));
				
				list.add(notification);	
			}
			
		} catch (JSONException | JsonParseException e) {
			// ignored, return empty list
		}
		
		return list;
	}
}
