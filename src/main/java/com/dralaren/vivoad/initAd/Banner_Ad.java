/*
 * Loads a banner ad from the vivo ad SDK and shows it on demand in an overlay at the bottom centre
 * of the current activity. Load_BannerAd builds the container when needed, releases any earlier ad
 * object and starts a load that refreshes every 30 seconds. Show_BannerAd attaches the ready view
 * once, or starts a new load when no view is ready. Destroy_BannerAd and onAdClose also start new
 * loads through the loader AdBeans returns, using the activity saved in mActivity.
 */
package com.dralaren.vivoad.initAd;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dralaren.vivoad.adbeans.AdBeans;
import com.dralaren.vivoad.adbeans.IdBeans;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

/**
 * Loads one banner into a bottom-centred container created once per activity; a loaded view waits
 * in bannerView until Show_BannerAd attaches it.
 */
public class Banner_Ad {

    private String TAG = "dralaren_Ad_BannerAd";
    private FrameLayout mBannerContainer = null;
    private UnifiedVivoBannerAd mUnifiedVivoBannerAd = null;
    private View bannerView = null;
    private Activity mActivity = null;
    /**
     * Only onAdReady sets this to true; a failure or an attached view clears it, so Show_BannerAd
     * needs both this flag and a non-null bannerView.
     */
    private Boolean isLoad = false;

    public void Load_BannerAd(Activity activity) {
        if (activity == null) {
            return;
        }

        // The container is built on the first call and again for each new activity passed in.
        if (mBannerContainer == null || mBannerContainer.getContext() != activity) {
            newBannerContainer(activity);
        }

        mActivity = activity;
        AdParams.Builder builder = new AdParams.Builder(
                new IdBeans().getBanner_id()
        );
        builder.setRefreshIntervalSeconds(30); //30秒自循环
        // Releases the previous ad object before a new one replaces it, since every reload path
        // calls this method again.
        if (mUnifiedVivoBannerAd != null) {
            mUnifiedVivoBannerAd.destroy();
        }
        mUnifiedVivoBannerAd = new UnifiedVivoBannerAd(activity, builder.build(), new UnifiedVivoBannerAdListener() {
            @Override
            public void onAdShow() {
                Log.e(TAG, "onAdShow");
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Log.e(TAG, "onAdFailed广告加载失败：" + vivoAdError.getCode() + "  " + vivoAdError.getMsg());
                isLoad = false;
            }

            @Override
            public void onAdReady(View view) {
                Log.e(TAG, "onAdReady广告准备好了");

                bannerView = view;
                isLoad = true;
            }

            @Override
            public void onAdClick() {
                Log.e(TAG, "onAdClick广告被点击了");
            }

            @Override
            public void onAdClose() {
                Log.e(TAG, "onAdClose广告关闭了");
                // The new view waits in bannerView until the next Show_BannerAd; nothing is
                // attached here.
                new AdBeans().getBanner_ad().Load_BannerAd(mActivity);
            }
        });
        mUnifiedVivoBannerAd.loadAd();
    }

    public void Show_BannerAd() {
        // Before any load mActivity is null, so the reload in the else branch returns at once.
        if(bannerView != null && isLoad) {
            isLoad = false;
            mBannerContainer.setVisibility(View.VISIBLE);
            mBannerContainer.addView(bannerView);
            // Dropping the reference makes each view single-use; a second call reloads unless
            // onAdReady has delivered a new view.
            bannerView = null;
        } else {
            new AdBeans().getBanner_ad().Load_BannerAd(mActivity);
        }
    }

    public void Destroy_BannerAd() {
        if (mBannerContainer != null){
            mBannerContainer.removeAllViews();
            // Hiding and emptying the container before the reload means the next Show_BannerAd
            // adds the new view to an empty container.
            mBannerContainer.setVisibility(View.GONE);
        }
        new AdBeans().getBanner_ad().Load_BannerAd(mActivity);
    }



    private void newBannerContainer(Activity activity) {
        LinearLayout mRootView = new LinearLayout(activity);
        LinearLayout.LayoutParams rootParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        mBannerContainer = new FrameLayout(activity);
        // The container starts GONE so nothing appears until Show_BannerAd; the full-screen
        // LinearLayout overlays the activity content, and its gravity keeps the wrap-content
        // container at bottom centre.
        mBannerContainer.setVisibility(View.GONE);
        mRootView.addView(mBannerContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mRootView.setGravity(Gravity.BOTTOM | Gravity.CENTER);
        activity.addContentView(mRootView, rootParams);
    }
}
