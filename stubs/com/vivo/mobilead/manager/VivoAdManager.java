// Stand-in for the vivo ad SDK (not the real SDK): init answers success, on the main looper, when
// the config has a media id, else failure.
package com.vivo.mobilead.manager;

import android.app.Application;
import android.text.TextUtils;

import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.unified.base.AdStandIn;
import com.vivo.mobilead.unified.base.VivoAdError;

public class VivoAdManager {

    private static final VivoAdManager instance = new VivoAdManager();

    public static VivoAdManager getInstance() {
        return instance;
    }

    public void init(Application application, VAdConfig config, VInitCallback callback) {
        String mediaId = config.getMediaId();
        AdStandIn.post(() -> {
            if (TextUtils.isEmpty(mediaId)) {
                callback.failed(new VivoAdError(AdStandIn.EMPTY_ID, "media id is empty"));
            } else {
                callback.suceess();
            }
        });
    }
}
