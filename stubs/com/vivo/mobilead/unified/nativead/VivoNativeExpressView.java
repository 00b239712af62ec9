// Stand-in for the vivo ad SDK (not the real SDK): a native template ad's view, holding a plain
// placeholder whose close control gives onAdClose.
package com.vivo.mobilead.unified.nativead;

import android.content.Context;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.AdStandIn;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class VivoNativeExpressView extends FrameLayout {

    VivoNativeExpressView(Context context, UnifiedVivoNativeExpressAdListener listener) {
        super(context);
        addView(AdStandIn.placeholder(context, "Native ad", 0xFFF8BBD0, "Close", () -> listener.onAdClose(this)));
    }

    public void setMediaListener(MediaListener mediaListener) {
    }

    public void destroy() {
        removeAllViews();
    }
}
