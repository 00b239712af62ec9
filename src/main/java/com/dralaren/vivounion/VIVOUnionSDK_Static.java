/*
 * Runs the vivo account flow for the game: Init records privacy consent, registers the account
 * callback, then starts login, all on the UI thread. A successful login triggers a real-name
 * query; only a verified adult reaches Custom_Fuc.SDKInit, while any other result or a query
 * failure kills the process. Logout or a cancelled login calls login again, so the user is
 * prompted until they sign in. exit shows the SDK exit dialog and ends the process on
 * confirmation.
 */
package com.dralaren.vivounion;

import android.app.Activity;
import android.util.Log;

import com.dralaren.jsbridge.Custom_Fuc;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoRealNameInfoCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class VIVOUnionSDK_Static {
    private static String TAG = "dralaren_VIVOUnion";

    public static void requestPermission(Activity activity) {

    }

    public static void Init(Activity activity) {
        if (activity == null)
            return;
        activity.runOnUiThread(new Runnable() {
            public void run() {
                VivoUnionSDK.onPrivacyAgreed(activity);
                // The account callback is registered before login starts so the login result has a
                // listener.
                loginCall(activity);
                login(activity);
            }
        });
    }

    // 调用登陆
    private static void login(Activity activity) {
        // runOnUiThread runs the call at once when already on the UI thread, as from Init, and
        // otherwise queues it there.
        activity.runOnUiThread(new Runnable() {
            public void run() {
                VivoUnionSDK.login(activity);
            }
        });
    }

    // 登陆回调
    private static void loginCall(Activity activity) {
        VivoUnionSDK.registerAccountCallback(activity, new VivoAccountCallback() {
            @Override
            public void onVivoAccountLogin(String vivoUid, String openId, String authToken) {
                Log.e(TAG, "登录成功");
                VivoUnionSDK.getRealNameInfo(activity, new VivoRealNameInfoCallback() {
                    @Override
                    public void onGetRealNameInfoSucc(boolean realNameAuth, int age) {
                        // A verified user aged 17 still kills the process, and so does any
                        // unverified user; a verified user aged 18 or more passes.
                        if (!realNameAuth || age <18) {
                            android.os.Process.killProcess(android.os.Process.myPid());
                        } else {
                            //实名认证成功且已成年才开始游戏
                            Custom_Fuc.SDKInit();
                        }
                    }

                    // 实名认证失败的回调
                    @Override
                    public void onGetRealNameInfoFailed() {
                        //实名认证失败，杀死进程
                        android.os.Process.killProcess(android.os.Process.myPid());
                    }
                });
            }

            // 触发登出
            @Override
            public void onVivoAccountLogout(int result) {
                //vivo帐号退出了，重新登录
                Log.e(TAG, "登录退出");
                login(activity);
            }

            @Override
            public void onVivoAccountLoginCancel() {
                //vivo游戏中心登录界面取消登录
                Log.e(TAG, "登录取消");
                login(activity);
            }
        });
    }

    public static void exit(Activity activity) {
        if (activity != null) {
            VivoUnionSDK.exit(activity, new VivoExitCallback() {
                @Override
                public void onExitConfirm() {
                    // 在此退出游戏
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(0);
                }

                // Cancelling leaves the game running, so nothing happens here.
                @Override
                public void onExitCancel() {
                }
            });
        }
    }
}
