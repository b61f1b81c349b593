/*
 * Turns one HTTP reply into a JSONObject for the callers that read server answers.
 */
package unnamed;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import org.json.JSONObject;

public class JsonFetcher {

    // GETs the URL and parses the body; null on any failure.
    public JSONObject getJsonFromUrl(String url) {
        try (InputStream in = new URL(url).openStream();
             Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            // The \A delimiter makes next() return the whole stream. An empty body gives "", which
            // JSONObject rejects, so that also ends in null.
            return new JSONObject(scanner.hasNext() ? scanner.next() : "");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
