/*
 * A plain holder for one app installation: its installation ID, device name, OS name and version,
 * and device key. The fields are set and read only through the matching accessors, with no checks
 * or derived values. Any field that is never set stays null.
 */
package com.example.data.models;

public class UserInstallation {

    private String installationId;
    private String device;
    private String os;
    private String osVersion;
    private String deviceKey;

    public String getDevice() {
        return device;
    }

    public String getDeviceKey() {
        return deviceKey;
    }

    public String getInstallationId() {
        return installationId;
    }

    public String getOs() {
        return os;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setDeviceKey(String deviceKey) {
        this.deviceKey = deviceKey;
    }

    public void setInstallationId(String installationId) {
        this.installationId = installationId;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }
}
