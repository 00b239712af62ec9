// Stand-in for the vivo ad SDK (not the real SDK): the shown icon is a plain placeholder view laid
// over the activity with its right edge at x and its top at y; its close control gives onAdClose.
package com.vivo.mobilead.unified.icon;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.AdStandIn;

public class UnifiedVivoFloatIconAd {

    private final AdParams adParams;
    private final UnifiedVivoFloatIconAdListener listener;
    private View iconView = null;

    public UnifiedVivoFloatIconAd(Activity activity, AdParams adParams, UnifiedVivoFloatIconAdListener listener) {
        this.adParams = adParams;
        this.listener = listener;
    }

    public void loadAd() {
        AdStandIn.load(adParams, listener::onAdReady, listener::onAdFailed);
    }

    public void showAd(Activity activity, int x, int y) {
        iconView = AdStandIn.placeholder(activity, "Ad", 0xFFC8E6C9, "Close", () -> {
            destroy();
            listener.onAdClose();
        });
        activity.addContentView(iconView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        iconView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        iconView.setX(x - iconView.getMeasuredWidth());
        iconView.setY(y);
        listener.onAdShow();
    }

    public void destroy() {
        if (iconView != null && iconView.getParent() != null) {
            ((ViewGroup) iconView.getParent()).removeView(iconView);
        }
        iconView = null;
    }
}
