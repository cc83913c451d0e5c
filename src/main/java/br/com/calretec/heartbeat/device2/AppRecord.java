package br.com.calretec.heartbeat.device2;

import java.util.Date;
import java.util.List;

/**
 * One installed app as AppScanner reads it. AppScanner fills appLabel with the APK's path and
 * sourceDir with the label, packageHash with the installer's package name, and installerCode,
 * appVersion and certHash with the accessibility, overlay and wake-lock flags.
 */
public class AppRecord {

    private String packageName;
    private List<byte[]> certificates;
    private String appLabel;
    private Date installTime;
    private Date lastUpdate;
    private String packageHash;
    private String sourceDir;
    private Boolean systemApp;
    private String installerCode;
    private String appVersion;
    private String certHash;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public List<byte[]> getCertificates() {
        return certificates;
    }

    public void setCertificates(List<byte[]> certificates) {
        this.certificates = certificates;
    }

    public String getAppLabel() {
        return appLabel;
    }

    public void setAppLabel(String appLabel) {
        this.appLabel = appLabel;
    }

    public Date getInstallTime() {
        return installTime;
    }

    public void setInstallTime(Date installTime) {
        this.installTime = installTime;
    }

    public Date getLastUpdate() {
        return lastUpdate;
    }

    public void setLastUpdate(Date lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public String getPackageHash() {
        return packageHash;
    }

    public void setPackageHash(String packageHash) {
        this.packageHash = packageHash;
    }

    public String getSourceDir() {
        return sourceDir;
    }

    public void setSourceDir(String sourceDir) {
        this.sourceDir = sourceDir;
    }

    public Boolean getSystemApp() {
        return systemApp;
    }

    public void setSystemApp(Boolean systemApp) {
        this.systemApp = systemApp;
    }

    public String getInstallerCode() {
        return installerCode;
    }

    public void setInstallerCode(String installerCode) {
        this.installerCode = installerCode;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getCertHash() {
        return certHash;
    }

    public void setCertHash(String certHash) {
        this.certHash = certHash;
    }
}
