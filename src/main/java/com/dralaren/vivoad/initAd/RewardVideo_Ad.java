/*
 * Loads and plays rewarded video ads and passes the reward to the JavaScript side. Load_VideoAd
 * builds a new ad object whose listener sets isLoad when the ad is ready. When the ad is closed,
 * the listener clears the object and starts a new load through the instance returned by AdBeans.
 * Show_VideoAd plays the ad only when it is loaded. Otherwise it starts a load and shows the
 * caller's toast text.
 */
package com.dralaren.vivoad.initAd;

import android.util.Log;
import android.widget.Toast;

import com.dralaren.jsbridge.Custom_Fuc;
import com.dralaren.vivoad.adbeans.AdBeans;
import com.dralaren.vivoad.adbeans.IdBeans;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

import org.cocos2dx.javascript.AppActivity;

public class RewardVideo_Ad {
    private String TAG = "dralaren_Ad_RewardVideo_Ad";

    private UnifiedVivoRewardVideoAd vivoRewardVideoAd = null;

    /**
     * True between onAdReady and either a failure or a close. Show_VideoAd checks it before it
     * calls showAd.
     */
    private Boolean isLoad = false;

    public void Load_VideoAd(AppActivity activity) {
        if (activity == null) {
            return;
        }
        AdParams.Builder builder = new AdParams.Builder(new IdBeans().getVRewardVideo_id());
        BackUrlInfo backUrlInfo = new BackUrlInfo("vivobrowser://browser.vivo.com", "testabcdteststststststtsst");
        builder.setBackUrlInfo(backUrlInfo);

        // A one-element array lets the anonymous listener change the flag. Each call makes a new
        // array, so each listener starts at most one reload from onAdClose.
        final Boolean[] isOnClose = {false};
        vivoRewardVideoAd = new UnifiedVivoRewardVideoAd(activity, builder.build(), new UnifiedVivoRewardVideoAdListener() {
            @Override
            public void onAdReady() {
                Log.e(TAG, "onAdReady广告加载成功");
                isLoad = true;
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Log.e(TAG, "广告加载失败onAdFailed:" + vivoAdError.toString());
                isLoad = false;
                // Only error code 4014 leads to an immediate new request. After any other failure,
                // isLoad stays false until Show_VideoAd or a close starts a new load.
                if (vivoAdError.getCode() == 4014) {
                    new AdBeans().getRewardVideo_ad().Load_VideoAd(activity);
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
                // Dropping the ad object and the flag sends later Show_VideoAd calls to the reload
                // branch until the next onAdReady.
                isLoad = false;
                vivoRewardVideoAd=null;
                if (!isOnClose[0]){
                    isOnClose[0] =true;
                    new AdBeans().getRewardVideo_ad().Load_VideoAd(activity);
                }
            }

            @Override
            public void onRewardVerify() {
                Log.e(TAG, "onRewardVerify,发放奖励");
                // The reward is delivered only through this callback, by passing the script text
                // NativeVideoCall() to Custom_Fuc.toJsCode.
                Custom_Fuc.toJsCode("NativeVideoCall()");
            }
        });

        // Only logs playback events; load and reward state are handled by the listener above.
        vivoRewardVideoAd.setMediaListener(new MediaListener() {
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
                Log.e(TAG, "视频播放错误onVideoError:" + vivoAdError.toString());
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
        vivoRewardVideoAd.loadAd();
    }

    /**
     * Example: if this is called before onAdReady, isLoad is false, so a new load starts and res
     * is shown as a long toast instead of an ad.
     */
    public void Show_VideoAd(final AppActivity activity, String res) {
        if (vivoRewardVideoAd != null && activity != null && isLoad) {
            vivoRewardVideoAd.showAd(activity);
        }else {
            new AdBeans().getRewardVideo_ad().Load_VideoAd(activity);
            Toast.makeText(activity,res, Toast.LENGTH_LONG).show();
        }
    }
}
