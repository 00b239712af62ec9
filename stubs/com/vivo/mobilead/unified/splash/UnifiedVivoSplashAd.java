// Stand-in for the vivo ad SDK (not the real SDK): the ready splash is a plain placeholder view
// with a skip control (onAdSkip); left alone, it times over by itself (onAdTimeOver).
package com.vivo.mobilead.unified.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.AdStandIn;

public class UnifiedVivoSplashAd {

    public static final long SHOW_MILLIS = 5000;

    private final Activity activity;
    private final UnifiedVivoSplashAdListener listener;
    private final AdParams adParams;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeOver;

    public UnifiedVivoSplashAd(Activity activity, UnifiedVivoSplashAdListener listener, AdParams adParams) {
        this.activity = activity;
        this.listener = listener;
        this.adParams = adParams;
        this.timeOver = listener::onAdTimeOver;
    }

    public void loadAd() {
        AdStandIn.load(adParams, () -> {
            listener.onAdReady(AdStandIn.placeholder(activity, "Splash ad", 0xFFFFF59D, "Skip", () -> {
                destroy();
                listener.onAdSkip();
            }));
            listener.onAdShow();
            handler.postDelayed(timeOver, SHOW_MILLIS);
        }, listener::onAdFailed);
    }

    public void destroy() {
        handler.removeCallbacks(timeOver);
    }
}
