/*
 * Full-screen splash activity that shows one splash ad and then finishes itself. onCreate builds
 * the ad with its listener and starts loading it. A failed load finishes the activity at once. A
 * skip or timeout goes through next(), which works with onPause and onResume through the canJump
 * flag. The activity ignores the back key while it is open.
 */
package com.dralaren.vivoad.initAd;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dralaren.vivoad.adbeans.IdBeans;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener;

public class SplashActivity extends Activity {
    private String TAG = "dralaren_Ad_SplashActivity_Ad";

    protected UnifiedVivoSplashAd vivoSplashAd;
    /**
     * Set when loading starts.
     */
    long start;
    /**
     * Lets the activity finish only while it is in the foreground. If the ad ends while the
     * activity is paused, finishing waits until the next onResume.
     */
    public boolean canJump = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fetchSplashAd(this);
        loadAd(this);

    }

    protected void fetchSplashAd(Activity activity) {
        AdParams.Builder builder = new AdParams.Builder(new IdBeans().getVSplash_id());
        // The request gives up after 4000 ms; a fetch that fails ends in onAdFailed and finishes
        // the activity.
        builder.setFetchTimeout(4000);
        BackUrlInfo backUrlInfo = new BackUrlInfo("vivobrowser://browser.vivo.com?i=12", "test");
        builder.setBackUrlInfo(backUrlInfo);
        // 1: portrait splash
        builder.setSplashOrientation(1);
        vivoSplashAd = new UnifiedVivoSplashAd(activity, new UnifiedVivoSplashAdListener() {
            @Override
            public void onAdShow() {
                Log.e(TAG, "onAdShow");
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Log.e(TAG, "onAdFailed:" + vivoAdError.getCode() + vivoAdError.getMsg());
                // Releases the ad before finishing, because the activity won't use it again.
                if (vivoSplashAd != null) {
                    vivoSplashAd.destroy();
                }
                toNextActivity();
            }

            @Override
            public void onAdReady(View view) {
                Log.e(TAG, "onAdReady");
                // The splash view is added on top of the content, so it appears as soon as it is
                // ready.
                activity.addContentView(view, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }

            @Override
            public void onAdClick() {
                Log.e(TAG, "onADClicked");
            }

            @Override
            public void onAdSkip() {
                Log.e(TAG, "onAdSkip");
                next();
            }

            @Override
            public void onAdTimeOver() {
                Log.e(TAG, "onAdTimeOver");
                next();
            }
        }, builder.build());
    }

    protected void loadAd(Activity activity) {
        vivoSplashAd.loadAd();
        start = System.currentTimeMillis();
    }

    /**
     * Trace: after onResume, canJump is true, so a timeout finishes the activity. If the user has
     * left, onPause set it to false, so this only sets it to true, and onResume calls next again
     * to finish.
     */
    private void next() {
        if (canJump) {
            toNextActivity();
        } else {
            canJump = true;
        }
    }

    private void toNextActivity() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming these keys keeps them from closing the activity through the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Makes a skip or timeout that happens while the activity is in the background wait until
        // it comes back.
        canJump = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // canJump can be true here only if next() ran while the activity was paused, so this
        // finishes the activity that was waiting.
        if (canJump) {
            next();
        }
        canJump = true;
    }

    /**
     * The empty body ignores the back button, so only the ad's skip, timeout or failure ends the
     * activity.
     */
    @Override
    public void onBackPressed() {

    }

}
