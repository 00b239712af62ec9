/*
 * Loads a floating-icon ad and shows it on the current activity, either when asked or as soon as
 * it loads. Load_FloatIconAd saves the activity and the show-on-load flag, destroys the previous
 * ad object and starts a new load. onAdReady sets isLoad and, if that load asked for it, calls
 * Show_FloatIconAd through AdBeans. Show_FloatIconAd uses up isLoad and places the icon by screen
 * size, or reloads when nothing is ready. A closed icon and some load failures start another load.
 */
package com.dralaren.vivoad.initAd;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.FrameLayout;

import com.dralaren.vivoad.adbeans.AdBeans;
import com.dralaren.vivoad.adbeans.IdBeans;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAd;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAdListener;

public class FloatIcon_Ad {

    private String TAG = "dralaren_Ad_FloatIcon_Ad";
    private Boolean isLoad = false;
    private Boolean mIsLoadShow = false;
    private FrameLayout mTemplateContainer = null;
    private Activity mActivity = null;

    public void Load_FloatIconAd(final Activity activity, final Boolean isLoadShow) {
        if (activity == null) {
            return;
        }

        mIsLoadShow = isLoadShow;
        mActivity = activity;

        AdParams adParams = new AdParams.Builder(
                new IdBeans().getFloatIcon_id())
                .build();

        // Each load destroys the previous ad object before replacing it.
        if (unifiedVivoFloatIconAd != null) {
            unifiedVivoFloatIconAd.destroy();
        }
        unifiedVivoFloatIconAd = new UnifiedVivoFloatIconAd(activity, adParams, new UnifiedVivoFloatIconAdListener() {
            @Override
            public void onAdShow() {
                Log.e(TAG, "onAdShow广告曝光");
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Log.e(TAG, "广告加载失败onAdFailed:" + vivoAdError.toString());
                isLoad = false;
                // Only error codes 4012, 40219 and 4014 retry at once, using the activity captured
                // by this load; any other failure waits for the next Show_FloatIconAd.
                if (vivoAdError.getCode() == 4012 || vivoAdError.getCode() == 40219 || vivoAdError.getCode() == 4014) {
                    new AdBeans().getFloatIcon_ad().Load_FloatIconAd(activity, mIsLoadShow);
                }
            }

            @Override
            public void onAdReady() {

                Log.e(TAG, "onAdReady广告加载成功");
                isLoad = true;
                // This reads the isLoadShow argument captured by this listener, not mIsLoadShow,
                // so a later load with a different flag does not change what this ad does.
                if(isLoadShow){
                    new AdBeans().getFloatIcon_ad().Show_FloatIconAd();
                }
            }

            @Override
            public void onAdClick() {
                Log.e(TAG, "onAdClick广告被点击");
            }

            @Override
            public void onAdClose() {
                Log.e(TAG, "onAdClose广告被关闭");
                new AdBeans().getFloatIcon_ad().Load_FloatIconAd(mActivity, mIsLoadShow);
            }
        });

        unifiedVivoFloatIconAd.loadAd();
    }

    /**
     * Java lets a field be declared below its first use. The field is null until the first load
     * and again after Destroy_FloatIconAd, which sends Show_FloatIconAd down the reload path.
     */
    private UnifiedVivoFloatIconAd unifiedVivoFloatIconAd = null;

    public void Show_FloatIconAd() {
        if (isLoad && unifiedVivoFloatIconAd != null && mActivity != null) {
            isLoad = false;
            //获取屏幕的 DisplayMetrics
            DisplayMetrics dm = mActivity.getResources().getDisplayMetrics();
            //DisplayMetrics对象包含了关于屏幕的大部分信息
            int screenWidth  = dm.widthPixels;  // 屏幕宽（px，如：480px）
            int screenHeight = dm.heightPixels; // 屏幕高（px，如：800px）
            // Passes the full screen width as x and half the height as y; on a 1080×2400 px screen
            // that is (1080, 1200).
            unifiedVivoFloatIconAd.showAd(mActivity, screenWidth, screenHeight / 2);

        } else {
            // With no earlier load mActivity is null, so this reload returns immediately.
            new AdBeans().getFloatIcon_ad().Load_FloatIconAd(mActivity, mIsLoadShow);
        }
    }

    public void Destroy_FloatIconAd() {
        if(unifiedVivoFloatIconAd!=null){
            unifiedVivoFloatIconAd.destroy();
            unifiedVivoFloatIconAd = null;
        }
    }
}
