package br.com.calretec.heartbeat.device2;

import br.com.calretec.heartbeat.utils.Digests;

import java.nio.charset.StandardCharsets;

/**
 * The installer of an app (the package that installed it, e.g. a store) is kept as a code, the
 * MD5 hex of its package name; "" when the system recorded none.
 */
public class InstallerMapper {

    public static String getInstallerCode(String installerPackageName) {
        if (installerPackageName == null) {
            return "";
        }
        return new Digests().md5Hex(installerPackageName.getBytes(StandardCharsets.UTF_8));
    }
}
