/*
 * Answers numeric info codes with strings built from the device identifier, the user profile, the
 * configuration and the root and emulator checks. getValue hands the code to a switch that picks
 * one of these sources, and an unknown code yields an empty string. Every result is computed
 * afresh on each call, and nothing is cached between calls.
 */
package br.com.calretec.heartbeat.info;

import br.com.calretec.heartbeat.environment.Config;
import br.com.calretec.heartbeat.environment.EmulatorCheck;
import br.com.calretec.heartbeat.environment.RootCheck;
import br.com.calretec.heartbeat.user.UserInfo;
import br.com.calretec.heartbeat.wrapper.Identificator;

public class DeviceInfoProvider implements DeviceInfoSource {

    private Identificator device;
    private UserInfo userProfile;
    private Config config;
    private RootCheck rootCheck;
    private EmulatorCheck emulatorCheck;

    public DeviceInfoProvider(Identificator identificator,
                              UserInfo userInfo,
                              Config config,
                              RootCheck rootCheck,
                              EmulatorCheck emulatorCheck) {
        this.device = identificator;
        this.userProfile = userInfo;
        this.config = config;
        this.rootCheck = rootCheck;
        this.emulatorCheck = emulatorCheck;
    }

    /**
     * Joins the two digests with a pipe, so digests "a1" and "b2" give "a1|b2".
     */
    private String getDeviceDetails() {
        return device.getDigest1() + "|" + device.getDigest2();
    }

    /**
     * Returns the four profile fields joined by commas, or an empty string when any one of them is
     * empty. For example, id "u1", account "12", branch "3" and document "45" give "u1,12,3,45",
     * but an empty branch gives "".
     */
    private String getUserDetails() {
        String result = "";

        if (!userProfile.getUserId().isEmpty()
                && !userProfile.getAccount().isEmpty()
                && !userProfile.getBranch().isEmpty()
                && !userProfile.getDocument().isEmpty()) {
            result = userProfile.getUserId() + ","
                    + userProfile.getAccount() + ","
                    + userProfile.getBranch() + ","
                    + userProfile.getDocument();
        }

        return result;
    }

    private String getValue2(int infoCode) {
        String result;

        // Code 8003 reports the auto collection flag as "true" or "false", and 8005 returns a
        // fixed string. Any code outside 8001 to 8005 falls to the default and returns "".
        switch (infoCode) {
            case 8001:
                result = getDeviceDetails();
                break;
            case 8002:
                result = getUserDetails();
                break;
            case 8003:
                result = Boolean.toString(config.isAutoCollectionEnabled());
                break;
            case 8004:
                result = getSdkState();
                break;
            case 8005:
                result = "3.4.1.657358";
                break;
            default:
                result = "";
                break;
        }
        return result;
    }

    /**
     * Reports "true" when either check's status string parses as true. Boolean.parseBoolean
     * accepts only "true" in any letter case, so "TRUE" counts but "1" or "yes" does not. Only
     * when both checks read false does the answer come from the config flag.
     */
    private String getSdkState() {
        boolean isRooted = Boolean.parseBoolean(rootCheck.getRootStatus());
        boolean isEmulator = Boolean.parseBoolean(emulatorCheck.getEmulatorStatus());

        if (isRooted || isEmulator) {
            return "true";
        }
        return String.valueOf(config.isDeviceCompromised());
    }

    /**
     * Delegates straight to the switch, so callers see exactly what getValue2 returns.
     */
    @Override
    public String getValue(int infoCode) {
        return getValue2(infoCode);
    }
}
