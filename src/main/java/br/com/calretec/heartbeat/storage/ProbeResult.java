/*
 * Mutable holder pairing a probe name with its list of string values; both stay null until set.
 */
package br.com.calretec.heartbeat.storage;

import java.util.List;

public class ProbeResult {
	private String name;
	private List<String> values;
	
	public String getName() {
		return name;
	}
	
	public List<String> getValues() {
		return values;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public void setValues(List<String> values) {
		this.values = values;
	}
	
	
}
