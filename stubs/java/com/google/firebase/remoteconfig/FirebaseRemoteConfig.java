// Stand-in for Firebase Remote Config: a small working replacement of the members this app calls;
// not the library. Values come from the classpath file remote_config.properties, the values a
// remote-config console would hold; a missing key gives "", as Firebase does.
package com.google.firebase.remoteconfig;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class FirebaseRemoteConfig {

    private static FirebaseRemoteConfig instance;

    private final Properties values = new Properties();

    /**
     * Values are read once, here, and are available at once. In Firebase, fetched remote values
     * replace the defaults only after a fetch and activate.
     */
    private FirebaseRemoteConfig() {
        InputStream in = FirebaseRemoteConfig.class.getClassLoader().getResourceAsStream("remote_config.properties");
        if (in != null) {
            try {
                values.load(in);
                in.close();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public String getString(String key) {
        return values.getProperty(key, "");
    }
}
