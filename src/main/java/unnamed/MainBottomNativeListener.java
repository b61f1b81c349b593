package unnamed;

import android.view.ViewGroup;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdView;

import ching.hung.bellydance.videos.MainActivity;
import ching.hung.bellydance.videos.R;

public class MainBottomNativeListener extends AbstractAdListener {
    private final MainActivity activity;

    public MainBottomNativeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        ((ViewGroup) activity.findViewById(R.id.native_ad_bottom)).addView(NativeAdView.render(activity, (NativeAd) ad));
    }
}
