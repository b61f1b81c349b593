package unnamed;

import android.view.ViewGroup;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.NativeAdView;

import ching.hung.bellydance.videos.StartActivity;
import ching.hung.bellydance.videos.R;

public class StartNativeListener extends AbstractAdListener {
    private final StartActivity activity;

    public StartNativeListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        ((ViewGroup) activity.findViewById(R.id.native_ad_container)).addView(NativeAdView.render(activity, StartActivity.getNativeAd(activity)));
    }
}
