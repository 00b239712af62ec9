/*
 * Static bridge methods that pass game requests on to the ad SDK wrappers and
 * CustomTools_Interface, and that send JavaScript back through Cocos2dxJavascriptJavaBridge. All
 * state is static: the activity field, which most methods check before returning silently when it
 * is null, and one shared AdBeans whose ad objects are reached through its getters. init stores
 * the ad IDs and flags in AdIdConfig, then on the UI thread runs VIVOUnionSDK_Static.Init and
 * SDKInit, which reads those AdIdConfig values. privacyPopup also reaches SDKInit, but only once
 * the user agreement is stored. Load and show calls for each ad type are posted to the UI thread
 * and return nothing to the caller.
 */
package com.dralaren.jsbridge;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Process;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.widget.TextView;

import com.adid.AdIdConfig;
import com.dralaren.customTools.CustomTools_Interface;
import com.dralaren.vivoad.adbeans.AdBeans;
import com.dralaren.vivounion.VIVOUnionSDK_Static;

import java.util.Timer;
import java.util.TimerTask;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class Custom_Fuc {

    /**
     * Must be set before the other methods are used. While it is null, most methods do nothing,
     * isKey returns true and getStatusBarHeight returns 0. SDKInit and toJsCode have no null
     * check, so callers must set it before calling them.
     */
    public static AppActivity activity;

    /**
     * One instance for the whole class. AdBeans keeps its ad objects in static fields, so this
     * instance hands out the same objects as any other AdBeans.
     */
    private static AdBeans adBeans = new AdBeans();

    /**
     * Every value arrives as a String. Each of the three flag strings becomes a boolean: an empty
     * string gives false, and other text goes to Boolean.parseBoolean, which gives true only for
     * "true" in any letter case, so "1" or "yes" give false. The config is stored even when
     * activity is null, but SDK initialization is then skipped.
     */
    public static void init(String APP_Name,String isDebug ,String APP_ID_id ,
                            String isOpenSplash ,String VSplash_id ,String banner_id ,
                            String VInterstitial_id  ,String isFullInters ,String VFullInterstitial_id ,
                            String VRewardVideo_id ,String TEMPLATE_id,final String Expand_id,String NoAdToast) {
        // The new object is not kept. SDKInit and the ad methods read these values later through
        // AdIdConfig's static fields, so this step must come before them.
        new AdIdConfig(APP_Name,
                isDebug == "" ? false :Boolean.parseBoolean(isDebug),
                APP_ID_id,
                isOpenSplash == "" ? false :Boolean.parseBoolean(isOpenSplash),
                VSplash_id,
                banner_id,
                VInterstitial_id,
                isFullInters == "" ? false :Boolean.parseBoolean(isFullInters),
                VFullInterstitial_id,
                VRewardVideo_id,
                TEMPLATE_id,
                NoAdToast
        );
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Both calls run inside the same runnable, so VIVOUnionSDK_Static.Init always
                // completes before the ad SDK setup in SDKInit starts.
                VIVOUnionSDK_Static.Init(activity);
                SDKInit();
            }
        });


    }

    /**
     * Requests permissions, initializes the ad SDK with the IDs from AdIdConfig, creates the web
     * view and schedules the float icon ad. It is reached from both init and privacyPopup, so
     * calling both runs it twice, and each run starts another timer.
     */
    public static void SDKInit(){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adBeans.getInitAdSDK().requestPermission(activity);
                // The arguments are read from AdIdConfig when the runnable executes, not when
                // SDKInit is called. An empty string fills the slot after the reward video ID.
                adBeans.getInitAdSDK().InitAdSDK(activity,AdIdConfig.APP_Name,AdIdConfig.APP_ID_id,AdIdConfig.VSplash_id,AdIdConfig.Banner_id,AdIdConfig.VInterstitial_id,AdIdConfig.VFullInterstitial_id,AdIdConfig.VRewardVideo_id,"",AdIdConfig.TEMPLATE_id,AdIdConfig.isDebug);
                CustomTools_Interface.newWebView(activity);
                // A new Timer is made on every call; its thread loads the float icon ad once,
                // 10000 ms (10 s) later, off the UI thread, and then ends.
                Timer timer = new Timer();
                TimerTask timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        adBeans.getFloatIcon_ad().Load_FloatIconAd(activity,true);
                        // A Timer thread does not stop by itself, so cancelling here, after the
                        // single run, lets that thread finish.
                        timer.cancel();
                    }
                };
                timer.schedule(timerTask,10000L);
            }
        });
    }



    /**
     * The dialog appears only until the user agrees. Once agreement is saved, later calls go
     * straight to SDKInit.
     */
    public static void privacyPopup() {
        if (activity == null) {
            return;
        }
        // Both the preferences file and the key are named userAgreementResult. A missing key reads
        // as false, so a fresh install shows the dialog.
        SharedPreferences share = activity.getSharedPreferences("userAgreementResult", Context.MODE_PRIVATE);
        Boolean isUserAgreementResult = share.getBoolean("userAgreementResult", false);
        if (isUserAgreementResult) {
            SDKInit();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // Because the dialog is not cancelable, the back key and taps outside it cannot dismiss
        // it, and the user has to pick a button.
        builder.setCancelable(false);
        builder.setTitle("重要提示");
        builder.setView(setClickSpan(activity,""));
        // The negative button is the one that records agreement. apply writes the flag
        // asynchronously, and SDKInit then runs straight away, without waiting for the write.
        builder.setNegativeButton("同意", (dialogInterface, which) -> {
            SharedPreferences.Editor editor = share.edit();
            editor.putBoolean("userAgreementResult", true);
            editor.apply();
            dialogInterface.dismiss();
            SDKInit();
        });

        builder.setPositiveButton("拒绝", (dialogInterface, i) -> {
            dialogInterface.dismiss();
            // Refusing kills the app's own process, so nothing runs after this line.
            Process.killProcess(Process.myPid());
        });
        Dialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Builds the dialog body as HTML: two links, a line break and a bold line, parsed by
     * Html.fromHtml. LinkMovementMethod is what makes the links respond to taps.
     */
    private static TextView setClickSpan(Activity activity, String pkn) {
        TextView textView = new TextView(activity);
        StringBuilder sb = new StringBuilder();
        sb.append("<font>为了保障你的使用权益请先阅读我们的");
        sb.append("<a href = '" + "http://www.studio.example/p1.html" + "' >用户协议" + "</a>");
        sb.append("和");
        sb.append("<a href = '" + "http://www.studio.example/p2.html" + "' >隐私政策" + "</a>");
        sb.append("<br><br>");
        sb.append("<font><b>同意以上用户协议和隐私政策即可继续游戏</b></font>");
        String str = sb.toString();
        textView.setText(Html.fromHtml(str));
        // Padding is in pixels: 20 on the left and right, 10 on top and 0 at the bottom.
        textView.setPadding(20,10,20,0);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        return textView;
    }


    /**
     * 插屏
     */
    public static void InitInters() {
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The isFullInters flag parsed in init is passed to the loader together with the
                // activity.
                adBeans.getInters_ad().Load_IntersAd(activity,AdIdConfig.isFullInters); //加载插屏
            }
        });
    }

    /**
     * Call InitInters first. Showing uses the same shared Inters_Ad object that the load call
     * worked on.
     */
    public static void ShowInters() {
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adBeans.getInters_ad().Show_IntersAd(); //显示插屏
            }
        });
    }



    /**
     * 激励视频
     */
    public static void InitVideo() {
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adBeans.getRewardVideo_ad().Load_VideoAd(activity); //加载视频
            }
        });
    }

    public static void ShowVideo() {
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The NoAdToast text given to init is passed to the show call along with the
                // activity.
                adBeans.getRewardVideo_ad().Show_VideoAd(activity, AdIdConfig.NoAdToast); //显示视频
            }
        });
    }



    //banner
    public static void InitBanner() {
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                    adBeans.getBanner_ad().Load_BannerAd(activity); //加载banner广告
            }
        });
    }

    public static void ShowBanner() {
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adBeans.getBanner_ad().Show_BannerAd(); //显示banner广告
            }
        });
    }

    /**
     * Hiding calls Destroy_BannerAd on the shared banner object.
     */
    public static void HidBanner() {
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adBeans.getBanner_ad().Destroy_BannerAd();
            }
        });
    }




    public static void LoadFKAd() {
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

            }
        });

    }

    public static void ShowFKAd() {
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    public static void HideFKAd() {
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

            }
        });

    }

    public static void jumpCXX() {
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    public static void StartTJ(final String TongJI_APPID, final String TongJI_PackageName) {
        if (activity == null) {
            return;
        }

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

            }
        });

    }

    public static void PushTJ(final String eventName, final String eventStr) {
        if (activity == null) {
            return;
        }

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

            }
        });

    }

    /**
     * Returns 0 when activity is null. Otherwise it asks CustomTools_Interface on the caller's
     * thread, without posting to the UI thread.
     */
    public static int getStatusBarHeight () {
        if (activity == null) {
            return 0;
        }
        return CustomTools_Interface.getStatusBarHeight(activity);
    }

    /**
     * The value is logged at error level under a fixed tag before it is returned.
     */
    public static String getBootTime () {
        String bootTime = CustomTools_Interface.getBootTime();
        Log.e("手机累积打开时间",bootTime);
        return bootTime;
    }

    public static boolean isOnline(String getUrl) {
        return CustomTools_Interface.isOnline(getUrl);
    }

    /**
     * The int cast drops the fraction of the duration, so 250.9 becomes 250.
     */
    public static void vibration(final double time) {
        if (activity == null) {
            return;
        }

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CustomTools_Interface.vibration(activity,(int)time);
            }
        });

    }

    /**
     * When activity is null, this returns true rather than false.
     */
    public static boolean isKey() {
        if (activity == null) {
            return true;
        }
        return CustomTools_Interface.isKey(activity);
    }

    public static void ToastAd(final String s) {
        if (activity == null) {
            return;
        }

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CustomTools_Interface.ToastTip(activity,s);
            }
        });

    }

    /**
     * Unlike the share methods, this runs on the caller's thread instead of being posted to the UI
     * thread.
     */
    public static void onCopy(String copyStr) {
        if (activity == null) {
            return;
        }

        CustomTools_Interface.onCopy(activity,copyStr);
    }

    /**
     * Works on the activity passed in rather than the static field, so it can be called before
     * activity is set.
     */
    public static void verifyStoragePermissions(Activity activity){
        CustomTools_Interface.verifyStoragePermissions(activity);
    }

    public static void  onShareText(final String shareTitle,final String shareContent) {
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CustomTools_Interface.onShareText(activity,shareTitle,shareContent);
            }
        });

    }

    public static void  onShareImage(final String shareTitle,final String shareContent,final String imagePath) {
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CustomTools_Interface.onShareImage(activity,shareTitle,shareContent,imagePath);
            }
        });

    }
    public static void  onShareScreenshots(final String shareTitle,final String shareContent) {
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CustomTools_Interface.onShareScreenshots(activity,shareTitle,shareContent);
            }
        });

    }

    /**
     * Only the URL is passed. The activity was given to CustomTools_Interface earlier, through
     * newWebView in SDKInit.
     */
    public static void openWebView(final String url) {
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CustomTools_Interface.openWebView(url);
            }
        });
    }


    /**
     * Posts the string to the Cocos2d-x GL thread, where evalString runs it as JavaScript in the
     * engine. activity is used without a null check.
     */
    public static void toJsCode(final String codes) {
        activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(codes);
            }
        });

    }

}
