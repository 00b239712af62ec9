// Stand-in for the vivo ad SDK (not the real SDK): a shown reward video is a plain dialog; closing
// it gives onRewardVerify, then onAdClose.
package com.vivo.mobilead.unified.reward;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.AdStandIn;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class UnifiedVivoRewardVideoAd {

    private final AdParams adParams;
    private final UnifiedVivoRewardVideoAdListener listener;

    public UnifiedVivoRewardVideoAd(Activity activity, AdParams adParams, UnifiedVivoRewardVideoAdListener listener) {
        this.adParams = adParams;
        this.listener = listener;
    }

    public void setMediaListener(MediaListener mediaListener) {
    }

    public void loadAd() {
        AdStandIn.load(adParams, listener::onAdReady, listener::onAdFailed);
    }

    public void showAd(Activity activity) {
        AdStandIn.dialog(activity, "Reward video ad", () -> {
            listener.onRewardVerify();
            listener.onAdClose();
        });
        listener.onAdShow();
    }
}
