/*
 * Initializes the vivo union SDK as the application process starts, before any activity, with
 * privacy consent not yet granted.
 */
package com.dralaren.vivounion;

import android.app.Application;

import com.vivo.unionsdk.open.VivoConfigInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class VIVOUnionSDK_Appliction extends Application {
    @Override public void onCreate() {
        super.onCreate();

        // 隐私协议暂不通过，进入游戏后再调onPrivacyAgreed方法
        Boolean passPrivacy = false;
        VivoConfigInfo configInfo = new VivoConfigInfo ();
        // Consent is given later, when VIVOUnionSDK_Static.Init calls onPrivacyAgreed.
        configInfo.setPassPrivacy(passPrivacy);
        VivoUnionSDK.initSdk(this, "YOUR_VIVO_APP_ID", false, configInfo);
    }
}
