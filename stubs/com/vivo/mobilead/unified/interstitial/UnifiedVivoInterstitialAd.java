// Stand-in for the vivo ad SDK (not the real SDK): a shown interstitial, image or video, is a plain
// dialog whose close button gives onAdClose.
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.AdStandIn;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class UnifiedVivoInterstitialAd {

    private final Activity activity;
    private final AdParams adParams;
    private final UnifiedVivoInterstitialAdListener listener;

    public UnifiedVivoInterstitialAd(Activity activity, AdParams adParams, UnifiedVivoInterstitialAdListener listener) {
        this.activity = activity;
        this.adParams = adParams;
        this.listener = listener;
    }

    public void setMediaListener(MediaListener mediaListener) {
    }

    public void loadAd() {
        AdStandIn.load(adParams, listener::onAdReady, listener::onAdFailed);
    }

    public void loadVideoAd() {
        loadAd();
    }

    public void showAd() {
        show(activity, "Interstitial ad");
    }

    public void showVideoAd(Activity activity) {
        show(activity, "Full-screen video ad");
    }

    private void show(Activity activity, String label) {
        AdStandIn.dialog(activity, label, listener::onAdClose);
        listener.onAdShow();
    }
}
