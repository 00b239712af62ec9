// Stand-in for the vivo account (union) SDK, not the real SDK: login is a plain sign-in dialog
// that makes an account of its own, the real-name query answers that account's state (a verified
// adult unless a test's own call sets it otherwise), and exit is a plain confirm/cancel dialog.
// Answers are posted to the main looper.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.UUID;

public class VivoUnionSDK {

    private static final String TAG = "VivoUnionSDK";
    private static boolean privacyPassed = false;
    private static VivoAccountCallback accountCallback = null;

    /** The stand-in account's real-name state; set only by a test's own call. */
    public static boolean realNameAuth = true;
    public static int realNameAge = 18;
    public static boolean realNameQueryFails = false;

    public static void initSdk(Context context, String appId, boolean isDebug, VivoConfigInfo configInfo) {
        privacyPassed = configInfo.isPassPrivacy();
        Log.i(TAG, "initSdk " + appId + " passPrivacy=" + privacyPassed);
    }

    public static void onPrivacyAgreed(Context context) {
        privacyPassed = true;
        Log.i(TAG, "onPrivacyAgreed");
    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        accountCallback = callback;
    }

    public static void login(Activity activity) {
        if (!privacyPassed) {
            Log.e(TAG, "login refused: privacy not agreed");
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("vivo account")
                .setCancelable(false)
                .setPositiveButton("Sign in", (dialog, which) -> post(() -> accountCallback.onVivoAccountLogin(
                        String.valueOf(Math.abs(UUID.randomUUID().getMostSignificantBits())),
                        UUID.randomUUID().toString(), UUID.randomUUID().toString())))
                .setNegativeButton("Cancel", (dialog, which) -> post(accountCallback::onVivoAccountLoginCancel))
                .show();
    }

    public static void getRealNameInfo(Activity activity, VivoRealNameInfoCallback callback) {
        boolean fails = realNameQueryFails;
        boolean auth = realNameAuth;
        int age = realNameAge;
        post(() -> {
            if (fails) {
                callback.onGetRealNameInfoFailed();
            } else {
                callback.onGetRealNameInfoSucc(auth, age);
            }
        });
    }

    public static void exit(Activity activity, VivoExitCallback callback) {
        new AlertDialog.Builder(activity)
                .setMessage("Exit the game?")
                .setCancelable(false)
                .setPositiveButton("Exit", (dialog, which) -> callback.onExitConfirm())
                .setNegativeButton("Cancel", (dialog, which) -> callback.onExitCancel())
                .show();
    }

    private static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
