/*
 * Loads and shows one interstitial ad, either a video kind or an image kind chosen on each load.
 * Load_IntersAd saves the activity and the mode, then builds a new ad object with the matching id
 * and calls the matching load method. Every ad object reports to the single adListener, whose
 * onAdReady sets isLoad. Show_IntersAd uses up isLoad and calls the show method for the saved
 * mode, or loads again when nothing is ready. A closed ad and error code 4012 both start another
 * load through the loader AdBeans returns.
 */
package com.dralaren.vivoad.initAd;

import android.app.Activity;
import android.util.Log;

import com.dralaren.vivoad.adbeans.AdBeans;
import com.dralaren.vivoad.adbeans.IdBeans;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;

public class Inters_Ad {
    private String TAG = "dralaren_Ad_Inters_Ad";
    /**
     * Both modes share this flag. Each show clears it, so one successful load is shown at most
     * once.
     */
    private Boolean isLoad = false;
    private Activity mActivity = null;
    /**
     * Holds the mode of the latest load. Show_IntersAd and every reload reuse it, so the ad kind
     * stays the same until a caller passes a different flag.
     */
    private Boolean mIsVideo = false;
    private UnifiedVivoInterstitialAd vivoInterstitialAd = null;

    public void Load_IntersAd(Activity activity, Boolean isVideo) {
        if (activity == null) {
            return;
        }
        mActivity = activity;
        mIsVideo = isVideo;
        if (isVideo) {
            loadVideoAd();
        } else {
            loadImageAd();
        }
    }

    public void Show_IntersAd() {

        if (isLoad && vivoInterstitialAd != null) {
            isLoad = false;
            // Video ads are shown with showVideoAd(activity) and image ads with showAd(), so the
            // saved mode must match the ad object the last load created.
            if (mIsVideo) {
                showVideoAd();
            } else {
                showImageAd();
            }
        } else {
            new AdBeans().getInters_ad().Load_IntersAd(mActivity, mIsVideo);
        }
    }

    /**
     * Created with the instance and passed to every ad object it builds, so callbacks from any
     * load update the same isLoad.
     */
    private UnifiedVivoInterstitialAdListener adListener = new UnifiedVivoInterstitialAdListener() {
        @Override
        public void onAdReady() {
            Log.e(TAG, "广告加载成功onAdReady");
            isLoad = true;
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.e(TAG, "广告加载失败onAdFailed:" + vivoAdError.toString());
            isLoad = false;
            // Only code 4012 retries at once; other failures leave isLoad false until
            // Show_IntersAd asks for a new load.
            if (vivoAdError.getCode() == 4012) {
                new AdBeans().getInters_ad().Load_IntersAd(mActivity, mIsVideo);
            }
        }

        @Override
        public void onAdClick() {
            Log.e(TAG, "onAdClick广告被点击");
        }

        @Override
        public void onAdShow() {
            Log.e(TAG, "onAdShow广告展示成功");
        }

        @Override
        public void onAdClose() {
            Log.e(TAG, "onAdClose广告被关闭");
            // The reload below creates a new ad object straight away, because mActivity still
            // holds the activity from the load that produced this ad.
            vivoInterstitialAd = null;
            new AdBeans().getInters_ad().Load_IntersAd(mActivity, mIsVideo);
        }
    };

    private void loadVideoAd() {

        AdParams.Builder builder = new AdParams.Builder(
                new IdBeans().getVFullInterstitial_id()
        );
        // Video and image loads share this back-URL setting; they differ only in the id, the
        // MediaListener and the load call.
        builder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com", "testabcdteststststststtsst"));
        vivoInterstitialAd = new UnifiedVivoInterstitialAd(mActivity, builder.build(), adListener);
        //设置MediaListener
        vivoInterstitialAd.setMediaListener(new MediaListener() {
            @Override
            public void onVideoStart() {
                Log.e(TAG, "开始播放视频广告onVideoStart");
            }

            @Override
            public void onVideoPause() {
                Log.e(TAG, "onVideoPause....");
            }

            @Override
            public void onVideoPlay() {
                Log.e(TAG, "onVideoPlay....");
            }

            @Override
            public void onVideoError(VivoAdError vivoAdError) {
                Log.e(TAG, "视频播放错误onVideoError:" + vivoAdError.getCode() + "  " + vivoAdError.toString());
            }

            @Override
            public void onVideoCompletion() {
                Log.e(TAG, "onVideoCompletion视频播放完成");
            }

            @Override
            public void onVideoCached() {
                Log.e(TAG, "onVideoCached");
            }
        });
        vivoInterstitialAd.loadVideoAd();
    }

    private void showVideoAd() {
        if (vivoInterstitialAd != null) {
            vivoInterstitialAd.showVideoAd(mActivity);
        }
    }

    private void loadImageAd() {

        AdParams.Builder builder = new AdParams.Builder(
                new IdBeans().getVInterstitial_id()
        );
        builder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com", "testabcdteststststststtsst"));
        vivoInterstitialAd = new UnifiedVivoInterstitialAd(mActivity, builder.build(), adListener);
        vivoInterstitialAd.loadAd();
    }

    private void showImageAd() {
        if (vivoInterstitialAd != null) {
            vivoInterstitialAd.showAd();
        }
    }
}
