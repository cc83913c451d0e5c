/*
 * Collects heartbeat request fields and turns them into one pipe-separated string. Setters and
 * putParam fill fields, with coordinates normalised and booleans mapped to fixed strings. Unknown
 * putParam keys go into a custom map. build then emits a leading "3" followed by "|id=value" pairs
 * in a fixed order, skipping every null or empty value.
 */
package br.com.calretec.heartbeat.storage;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class HeartbeatParams {

	private String deviceId;
	private String token;
	private String clientName;
	
	private String userParam1;
	private String userParam2;
	private String userParam3;
	private String userParam4;
	
	private String sessionId;

	private String locationFlag;
	
	private String latitude;
	private String longitude;
	private String sdkVersion;
	
	private String backgroundFlag;
	
	private Map<String, String> customParams = new HashMap<String, String>();
	
	public HeartbeatParams() {

    }
	
	/**
	 * Appends "|key=value" and returns the same builder; null or empty values add nothing, which
	 * is how unset fields and false flags drop out of the output.
	 */
	private StringBuilder appendParam(StringBuilder builder, String key, String value) {
		if (value != null && !"".equals(value)) {
			builder.append("|");
			builder.append(key);
			builder.append("=");
			builder.append(value);
		}
		return builder;
	}
	
	/**
	 * Joins entries as key:value separated by ';', e.g. {a=1, b=2} gives "a:1;b:2" in HashMap
	 * iteration order, which is not fixed. The empty-map early return keeps deleteCharAt from
	 * running on an empty builder and makes build skip field 5.
	 */
	private String encodeCustomParams() {
		if (this.customParams.isEmpty()) {
			return "";
		}
		
		StringBuilder builder = new StringBuilder();
		
		for (String key : this.customParams.keySet()) {
			builder.append(key);
			builder.append(":");
			builder.append(this.customParams.get(key));
			
			builder.append(";");
		}
				
		builder.deleteCharAt(builder.length() - 1);
		
		return builder.toString();
	}
	
	/**
	 * Rounds to five decimals with a '.' separator whatever the device locale, e.g. "-23.5505199"
	 * becomes "-23.55052"; text that does not parse yields "", so the field is omitted.
	 */
	private String formatCoordinate(String rawValue) {
		double value;
		try {
			value = Double.parseDouble(rawValue);
		} catch (NumberFormatException e) {
			return "";
		}
		
		return String.format(Locale.US, "%.5f", value);
	}
	
	
	/**
	 * The output always starts with "3" and always carries "|3=30"; other fields follow in this
	 * fixed order only when non-empty. With only deviceId "abc" set, the result is "3|1=abc|3=30".
	 */
	public String build() {
		StringBuilder builder = new StringBuilder("3");
		
		// Each non-empty value is appended as "|<numeric id>=<value>"
		builder = appendParam(builder, "28", sdkVersion);
		builder = appendParam(builder, "1", deviceId);
		builder = appendParam(builder, "108", latitude);
		builder = appendParam(builder, "107", longitude);
		builder = appendParam(builder, "3", "30");
		builder = appendParam(builder, "9", clientName);
		builder = appendParam(builder, "6", userParam1);
		builder = appendParam(builder, "7", userParam2);
		builder = appendParam(builder, "8", userParam3);
		builder = appendParam(builder, "32", userParam4);
		builder = appendParam(builder, "35", sessionId);
		builder = appendParam(builder, "2", token);
		
		builder = appendParam(builder, "56", locationFlag);
		builder = appendParam(builder, "63", backgroundFlag);
		
		// Custom params go last as one field, e.g. "|5=a:1;b:2"; an empty map yields "" and the
		// field is skipped.
		builder = appendParam(builder, "5", encodeCustomParams());
		
		return builder.toString();
	}
	
	public void setSessionId(String value) {
		sessionId = value;
	}
	
	public void setDeviceId(String value) {
		deviceId = value;
	}
	
	public void setToken(String value) {
		token = value;
	}
	
	public void setClientName(String value) {
		clientName = value;
	}
	
	public void setLongitude(String value) {
		longitude = formatCoordinate(value);
	}
	
	public void setLatitude(String value) {
		latitude = formatCoordinate(value);
	}
	
	public void setUserParam1(String value) {
		userParam1 = value;
	}
	
	public void setUserParam2(String value) {
		userParam2 = value;
	}
	
	public void setUserParam3(String value) {
		userParam3 = value;
	}
	
	public void setUserParam4(String value) {
		userParam4 = value;
	}
	
	public void setLocationFlag(boolean state) {
		// false stores "" rather than null; either way appendParam omits field 56.
		locationFlag = state ? "1" : "";
	}
	
	public void setBackgroundFlag(boolean state) {
		// true sends field 63 with this fixed value; false leaves the field out.
		backgroundFlag = state ? "262144" : "";
	}
	
	/**
	 * Five known keys fill their dedicated fields; any other key goes into customParams, where a
	 * repeated key overwrites the earlier value, and is sent inside field 5.
	 */
	public void putParam(String key, String value) {	
		switch (key) {
		case "CLIENT_NAME":
			setClientName(value);
			break;
		
		case "USER_PARAM1":
			setUserParam1(value);
			break;
		
		case "USER_PARAM2":
			setUserParam2(value);
			break;
		
		case "USER_PARAM3":
			setUserParam3(value);
			break;
		
		case "USER_PARAM4":
			setUserParam4(value);
			break;
		
		default:
			this.customParams.put(key, value);
			break;
		}
		
		
	}
	
	public void putIfAbsent(String value) {
		// ignored
	}

	public void setSdkVersion(String sdkVersion) {
		this.sdkVersion = sdkVersion;
	}
}
