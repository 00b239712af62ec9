/*
 * Keeps one shared loader for a native template ad placed at the bottom of the current activity.
 * LoadAd builds an overlay container when the activity changes, destroys any earlier view and
 * requests a new ad. onAdReady attaches the new view to the still-hidden container and sets
 * isLoad. ShowAd only reveals that container; DestroyAd hides and empties it and then preloads;
 * onAdClose hides it without loading.
 */
package com.dralaren.vivoad.initAd;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dralaren.vivoad.adbeans.IdBeans;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

public class NativeExpress {
    private static String TAG = "dralaren_Ad_NativeTempBanner";
    private UnifiedVivoNativeExpressAd nativeExpressAd = null;
    private VivoNativeExpressView nativeExpressView = null;
    private FrameLayout container = null;
    private Boolean isLoad = false;
    private boolean isPlaying = false;

    // 单例模式
    private static NativeExpress instance = new NativeExpress();

    /**
     * Returns the instance created when the class loads, so callers of this method share one
     * container, one view and one isLoad flag.
     */
    public static NativeExpress getInstance() {
        return instance;
    }

    public void LoadAd(Activity activity) {

        // A null activity leaves every field unchanged.
        if(activity == null) return;

        if(container == null || container.getContext() != activity) {
            newBannerContainer(activity);
        }

        // Destroys the previous view and clears the container before asking for a new ad; the
        // container's visibility is left as it was.
        if (nativeExpressView != null) {
            nativeExpressView.destroy();
            container.removeAllViews();
        }

        AdParams.Builder builder = new AdParams.Builder(
                new IdBeans().getTEMPLATE_id()
        );
        builder.setVideoPolicy(0);
        // Each call replaces nativeExpressAd with a new request whose callbacks write to this
        // instance's shared fields.
        nativeExpressAd = new UnifiedVivoNativeExpressAd(activity, builder.build(), new UnifiedVivoNativeExpressAdListener() {
            @Override
            public void onAdReady(VivoNativeExpressView adView) {
                // A null view is ignored, which leaves isLoad as it was instead of marking an ad
                // ready.
                if (adView == null) {
                    return;
                }
                Log.i(TAG, "onAdReady................");
                nativeExpressView = adView;
                nativeExpressView.setMediaListener(new MediaListener() {
                    @Override
                    public void onVideoStart() {
                        Log.i(TAG, "onVideoStart................");

                    }

                    @Override
                    public void onVideoPause() {
                        Log.i(TAG, "onVideoPause................");
                        isPlaying = false;
                    }

                    @Override
                    public void onVideoPlay() {
                        Log.i(TAG, "onVideoPlay................");
                        isPlaying = true;
                    }

                    @Override
                    public void onVideoError(VivoAdError vivoAdError) {

                        Log.i(TAG, "onVideoError:" + vivoAdError.getCode() + "  " + vivoAdError.toString());
                    }

                    @Override
                    public void onVideoCompletion() {
                        Log.i(TAG, "onVideoCompletion................");
                    }

                    @Override
                    public void onVideoCached() {
                        Log.i(TAG, "onVideoCached................");
                    }
                });
                // Clearing first keeps at most one ad view in the container. The view is added
                // while the container may still be GONE, so it only shows once ShowAd makes the
                // container visible.
                container.removeAllViews();
                container.addView(adView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                isLoad = true;
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Log.e(TAG, "onAdFailed................" + vivoAdError.toString());
            }

            @Override
            public void onAdClick(VivoNativeExpressView vivoNativeExpressView) {
                Log.e(TAG, "onAdClick................");


            }

            @Override
            public void onAdShow(VivoNativeExpressView adView) {
                Log.e(TAG, "onAdShow................");


            }

            @Override
            public void onAdClose(VivoNativeExpressView adView) {
                Log.e(TAG, "onAdClose................");
                // Hides the container but starts no load; the next ShowAd loads again if isLoad
                // was cleared when the ad was revealed.
                container.removeAllViews();
                container.setVisibility(View.GONE);
            }
        });
        nativeExpressAd.loadAd();
    }
    public void ShowAd(Activity context) {

        if(context == null) return;

        // Showing only unhides the view attached in onAdReady; clearing isLoad makes the next
        // ShowAd reload, as does a view attached in another activity.
        if(isLoad && container.getContext() == context){
            container.setVisibility(View.VISIBLE);
            isLoad = false;
        } else {
            LoadAd(context);
        }
    }
    public void DestroyAd(Activity context) {

        if(context == null) return;

        // The container is null before the first LoadAd, so this check covers a DestroyAd that
        // comes first.
        if (container != null) {
            container.removeAllViews();
            container.setVisibility(View.GONE);
        }

        // Reloading right away attaches a fresh hidden view, so the next ShowAd for the same
        // activity can reveal it once onAdReady has run.
        LoadAd(context);
    }

    /**
     * Builds a full-screen overlay whose content sits at the bottom centre; it is added once per
     * activity and never removed.
     */
    private void newBannerContainer(Activity context) {
        LinearLayout mRootView = new LinearLayout(context);
        LinearLayout.LayoutParams rootParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        container = new FrameLayout(context);
        container.setVisibility(View.GONE);
        mRootView.addView(container, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mRootView.setGravity(Gravity.BOTTOM | Gravity.CENTER);
        context.addContentView(mRootView, rootParams);
    }
}
