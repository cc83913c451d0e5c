/*
 * Declares a store that keeps encrypted byte blobs under string names and also hands out decoded
 * views of its contents, such as scan settings, network state, heartbeat responses, probe results
 * and exception counters. How blobs are persisted is left to implementations. Only the blob loads
 * and the heartbeat and probe getters declare IOException, and the latter two may also fail with
 * JSONException. Plain and indexed store/load pairs share the same name-and-bytes shape but are
 * declared as separate operations.
 */
package br.com.calretec.heartbeat.storage;

import br.com.calretec.heartbeat.errorhandler.ErrorInfo;
import br.com.calretec.heartbeat.monitor2.RuleContent;
import br.com.calretec.heartbeat.monitor2.RuleContentPayload;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public interface EncryptedStore {
	public void setEncryptedBlob(byte[] blob);
	public boolean hasEntry(String entry);
	
	public void removeEntry(String entry);
	
	public void storeEncrypted(String name, byte[] encrypted);
	public byte[] loadEncrypted(String name) throws IOException;
	
	public void storeEncryptedIndexed(String name, byte[] encrypted);
	public byte[] loadEncryptedIndexed(String name) throws IOException;
	
	public boolean isEnabled();
	public String getStoreName();
	
	public boolean hasPendingData();
	public void deleteEntry(String entryName);
	
	public void setEncryptedToken(byte[] encryptedData);
	public void setEncryptedSeed(byte[] encryptedData);
	public void setEncryptedSalt(byte[] encryptedData);
	public void setEncryptedPayload(byte[] encryptedData);
	public void setEncryptedNonce(byte[] encryptedData);
	public void setEncryptedKey(byte[] encryptedData);
	public void setEncryptedIndex(byte[] encryptedData);
	public void setEncryptedFlags(byte[] encryptedData);
	
	public byte[] getEncryptedSecret();
	
	public List<Map<String,String>> getSettingsMaps();
	
	public void clearAll();
	
	public boolean isOnline();
	
	public boolean isDirty();
	
	public RuleContent getScanSettings();
	
	public List<FilterGroup> getScanResults();
	public void setStringList(List<String> ids);
	public List<String> getStringList();
	public RuleContentPayload getNetworkState();
	
	public HeartbeatResponse getHeartbeatResponse() throws IOException, JSONException;
	
	public List<ProbeResult> getProbeResults() throws IOException, JSONException;
	
	/**
	 * Exception counters are exchanged as a whole list, so a caller that bumps one counter must
	 * set the full list back.
	 */
	public void setExceptions(List<ExceptionCounter> exceptions);
	public List<ExceptionCounter> getExceptions();
	
	public void setExceptionInfo(ErrorInfo info);
	
	/**
	 * These cached getters have the same return types as getNetworkState and getScanSettings;
	 * where each pair reads from is up to the implementation.
	 */
	public RuleContentPayload getCachedNetworkState();
	public RuleContent getCachedScanSettings();
}
