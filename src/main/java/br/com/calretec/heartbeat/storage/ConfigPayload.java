/*
 * Holds a labelled set of string entries plus a list of keys, as a Serializable object whose
 * fields Gson writes under the short JSON names "1", "2" and "3".
 */
package br.com.calretec.heartbeat.storage;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class ConfigPayload implements Serializable {
	
	@SerializedName("1")
	private HashMap<String, String> entries;
	
	@SerializedName("2")
	private List<String> keys;
	
	@SerializedName("3")
	private String label;
	
	public ConfigPayload(String label, List<String> keys, HashMap<String, String> entries) {
		this.label = label;
		this.keys = keys;
		this.entries = entries;
	}
	
	public String getLabel() {
		return this.label;
	}
	
	/**
	 * Stores the caller's map reference as is, like the constructor does, so later changes to that
	 * map show through getEntries.
	 */
	public void setEntries(HashMap<String, String> entries) {
		this.entries = entries;
	}
	
	public HashMap<String, String> getEntries() {
		return this.entries;
	}

	public List<String> getKeys() {
		return keys;
	}
}
