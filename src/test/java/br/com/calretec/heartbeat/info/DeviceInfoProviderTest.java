package br.com.calretec.heartbeat.info;

import static org.junit.Assert.assertEquals;

import br.com.calretec.heartbeat.environment.Config;
import br.com.calretec.heartbeat.user.UserInfo;
import br.com.calretec.heartbeat.wrapper.Identificator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class DeviceInfoProviderTest {

    @Test
    public void theUserIsJoinedOnlyWhenWholeAndEitherCheckOrTheConfigMarksTheDevice() {
        assertEquals("7,12345,0001,12345678909", new DeviceInfoProvider(device(), user("7", "12345", "0001", "12345678909"),
                config(false, false), () -> "false", () -> null).getValue(8002));
        UserInfo noBranch = user("7", "12345", "", "12345678909");
        assertEquals("", new DeviceInfoProvider(device(), noBranch, config(false, false), () -> "false", () -> "false").getValue(8002));
        assertEquals("false", new DeviceInfoProvider(device(), noBranch, config(false, false), () -> "no", () -> null).getValue(8004));
        assertEquals("true", new DeviceInfoProvider(device(), noBranch, config(false, false), () -> "TRUE", () -> "false").getValue(8004));
        assertEquals("true", new DeviceInfoProvider(device(), noBranch, config(false, false), () -> "no", () -> "True").getValue(8004));
        assertEquals("true", new DeviceInfoProvider(device(), noBranch, config(false, true), () -> "no", () -> "no").getValue(8004));
        assertEquals("", new DeviceInfoProvider(device(), noBranch, config(true, true), () -> "no", () -> "no").getValue(8000));
    }

    private static Identificator device() {
        return new Identificator() {
            public long getTimestamp() { return 0; }
            public List<Map<String, String>> getEntries() { return List.of(); }
            public String getDigest2() { return "b2"; }
            public String getDigest1() { return "a1"; }
        };
    }

    private static UserInfo user(String id, String account, String branch, String document) {
        return new UserInfo() {
            public String getUserId() { return id; }
            public String getAccount() { return account; }
            public String getBranch() { return branch; }
            public String getDocument() { return document; }
        };
    }

    private static Config config(boolean autoCollection, boolean compromised) {
        return new Config() {
            public HashMap<String, Object> getEventExtras() { return new HashMap<>(); }
            public boolean isAutoCollectionEnabled() { return autoCollection; }
            public boolean isDeviceCompromised() { return compromised; }
        };
    }
}
