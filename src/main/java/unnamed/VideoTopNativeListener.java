package unnamed;

import android.view.ViewGroup;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.NativeAdView;

import ching.hung.bellydance.videos.VideoVActivity;
import ching.hung.bellydance.videos.R;

public class VideoTopNativeListener extends AbstractAdListener {
    private final VideoVActivity activity;

    public VideoTopNativeListener(VideoVActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        ((ViewGroup) activity.findViewById(R.id.native_ad_top)).addView(NativeAdView.render(activity, VideoVActivity.getNativeAdTop(activity)));
    }
}
