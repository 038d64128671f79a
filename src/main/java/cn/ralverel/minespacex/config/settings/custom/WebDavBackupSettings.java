/*
 * Stores the WebDAV backup connection details (server URL, username, password and remote path) as
 * strings in the "webdav_backup_settings" store. getSettings loads all four into the public
 * fields, using "" for any that are missing, and returns this for chaining. Each setter writes one
 * value and applies it at once.
 */
package cn.ralverel.minespacex.config.settings.custom;

import cn.ralverel.minespacex.config.BaseConfig;
import cn.ralverel.minespacex.config.ConfigManager;

/**
 * Config name: webdav_backup_settings
 */
public class WebDavBackupSettings extends BaseConfig {
    public static final String CONFIG_SERVER_URL = "server_url";
    public static final String CONFIG_USERNAME = "username";
    public static final String CONFIG_PASSWORD = "password";
    public static final String CONFIG_PATH = "path";

    public String serverUrl;
    public String username;
    public String password;
    public String path;

    public WebDavBackupSettings(ConfigManager configManager) {
        super();

        super.configManager = configManager;
        super.configName = "webdav_backup_settings";

        install();
    }

    public WebDavBackupSettings getSettings() {
        this.serverUrl = getConfig().getString(CONFIG_SERVER_URL, "");
        this.username = getConfig().getString(CONFIG_USERNAME, "");
        this.password = getConfig().getString(CONFIG_PASSWORD, "");
        this.path = getConfig().getString(CONFIG_PATH, "");
        return this;
    }

    /**
     * A non-empty path gains a trailing slash, so "backups" is saved as "backups/" while
     * "backups/" stays as it is; null and "" are stored unchanged.
     */
    public void setPath(String path) {
        if (path != null && !"".equals(path)) {
            if (!path.endsWith("/")) {
                path += "/";
            }
        }

        getConfig().edit().putString(CONFIG_PATH, path).apply();
    }

    public void setUsername(String username) {
        getConfig().edit().putString(CONFIG_USERNAME, username).apply();
    }

    public void setPassword(String password) {
        getConfig().edit().putString(CONFIG_PASSWORD, password).apply();
    }

    /**
     * Same trailing-slash rule as setPath: a URL ending in "dav" is stored as one ending in
     * "dav/", and null or "" is stored unchanged.
     */
    public void setServerUrl(String serverUrl) {
        if (serverUrl != null && !"".equals(serverUrl)) {
            if (!serverUrl.endsWith("/")) {
                serverUrl += "/";
            }
        }

        getConfig().edit().putString(CONFIG_SERVER_URL, serverUrl).apply();
    }
}
