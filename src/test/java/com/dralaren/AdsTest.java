/*
 * Robolectric tests of the ad flows driven through the JS bridge: SDK start-up, splash, banner,
 * interstitial or full-screen video, reward video, native templates and native express. Each test
 * starts from the statics that GameTestBase resets, makes calls as the game script would, runs the
 * main looper with idle, and then finds ad views by their labels or reads the latest dialog.
 * Failures are forced by putting an error code for an ad id into AdStandIn.nextFailureCodes before
 * a load, and the tests check which codes lead to a retry and which do not.
 */
package com.dralaren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dralaren.jsbridge.Custom_Fuc;
import com.dralaren.vivoad.adbeans.AdBeans;
import com.dralaren.vivoad.adbeans.IdBeans;
import com.dralaren.vivoad.initAd.Inters_Ad;
import com.dralaren.vivoad.initAd.NativeExpress;
import com.dralaren.vivoad.initAd.NativeTemplate_Ad;
import com.dralaren.vivoad.initAd.RewardVideo_Ad;
import com.dralaren.vivoad.initAd.SplashActivity;
import com.vivo.mobilead.unified.base.AdStandIn;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class AdsTest extends GameTestBase {

    @Test
    public void sdkInitSetsIdsLoadsAdsOpensSplashAndShowsFloatIconLater() throws Exception {
        // Splash on and full-screen interstitial off; startGame has already agreed to privacy and
        // called init.
        startGame("true", "false");
        assertEquals("banner1", IdBeans.Banner_id);
        // As these asserts show, init puts the template id into FloatIcon_id and leaves
        // TEMPLATE_id empty.
        assertEquals("", IdBeans.TEMPLATE_id);
        assertEquals("template1", IdBeans.FloatIcon_id);
        assertTrue(new AdBeans().getSDKInitSuccess());
        assertEquals("SDK初始化成功", ShadowLog.getLogsForTag("dralaren_Ad_Init").get(0).msg);
        // A successful SDK start tells the script to load its ads.
        assertTrue(scripts().contains("LoadAds()"));
        // With the splash flag on, init starts SplashActivity.
        assertEquals(SplashActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The float icon waits on its own timer, so the loop allows up to 60 rounds of 250 ms,
        // about 15 s, which covers the 10 s delay, and idles after each sleep so the posted work
        // runs.
        for (int i = 0; i < 60 && placeholder("Ad") == null; i++) {
            Thread.sleep(250);
            idle();
        }
        assertNotNull(placeholder("Ad"));
        // The first request the ad SDK logs is for the float icon's id.
        assertEquals("loadAd template1", ShadowLog.getLogsForTag("VivoAdStandIn").get(0).msg);
    }

    @Test
    public void splashShowsItsAdSwallowsBackAndEndsOnSkip() {
        // The splash id is set directly, without init; the splash reads it when it starts.
        new IdBeans().setVSplash_id("splash1");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        // Back is swallowed both as a key event and through onBackPressed, so the splash cannot be
        // left early.
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        splash.onBackPressed();
        assertFalse(splash.isFinishing());
        // Pressing the placeholder's control is what finishes the splash.
        press(placeholder(splash, "Splash ad"));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashGateWaitsForResumeAndFailureEndsAtOnce() {
        new IdBeans().setVSplash_id("splash1");
        ActivityController<SplashActivity> paused = Robolectric.buildActivity(SplashActivity.class).setup();
        idle();
        // Paused right after the ad shows, then 6 s of clock pass, and the splash must still be
        // open, so its end waits until the activity is resumed.
        paused.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertFalse(paused.get().isFinishing());
        // Resuming finishes it at once, with no further looper time.
        paused.resume();
        assertTrue(paused.get().isFinishing());

        // An empty id makes the load fail, and the failure finishes the splash after one idle.
        new IdBeans().setVSplash_id("");
        SplashActivity failed = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        assertTrue(failed.isFinishing());
    }

    @Test
    public void bannerShowsAtBottomCentreHidesAndReloads() {
        startGame("false", "false");
        Custom_Fuc.InitBanner();
        idle();
        Custom_Fuc.ShowBanner();
        // The placeholder sits in a container whose parent is a LinearLayout with bottom-centre
        // gravity.
        ViewGroup container = (ViewGroup) placeholder("Banner ad").getParent();
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(Gravity.BOTTOM | Gravity.CENTER, ((LinearLayout) container.getParent()).getGravity());
        // Hiding also empties the container, so a later show needs a new ad.
        Custom_Fuc.HidBanner();
        idle();
        assertEquals(View.GONE, container.getVisibility());
        assertEquals(0, container.getChildCount());
        Custom_Fuc.ShowBanner();
        // The banner's own close control removes it, and a later ShowBanner brings one back
        // without InitBanner.
        press(placeholder("Banner ad"));
        assertNull(placeholder("Banner ad"));
        Custom_Fuc.ShowBanner();
        assertNotNull(placeholder("Banner ad"));

        // A relaunched activity has a new window, and InitBanner must attach the banner there.
        launch();
        Custom_Fuc.InitBanner();
        idle();
        Custom_Fuc.ShowBanner();
        assertNotNull(placeholder("Banner ad"));
    }

    @Test
    public void interstitialShowsWhenReadyAndReloadsAfterClose() {
        startGame("false", "false");
        Custom_Fuc.InitInters();
        idle();
        // InitInters followed by idle loads the ad, so the first show displays it at once.
        Custom_Fuc.ShowInters();
        AlertDialog ad = dialog();
        assertEquals("Interstitial ad", shadowOf(ad).getMessage());
        // Closing the ad reloads it, so the next show is a new dialog with the same message.
        click(ad, AlertDialog.BUTTON_POSITIVE);
        Custom_Fuc.ShowInters();
        assertNotSame(ad, dialog());
        assertEquals("Interstitial ad", shadowOf(dialog()).getMessage());
    }

    @Test
    public void interstitialFollowsFullFlagRetries4012AndShowBeforeReadyLoads() {
        startGame("false", "true");
        // With the full flag on, the full-screen id is used; a 4012 failure is retried and the
        // retry succeeds, so the first show already has an ad.
        AdStandIn.nextFailureCodes.put("fullinters1", 4012);
        Custom_Fuc.InitInters();
        idle();
        Custom_Fuc.ShowInters();
        AlertDialog ad = dialog();
        assertEquals("Full-screen video ad", shadowOf(ad).getMessage());

        // A new Inters_Ad, so the second case starts with nothing loaded.
        AdBeans.inters_ad = new Inters_Ad();
        // After a 4014 failure the first show displays nothing but starts a load, and after one
        // more idle the next show has a new ad.
        AdStandIn.nextFailureCodes.put("fullinters1", 4014);
        Custom_Fuc.InitInters();
        idle();
        Custom_Fuc.ShowInters();
        assertSame(ad, dialog());
        idle();
        Custom_Fuc.ShowInters();
        assertNotSame(ad, dialog());
    }

    @Test
    public void rewardVideoRewardsThroughJsAndReloadsAfterClose() throws Exception {
        startGame("false", "false");
        Custom_Fuc.InitVideo();
        idle();
        Custom_Fuc.ShowVideo();
        AlertDialog ad = dialog();
        assertEquals("Reward video ad", shadowOf(ad).getMessage());
        // Closing with the positive button rewards the player, which reaches the script as
        // NativeVideoCall.
        click(ad, AlertDialog.BUTTON_POSITIVE);
        assertTrue(scripts().contains("NativeVideoCall()"));
        // Closing also reloads, so the next show is a new dialog.
        Custom_Fuc.ShowVideo();
        assertNotSame(ad, dialog());
        assertEquals("Reward video ad", shadowOf(dialog()).getMessage());
    }

    @Test
    public void rewardVideoNotReadyToastsAndLoadsAndRetries4014() {
        startGame("false", "false");
        // Before InitVideo, the latest dialog is the sign-in prompt that init raised.
        AlertDialog signIn = dialog();
        // When no ad is ready, the no-ad text given to init is toasted and no dialog appears,
        // while a load starts that is ready after one idle.
        Custom_Fuc.ShowVideo();
        assertEquals("no ad yet", ShadowToast.getTextOfLatestToast());
        assertSame(signIn, dialog());
        idle();
        Custom_Fuc.ShowVideo();
        assertEquals("Reward video ad", shadowOf(dialog()).getMessage());

        AdBeans.rewardVideo_ad = new RewardVideo_Ad();
        // A 4014 failure for the video id is retried, so after the load and an idle a show brings
        // up a dialog newer than the one before.
        AdStandIn.nextFailureCodes.put("video1", 4014);
        Custom_Fuc.InitVideo();
        idle();
        AlertDialog first = dialog();
        Custom_Fuc.ShowVideo();
        assertNotSame(first, dialog());
    }

    @Test
    public void nativeTemplatesAttachHiddenShowAndHide() {
        launch();
        new IdBeans().setTEMPLATE_id("template1");
        NativeTemplate_Ad template = new NativeTemplate_Ad();
        template.LoadAd(activity);
        idle();
        // The placeholder sits two levels below the container that show and destroy toggle.
        View container = (View) placeholder("Native ad").getParent().getParent();
        assertEquals(View.GONE, container.getVisibility());
        // Of the four numbers, the last becomes the container's y, 300.
        template.ShowAd(activity, 640, 320, 10, 300);
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(300f, container.getY(), 0);
        // Destroy hides the container and removes the ad view.
        template.DestroyAd(activity);
        assertEquals(View.GONE, container.getVisibility());
        assertNull(placeholder("Native ad"));
        // A new activity needs LoadAd again before the template shows there.
        launch();
        template.LoadAd(activity);
        idle();
        template.ShowAd(activity, 640, 320, 10, 300);
        assertEquals(View.VISIBLE, ((View) placeholder("Native ad").getParent().getParent()).getVisibility());
        template.DestroyAd(activity);

        // NativeExpress is one shared instance; its own close control hides the container without
        // removing the ad.
        NativeExpress express = NativeExpress.getInstance();
        express.LoadAd(activity);
        idle();
        View expressContainer = (View) placeholder("Native ad").getParent().getParent();
        assertEquals(View.GONE, expressContainer.getVisibility());
        express.ShowAd(activity);
        assertEquals(View.VISIBLE, expressContainer.getVisibility());
        press(placeholder("Native ad"));
        assertEquals(View.GONE, expressContainer.getVisibility());
        // After DestroyAd and idle there is again an ad view, still hidden, ready for a later
        // ShowAd.
        express.DestroyAd(activity);
        idle();
        assertNotNull(placeholder("Native ad"));
        assertEquals(View.GONE, expressContainer.getVisibility());

        // In a new activity the first ShowAd has nothing to show and starts a load; after idle, a
        // second ShowAd shows it.
        launch();
        express.ShowAd(activity);
        idle();
        express.ShowAd(activity);
        assertEquals(View.VISIBLE, ((View) placeholder("Native ad").getParent()).getVisibility());
    }
}
