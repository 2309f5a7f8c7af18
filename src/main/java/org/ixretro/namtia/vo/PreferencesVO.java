/*
 * Carries the user's current directory, proxy host and port, and whether Internet use is enabled,
 * besides the identifier and state from GenericVO. The proxy port is held as a String, so nothing
 * here checks it is a number.
 */
package org.ixretro.namtia.vo;

/**
 * User preferences, kept in the single row of the PREFERENCES table.
 */
public class PreferencesVO extends GenericVO {

    private String currentDirectory;
    private String proxyHost;
    private String proxyPort;
    /**
     * A Boolean object, so it can be null as well as true or false, and ModelRulesTest stores and
     * reads back all three.
     */
    private Boolean enableInternet;

    public String getCurrentDirectory() {
        return currentDirectory;
    }

    public void setCurrentDirectory(String currentDirectory) {
        this.currentDirectory = currentDirectory;
    }

    public String getProxyHost() {
        return proxyHost;
    }

    public void setProxyHost(String proxyHost) {
        this.proxyHost = proxyHost;
    }

    public String getProxyPort() {
        return proxyPort;
    }

    public void setProxyPort(String proxyPort) {
        this.proxyPort = proxyPort;
    }

    public Boolean getEnableInternet() {
        return enableInternet;
    }

    public void setEnableInternet(Boolean enableInternet) {
        this.enableInternet = enableInternet;
    }
}
