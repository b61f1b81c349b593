package unnamed;

import java.io.InputStream;
import java.util.Properties;

/** Stand-in for the app's string hiding: decodes nothing, but looks each hidden string up in hidden.properties beside it. */
public class StringCipher {
    public static String decrypt(String key, String hidden) throws Exception {
        Properties addresses = new Properties();
        try (InputStream in = StringCipher.class.getResourceAsStream("hidden.properties")) {
            addresses.load(in);
        }
        String address = addresses.getProperty(hidden);
        if (address == null) {
            throw new IllegalArgumentException("Not listed in hidden.properties: " + hidden);
        }
        return address;
    }
}
