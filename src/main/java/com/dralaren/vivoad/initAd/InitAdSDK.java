/*
 * Starts the vivo ad SDK once the app supplies its ad ids. The ids go into IdBeans first. A config
 * is then built from the media id and a controller that sets which device data the SDK may read.
 * Initialisation runs against the application context and reports back through the callback. Apart
 * from that outcome, SDK logging follows isDebug, and a splash activity starts when
 * AdIdConfig.isOpenSplash is set.
 */
package com.dralaren.vivoad.initAd;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.adid.AdIdConfig;
import com.dralaren.jsbridge.Custom_Fuc;
import com.dralaren.vivoad.adbeans.AdBeans;
import com.dralaren.vivoad.adbeans.IdBeans;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.model.VCustomController;
import com.vivo.mobilead.model.VLocation;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.util.VOpenLog;

public class InitAdSDK {

    private String TAG = "dralaren_Ad_Init";

    /**
     * The void return type makes this an ordinary method that shares the class name, not a
     * constructor, so callers must create an instance and call it explicitly.
     */
    public void InitAdSDK(
            Activity context,
            String APP_Name,
            String APP_ID_id,
            String VSplash_id,
            String Banner_id,
            String VInterstitial_id,
            String VFullInterstitial_id,
            String VRewardVideo_id,
            String TEMPLATE_id,
            String FloatIcon_id,
            Boolean isDebug
    ) {
        // The constructor stores the ids in IdBeans' static fields, which the ad loaders read
        // through new IdBeans().
        new IdBeans(
                APP_Name,
                APP_ID_id,
                VSplash_id,
                Banner_id,
                VInterstitial_id,
                VFullInterstitial_id,
                VRewardVideo_id,
                TEMPLATE_id,
                FloatIcon_id
        );

        VAdConfig config = new VAdConfig.Builder()
                .setMediaId(APP_ID_id)
                .setDebug(false)
                .setCustomController(new VCustomController() {
                    // Wi-Fi state and external-storage writes are allowed, phone state and
                    // location are refused, and the IMEI and location getters return null to
                    // match.
                    @Override
                    public boolean isCanUseWifiState() {
                        return true;
                    }

                    @Override
                    public boolean isCanUseWriteExternal() {
                        return true;
                    }

                    @Override
                    public boolean isCanUsePhoneState() {
                        return false;
                    }

                    @Override
                    public String getImei() {
                        return null;
                    }

                    @Override
                    public boolean isCanUseLocation() {
                        return false;
                    }

                    @Override
                    public VLocation getLocation() {
                        return null;
                    }
                })
                .build();

        // Initialisation finishes asynchronously; only its success marks the SDK ready and tells
        // JS to load ads.
        VivoAdManager.getInstance().init(context.getApplication(), config, new VInitCallback() {
            @Override
            public void suceess() {
                Log.e(TAG,"SDK初始化成功");
                new AdBeans().setSDKInitSuccess(true);
                Custom_Fuc.toJsCode("LoadAds()");
            }

            @Override
            public void failed(VivoAdError vivoAdError) {
                // Failure is only logged; nothing here retries, sets the ready flag or sends
                // LoadAds().
                Log.e(TAG,"SDK初始化失败，vivoAdError："+vivoAdError.toString());
            }
        });

        VOpenLog.setEnableLog(isDebug);

        //是否加载开屏广告
        if(AdIdConfig.isOpenSplash) {
            // The splash starts right after init is requested, not after it succeeds, so
            // SplashActivity can open before the SDK is ready.
            Intent intent = new Intent(context, SplashActivity.class);
            context.startActivity(intent);
        }
    }

    public void requestPermission(Activity context) {
    }
}
