// Stand-in for the vivo ad SDK (not the real SDK): the ready banner is a plain placeholder view
// whose close control takes it off the screen and gives onAdClose; a destroyed ad answers nothing.
package com.vivo.mobilead.unified.banner;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.AdStandIn;

public class UnifiedVivoBannerAd {

    private final Activity activity;
    private final AdParams adParams;
    private final UnifiedVivoBannerAdListener listener;
    private boolean destroyed = false;

    public UnifiedVivoBannerAd(Activity activity, AdParams adParams, UnifiedVivoBannerAdListener listener) {
        this.activity = activity;
        this.adParams = adParams;
        this.listener = listener;
    }

    public void loadAd() {
        AdStandIn.load(adParams, () -> {
            if (destroyed) {
                return;
            }
            View[] view = new View[1];
            view[0] = AdStandIn.placeholder(activity, "Banner ad", 0xFFBBDEFB, "Close", () -> {
                ((ViewGroup) view[0].getParent()).removeView(view[0]);
                listener.onAdClose();
            });
            listener.onAdReady(view[0]);
        }, error -> {
            if (!destroyed) {
                listener.onAdFailed(error);
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
