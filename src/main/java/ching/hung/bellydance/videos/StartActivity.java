/*
 * Runs the launch screen: a three-column grid of other apps taken from a server list, a button
 * that leads to MainActivity, and ads. When a network is available at creation, LoadAppListTask
 * first fetches the API key into AppConfig.apiKey, then loads the app list into the static
 * AppInfo.appList, and on the UI thread shows that list in the grid. The button and the back key
 * may first show the interstitial, and exitState records which of them did so: 1 for the button, 2
 * for back. Static accessors give callers holding the activity its private interstitial, its
 * native ad and its exit dialog.
 */
package ching.hung.bellydance.videos;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppConfig;
import unnamed.AppListAdapter;
import unnamed.ExitNoListener;
import unnamed.ExitYesListener;
import unnamed.StartInterstitialListener;
import unnamed.StartNativeListener;
import unnamed.StringCipher;

public class StartActivity extends AppCompatActivity {

    /**
     * An instance field, unlike MainActivity's static one; it is set just before each possible
     * interstitial show.
     */
    public int exitState = 1;
    private InterstitialAd interstitialAd;
    private NativeAd nativeAd;
    RecyclerView cardRecyclerView;

    public static InterstitialAd getInterstitialAd(StartActivity startActivity) {
        return startActivity.interstitialAd;
    }

    /**
     * Lets code outside the class open the private exit dialog.
     */
    public static void openExitDialog(StartActivity startActivity) {
        startActivity.showExitDialog();
    }

    public static NativeAd getNativeAd(StartActivity startActivity) {
        return startActivity.nativeAd;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start_activity);

        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());

        cardRecyclerView = findViewById(R.id.card_recycler_view);
        cardRecyclerView.setHasFixedSize(true);
        cardRecyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));

        // Without a network at creation the task never runs, so the grid gets no adapter and this
        // activity does not fetch AppConfig.apiKey.
        if (isNetworkAvailable()) {
            new LoadAppListTask().execute();
        }
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.interstitial_ad_unit_id));
        interstitialAd.setAdListener(new StartInterstitialListener(this));
        interstitialAd.loadAd();

        nativeAd = new NativeAd(this, getResources().getString(R.string.native_placement3));
        nativeAd.setAdListener(new StartNativeListener(this));
        nativeAd.loadAd();
    }

    /**
     * Sends an empty POST to the decrypted key URL and returns the api_key of the first app_list
     * entry when success is 1. Any other success value, or an I/O, protocol or JSON error, returns
     * the initial empty value.
     */
    private String fetchApiKey() {
        String url = null;
        try {
            url = StringCipher.decrypt(AppConfig.getCipherKey(getApplicationContext()), AppConfig.apiKeyUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpClient client = new DefaultHttpClient();
        HttpPost post = new HttpPost(url);

        String api_key = "";
        try {
            HttpResponse resp = client.execute(post);
            String respString = EntityUtils.toString(resp.getEntity());
            JSONObject result = new JSONObject(respString);
            int res = result.getInt("success");
            if (res == 1) {
                JSONArray array = result.getJSONArray("app_list");
                JSONObject object = array.getJSONObject(0);
                api_key = object.getString("api_key");
            }
        } catch (ClientProtocolException e) {
        } catch (IOException e) {
        } catch (JSONException e) {
        }

        return api_key;
    }

    /**
     * Click handler. When the interstitial is loaded, this method only shows it and does not start
     * MainActivity itself.
     */
    public void btnClick(View view) {
        exitState = 1;
        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        } else if (isNetworkAvailable()) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        } else {
            Toast.makeText(getApplicationContext(), "Please Start Internet Connection." , Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        nativeAd.destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Marks a back press before the ad shows; when no ad has loaded, the exit dialog appears
        // instead.
        exitState = 2;
        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        } else {
            showExitDialog();
        }
    }

    /**
     * The yes and no choices are handled by ExitYesListener and ExitNoListener, each built with
     * this activity.
     */
    private void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Do you want to exit ?")
                .setPositiveButton("yes", new ExitYesListener(this))
                .setNegativeButton("no",
                        new ExitNoListener(this));
        builder.create();
        builder.show();
    }

    /**
     * False when there is no active network or when it is not connected.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Posts the package name as pid. When success is 1, it replaces AppInfo's static list with one
     * entry per app_list element. On any failure the previous list, which starts empty, is left as
     * it was. Runs on the task's background thread.
     */
    public void loadAppList() {
        ArrayList<AppInfo> appList = new ArrayList<>();
        String url = null;
        try {
            url = StringCipher.decrypt(AppConfig.getCipherKey(getApplicationContext()),
                    "650D9B826F75633768DCE00063A4825957CC0260AFCCEA5363CC6BC5B68EC9F19A8341FA0D16576A254E646080D50F40A5A7B995D169BB7BAAE194BE194BDF14");
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpClient client = new DefaultHttpClient();
        HttpPost post = new HttpPost(url);
        try {
            List nameValuePairs = new ArrayList(3);
            nameValuePairs.add(new BasicNameValuePair("pid", getApplicationContext().getPackageName()));
            post.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            HttpResponse resp = client.execute(post);
            String respString = EntityUtils.toString(resp.getEntity());
            JSONObject result = new JSONObject(respString);
            int res = result.getInt("success");
            if (res == 1) {
                JSONArray array = result.getJSONArray("app_list");
                // A JSONException on any entry aborts before setAppList, so a partial list is
                // never published; for example, with three entries where the third lacks app_name,
                // the static list stays unchanged.
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    String appName = object.getString("app_name");
                    String packageName = object.getString("package_name");
                    String infinityIcon = object.getString("infinity_icon");
                    AppInfo appInfo = new AppInfo();
                    appInfo.setAppName(appName);
                    appInfo.setPackageName(packageName);
                    appInfo.setInfinityIcon(infinityIcon);
                    appList.add(appInfo);
                }
                AppInfo.setAppList(appList);
            }
        } catch (ClientProtocolException e) {
        } catch (IOException e) {
        } catch (JSONException e) {
        }
    }

    class LoadAppListTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            // The key must be set before MainActivity builds request URLs; its task runs after this
            // one on the same serial executor.
            AppConfig.apiKey = fetchApiKey();
            loadAppList();
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Runs on the UI thread and reads the static list, so after a failed load it shows the
            // previous list, or the empty initial one.
            AppListAdapter adapter = new AppListAdapter(StartActivity.this, AppInfo.getAppList());
            cardRecyclerView.setAdapter(adapter);
        }

    }

    /**
     * Data holder for one listed app; as a static nested class it needs no StartActivity instance.
     */
    public static class AppInfo {
        String appName = "";
        String packageName = "";
        String infinityIcon = "";
        /**
         * One list shared across the process. setAppList replaces it whole instead of appending to
         * it.
         */
        public static ArrayList<AppInfo> appList = new ArrayList<>();

        public String getAppName() {
            return appName;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public String getInfinityIcon() {
            return infinityIcon;
        }

        public void setInfinityIcon(String infinityIcon) {
            this.infinityIcon = infinityIcon;
        }

        public static ArrayList<AppInfo> getAppList() {
            return appList;
        }

        public static void setAppList(ArrayList<AppInfo> appList) {
            AppInfo.appList = appList;
        }
    }

}
