/*
 * Shows a scrolling list of videos built from a server-supplied list of video codes, and loads an
 * interstitial and two native ads alongside it. onCreate sets up the list view and the ads, then
 * starts DataLoadTask. The task's background step fetches a JSON list of codes into videoList, and
 * loadVideos then makes one request per code and fills videos with each video's title, description
 * and thumbnail. Back on the UI thread the task wraps videos in a VideoListAdapter and closes the
 * loading dialog. Both lists are instance fields written by the background step before the adapter
 * is built.
 */
package ching.hung.bellydance.videos;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppConfig;
import unnamed.JsonFetcher;
import unnamed.MainBottomNativeListener;
import unnamed.MainInterstitialListener;
import unnamed.MainTopNativeListener;
import unnamed.StringCipher;
import unnamed.VideoCode;
import unnamed.VideoItem;
import unnamed.VideoListAdapter;

public class MainActivity extends AppCompatActivity {
    /**
     * 1 by default. onBackPressed sets it to 2 before the interstitial may show, so its value
     * marks which action led to the ad; being static, it outlives this activity instance.
     */
    public static int exitState = 1;
    /**
     * Static so code outside the activity can reach it; each onCreate replaces it with a new ad.
     */
    public static InterstitialAd interstitialAd;
    /**
     * Codes from the config response, in response order; loadVideos turns each code into zero or
     * more entries of videos.
     */
    ArrayList<VideoCode> videoList;
    ArrayList<VideoItem> videos;
    private NativeAd nativeAdTop;
    private NativeAd nativeAdBottom;

    public MainActivity() {
        videoList = new ArrayList<>();
        videos = new ArrayList<>();
    }

    private RecyclerView recyclerView;
    private VideoListAdapter adapter;
    private RecyclerView.LayoutManager layoutManager;

    /**
     * Static accessor for the private top native ad of the given activity.
     */
    public static NativeAd getNativeAd(MainActivity mainActivity) {
        return mainActivity.nativeAdTop;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());

        recyclerView = findViewById(R.id.my_recycler_view);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.interstitial_ad_unit_id));
        interstitialAd.setAdListener(new MainInterstitialListener(this));
        interstitialAd.loadAd();

        // Both native ads use the same placement id and differ only in the listener they get.
        nativeAdTop = new NativeAd(this, getResources().getString(R.string.native_placement2));
        nativeAdTop.setAdListener(new MainTopNativeListener(this));
        nativeAdTop.loadAd();

        nativeAdBottom = new NativeAd(this, getResources().getString(R.string.native_placement2));
        nativeAdBottom.setAdListener(new MainBottomNativeListener(this));
        nativeAdBottom.loadAd();

        // All network work runs off the UI thread in this task; its final step attaches the
        // adapter to the recyclerView set up above.
        new DataLoadTask().execute();
    }

    @Override
    protected void onDestroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        nativeAdTop.destroy();
        nativeAdBottom.destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Marks the exit path before the ad shows; with no interstitial loaded yet, the activity
        // finishes directly.
        exitState = 2;
        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        } else {
            this.finish();
        }
    }

    /**
     * Raw AsyncTask: doInBackground returns the config JSONObject as a plain Object and
     * onPostExecute casts it back. Both the config fetch and the per-code lookups run in
     * doInBackground.
     */
    class DataLoadTask extends AsyncTask {

        ProgressDialog progressDialog;
        JSONArray videoArray = null;

        @Override
        protected Object doInBackground(Object[] params) {
            return fetchConfig(params);
        }

        @Override
        protected void onPostExecute(Object result) {
            this.showVideos((JSONObject) result);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(MainActivity.this);
            progressDialog.setMessage("Loading Data, Please wait few seconds...");
            progressDialog.setIndeterminate(false);
            // Not cancelable, so the dialog stays up until showVideos dismisses it.
            progressDialog.setCancelable(false);
            if (progressDialog.isShowing())
                progressDialog.dismiss();
            progressDialog.show();
        }

        /**
         * Returns the parsed config, or null when the decrypt, fetch or parse throws; either way
         * it still calls loadVideos on whatever codes were collected.
         */
        protected JSONObject fetchConfig(Object... params) {
            JsonFetcher parser = new JsonFetcher();
            JSONObject json = null;
            String url = "";
            try {
                url = StringCipher.decrypt(AppConfig.getCipherKey(getApplicationContext()),
                        "650D9B826F75633768DCE00063A4825957CC0260AFCCEA5363CC6BC5B68EC9F1D97D04E728C288CBA61F8BD31B4A3CF0");
                // The decrypted value serves as a base, and the script name is appended to it.
                json = parser.getJsonFromUrl(url + "app_belly.php");
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // A failed fetch leaves json null, which adds no codes.
                videoArray = json == null ? new JSONArray() : json.getJSONArray("app_list");
                // Each entry adds its shgrt string as one VideoCode. A JSONException on any entry
                // stops the loop but keeps the codes already added; for example, three entries
                // where the second lacks shgrt yield one code.
                for (int i = 0; i < videoArray.length(); i++) {
                    JSONObject videoobj = videoArray.getJSONObject(i);
                    String code = videoobj.getString("shgrt");
                    VideoCode vid = new VideoCode();
                    vid.setCode(code);
                    videoList.add(vid);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Called here on the background thread, so the per-code requests in loadVideos do not
            // block the UI.
            loadVideos(videoList);

            return json;
        }

        /**
         * Runs on the UI thread after loadVideos has filled videos; it shows whatever the list
         * holds, possibly nothing, then dismisses the loading dialog.
         */
        protected void showVideos(JSONObject json) {
            adapter = new VideoListAdapter(getApplicationContext(), videos);
            recyclerView.setAdapter(adapter);
            progressDialog.dismiss();
        }
    }

    // Fetches title, description and thumbnail for every video code
    private void loadVideos(ArrayList<VideoCode> videoList) {
        // Cleared first so that a repeat call replaces the earlier results instead of appending to
        // them.
        videos.clear();
        // One request per code, made one after another. A failure for one code is logged and the
        // loop moves on to the next, so videos may end up with fewer entries than videoList.
        for (int i = 0; i < videoList.size(); i++) {
            StringBuilder contentbuilder = new StringBuilder();
            HttpURLConnection urlConnection = null;
            try {
                String url = "";
                url = StringCipher.decrypt(AppConfig.getCipherKey(getApplicationContext()),
                        "5E78431EA96706E6755882F0D3C826391A32029175C001093A153062E8FDFBD7B9C7DD1C21A6C3CAC73F381558647C7FD85512628B00A9B436EDF28E68AE16EC825165AF1D12998BD05015FC84A79AEC");
                // The id and key parameters are appended directly to the decrypted base;
                // AppConfig.apiKey is the value that StartActivity's task fetched.
                URL mUrl = new URL(url + "id=" + videoList.get(i).getCode() + "&key="
                        + AppConfig.apiKey);

                urlConnection = (HttpURLConnection) mUrl.openConnection();
                InputStream in = new BufferedInputStream(
                        urlConnection.getInputStream());
                BufferedReader reader = new BufferedReader(
                        new InputStreamReader(in));
                String line;
                // Lines are joined without separators, which is enough for the JSON parse that
                // follows.
                while ((line = reader.readLine()) != null) {
                    contentbuilder.append(line);
                }
                try {
                    JSONObject jsonObject = new JSONObject(
                            contentbuilder.toString());
                    JSONArray mArray = jsonObject.getJSONArray("items");
                    // Each element of items becomes one VideoItem. A JSONException partway through
                    // keeps the items already added from this response and skips the rest of them.
                    for (int j = 0; j < mArray.length(); j++) {
                        JSONObject item = mArray.getJSONObject(j);
                        String id = item.getString("id");
                        JSONObject snippet = item.getJSONObject("snippet");

                        String medium = null;
                        String highUrl = null;
                        // When thumbnails is absent or null, both URLs stay null and the item is
                        // still added, with a null thumbnail URL.
                        if (!snippet.isNull("thumbnails")) {
                            JSONObject thumbnails = snippet
                                    .getJSONObject("thumbnails");
                            JSONObject mediumThumbnail = thumbnails
                                    .getJSONObject("medium");
                            medium = mediumThumbnail.getString("url");
                            JSONObject highThumbnail = thumbnails
                                    .getJSONObject("high");
                            highUrl = highThumbnail.getString("url");
                        }
                        String title = snippet.getString("title");
                        String description = snippet.getString("description");
                        VideoItem video = new VideoItem();
                        // The stored video id is the code that was requested.
                        video.setVideoId(videoList.get(i).getCode());
                        video.setTitle(title);
                        video.setDescription(description);
                        video.setThumbnailUrl(highUrl);
                        videos.add(video);
                    }
                } catch (JSONException e) {
                    Log.e("JSON_EXCEPTION", e.toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("JSON_EXCEPTION 1 ", e.toString());
            } finally {
                urlConnection.disconnect();
            }
        }
    }

}
