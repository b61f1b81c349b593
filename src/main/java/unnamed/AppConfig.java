/*
 * Keeps app-wide settings in statics: the API key, which stays empty until other code sets it, the
 * enciphered key-server address, and the cipher key read from the app's string resources.
 */
package unnamed;

import android.content.Context;

import ching.hung.bellydance.videos.R;

public class AppConfig {
    /**
     * Static and mutable, so it outlives any one screen; ServerTest resets it to empty before each
     * test.
     */
    public static String apiKey = "";
    // The key server's hidden address, resolved by StringCipher like the other hidden strings.
    public static String apiKeyUrl = "3C18D7AF68995A1A";

    public static String getCipherKey(Context context) {
        return context.getString(R.string.cipher_key);
    }
}
