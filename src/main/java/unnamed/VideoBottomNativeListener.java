package unnamed;

import android.view.ViewGroup;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdView;

import ching.hung.bellydance.videos.VideoVActivity;
import ching.hung.bellydance.videos.R;

public class VideoBottomNativeListener extends AbstractAdListener {
    private final VideoVActivity activity;

    public VideoBottomNativeListener(VideoVActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        ((ViewGroup) activity.findViewById(R.id.native_ad_bottom)).addView(NativeAdView.render(activity, (NativeAd) ad));
    }
}
