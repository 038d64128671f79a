package cn.ralverel.minespacex.utils.webdav;

import com.thegrizzlylabs.sardineandroid.Sardine;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Builds a WebDAV client that signs in to one server with one account. getSardine() is null when
 * the server URL is not a valid URL.
 */
public class SardineInstaller {
    private Sardine sardine;

    public SardineInstaller(String user, String password, String serverUrl) {
        try {
            new URL(serverUrl);
            sardine = new Sardine(user, password);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    public Sardine getSardine() {
        return sardine;
    }
}
