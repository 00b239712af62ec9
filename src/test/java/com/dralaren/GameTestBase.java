/*
 * Shared Robolectric base: before each test it resets the ad objects and the sign-in answers of
 * VivoUnionSDK, and after each test it clears the bridge's activity. Its helpers launch
 * AppActivity, agree to privacy and call init, run the main looper, click dialog buttons, read the
 * scripts sent to JS and find ad views by label. Most helpers idle the main looper after acting,
 * so posted UI work has run before a test asserts.
 */
package com.dralaren;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.dralaren.jsbridge.Custom_Fuc;
import com.dralaren.vivoad.adbeans.AdBeans;
import com.dralaren.vivoad.initAd.Banner_Ad;
import com.dralaren.vivoad.initAd.FloatIcon_Ad;
import com.dralaren.vivoad.initAd.Inters_Ad;
import com.dralaren.vivoad.initAd.RewardVideo_Ad;
import com.vivo.mobilead.unified.base.AdStandIn;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.cocos2dx.javascript.AppActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import java.util.List;

/** Starts AppActivity as Android does and plays the game script's calls through Custom_Fuc. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {

    /**
     * The most recently launched activity; launch replaces it, and the lookups search its window.
     */
    protected AppActivity activity;

    @Before
    public void resetStatics() {
        // New ad objects for each test, so an ad loaded or shown earlier does not carry over; the
        // sign-in values below make a verified adult.
        AdBeans.banner_ad = new Banner_Ad();
        AdBeans.inters_ad = new Inters_Ad();
        AdBeans.rewardVideo_ad = new RewardVideo_Ad();
        AdBeans.floatIcon_ad = new FloatIcon_Ad();
        // Forced failure codes from earlier tests are dropped.
        AdStandIn.nextFailureCodes.clear();
        VivoUnionSDK.realNameAuth = true;
        VivoUnionSDK.realNameAge = 18;
        VivoUnionSDK.realNameQueryFails = false;
    }

    /** The float icon timer of an earlier test finds no activity. */
    @After
    public void dropActivity() {
        Custom_Fuc.activity = null;
    }

    protected AppActivity launch() {
        // setup runs create, start and resume, so onCreate has already raised the privacy dialog.
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        return activity;
    }

    /** Launch, agree to the privacy dialog, and let the game script call init. */
    protected AppActivity startGame(String isOpenSplash, String isFullInters) {
        launch();
        // The negative button of the privacy dialog agrees; StartTest shows that the positive one
        // ends the process.
        click(dialog(), AlertDialog.BUTTON_NEGATIVE);
        // Flags are passed as strings, as JS passes them; StartTest shows that text other than
        // true, such as an empty string or yes, leaves a flag false.
        Custom_Fuc.init("Wenquan", "true", "media1", isOpenSplash, "splash1", "banner1", "inters1",
                isFullInters, "fullinters1", "video1", "template1", "expand1", "no ad yet");
        idle();
        return activity;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    protected static void click(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        idle();
    }

    /** The scripts evaluated in JS, once the GL thread has run what it was given. */
    protected List<String> scripts() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // A task queued after earlier GL work runs after it, so once the latch opens every script
        // handed over has been evaluated; the wait gives up after 5 s.
        activity.runOnGLThread(done::countDown);
        done.await(5, TimeUnit.SECONDS);
        // The bridge logs each evaluated script, and stripping the prefix leaves the script
        // itself.
        return ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge").stream()
                .map(item -> item.msg.replace("evalString: ", "")).collect(Collectors.toList());
    }

    /** The stand-in placeholder showing label in the activity's window, or null. */
    protected View placeholder(String label) {
        return placeholder(activity, label);
    }

    protected static View placeholder(Activity activity, String label) {
        return find(activity.getWindow().getDecorView(), label);
    }

    private static View find(View view, String label) {
        // Buttons are skipped, so a control's text cannot match; a match returns the label's
        // parent, the placeholder.
        if (view instanceof TextView && !(view instanceof Button) && label.contentEquals(((TextView) view).getText())) {
            return (View) view.getParent();
        }
        if (view instanceof ViewGroup) {
            // Depth first in child order, and the first match wins.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Presses the one control of a placeholder. */
    protected static void press(View placeholder) {
        ((ViewGroup) placeholder).getChildAt(1).performClick();
        // Idle so that what the click posts, such as a reload, has run.
        idle();
    }
}
