package unnamed;

import android.view.ViewGroup;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.NativeAdView;

import ching.hung.bellydance.videos.MainActivity;
import ching.hung.bellydance.videos.R;

public class MainTopNativeListener extends AbstractAdListener {
    private final MainActivity activity;

    public MainTopNativeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        ((ViewGroup) activity.findViewById(R.id.native_ad_top)).addView(NativeAdView.render(activity, MainActivity.getNativeAd(activity)));
    }
}
