/*
 * Shows a template native ad inside a hidden full-screen FrameLayout that is laid over an
 * activity's content. LoadAd makes the container if needed, drops any earlier ad view and starts
 * an asynchronous request. When the request succeeds, onAdReady puts the rendered view into the
 * container and sets isLoad. ShowAd then makes the container visible once for that load. DestroyAd
 * and the ad's own close callback empty and hide the container, so LoadAd must run again before
 * anything else can be shown.
 */
package com.dralaren.vivoad.initAd;

import android.app.Activity;
import android.util.Log;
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

public class NativeTemplate_Ad {
    private String TAG = "dralaren_Ad_NativeTempBanner";

    private UnifiedVivoNativeExpressAd nativeExpressAd = null;
    private VivoNativeExpressView nativeExpressView = null;
    private FrameLayout container = null;
    /**
     * Set to true only in onAdReady and reset by ShowAd, so each successful load can reveal the
     * container at most once.
     */
    private Boolean isLoad = false;

    private int mWidth = 640;
    private int mHeight = 320;
    /**
     * Written by the media listener: true after onVideoPlay and false after onVideoPause.
     */
    private boolean isPlaying = false;

    public void LoadAd(Activity activity) {
        if (activity == null) {
            return;
        }
        // The container is created once per activity passed in and reused for it.
        if (container==null || container.getContext() != activity){
            newBannerContainer(activity);
        }
        // A view left from an earlier load is destroyed and cleared before the new request.
        // Without this, it would stay in the container while the next ad loads.
        if (nativeExpressView!=null){
            nativeExpressView.destroy();
            container.removeAllViews();
        }

        AdParams.Builder builder = new AdParams.Builder(new IdBeans().getTEMPLATE_id());
        builder.setVideoPolicy(0);
        // The listener methods run later, when the SDK reports on this request; loadAd at the end
        // of this method only starts it.
        nativeExpressAd = new UnifiedVivoNativeExpressAd(activity, builder.build(), new UnifiedVivoNativeExpressAdListener() {
            @Override
            public void onAdReady(VivoNativeExpressView vivoNativeExpressView) {
                if (vivoNativeExpressView!=null){
                    Log.i(TAG, "onAdReady................");
                    //渲染成功移除旧的 banner 容器
                    nativeExpressView = vivoNativeExpressView;
                    // Only records play and pause in isPlaying and logs the other video events; it
                    // has no effect on display.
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
                            Log.i(TAG, "onVideoError:" + vivoAdError.getCode() + "  "+vivoAdError.toString());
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

                    // Clearing first keeps exactly one ad view in the container even if onAdReady
                    // fires again before ShowAd.
                    container.removeAllViews();
                    container.addView(vivoNativeExpressView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
                    // The container is still GONE here, so a loaded ad stays invisible until
                    // ShowAd is called.
                    isLoad = true;
                }
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Log.e(TAG, "onAdFailed................"+vivoAdError.toString());
            }

            @Override
            public void onAdClick(VivoNativeExpressView vivoNativeExpressView) {
                Log.e(TAG, "onAdClick................");
            }

            @Override
            public void onAdShow(VivoNativeExpressView vivoNativeExpressView) {
                Log.e(TAG, "onAdShow................");
            }

            @Override
            public void onAdClose(VivoNativeExpressView vivoNativeExpressView) {
                Log.e(TAG, "onAdClose................");
                //广告关闭，移除 banner 容器
                container.removeAllViews();
                // After a close, ShowAd can't reveal the container again, because isLoad was
                // already reset by the previous show; a new LoadAd is needed.
                container.setVisibility(View.GONE);
            }
        });
        nativeExpressAd.loadAd();
    }

    /**
     * Does nothing unless an ad finished loading since the last show. width and height are not
     * read; x is only logged, and the container is placed at horizontal position 0 and vertical
     * offset y.
     */
    public void ShowAd(Activity activity, int width, int height, int x, int y){
        if (activity == null) {
            return;
        }
        if (isLoad) {
            // Reset before showing so that a second call without a new load does nothing.
            isLoad = false;

            Log.i(TAG, x + " "+y);
            container.setX(0);
            container.setY(y);
            container.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Empties and hides the container but doesn't destroy the ad view; LoadAd destroys it on its
     * next call.
     */
    public void DestroyAd(Activity activity){
        if (activity == null) {
            return;
        }
        if (container!=null){
            container.removeAllViews();
            container.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a new FrameLayout, starts it as GONE, and adds it over the activity's content at
     * match-parent size. It is then stored in container for later loads with the same activity.
     */
    private void newBannerContainer(Activity activity){
        LinearLayout.LayoutParams params;
        //设置参数，宽高填充屏幕
        params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        //  容器实例化
        container = new FrameLayout(activity);
        // 设置容器不可见
        container.setVisibility(View.GONE);
        // 设置容器位置和大小
        activity.addContentView(container, params);
    }

}
