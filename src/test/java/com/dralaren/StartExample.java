/*
 * Runs the whole start sequence once and prints it: launch, privacy, init with splash on, sign-in,
 * banner, interstitial, reward video, then the device helpers and sharing, ending with every
 * script sent to JS.
 */
package com.dralaren;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.dralaren.jsbridge.Custom_Fuc;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The README's start example, not part of the test run: starts the app as Android does, then
 * makes the calls the game script makes through Custom_Fuc and prints what the app does.
 */
public class StartExample extends GameTestBase {

    @Test
    public void play() throws Exception {
        // Log lines captured so far are printed first, then the log stream goes to standard
        // output, so the app's own log lines appear between the lines written by say.
        ShadowLog.getLogs().forEach(item -> System.out.println(item.tag + ": " + item.msg));
        ShadowLog.stream = System.out;
        say("application: " + RuntimeEnvironment.getApplication().getClass().getName());
        say("launcher: " + launch().getClass().getName());
        shown();
        click(dialog(), AlertDialog.BUTTON_NEGATIVE);
        say("JS: Custom_Fuc.init(...)");
        // Splash on and full-screen interstitial off.
        Custom_Fuc.init("Wenquan", "true", "media1", "true", "splash1", "banner1", "inters1", "false",
                "fullinters1", "video1", "template1", "expand1", "No ad yet, try again later");
        idle();
        shown();
        // Positive on the sign-in dialog; started then prints the splash and any other activity
        // started so far.
        click(dialog(), AlertDialog.BUTTON_POSITIVE);
        started();
        say("JS: InitBanner, ShowBanner");
        Custom_Fuc.InitBanner();
        idle();
        Custom_Fuc.ShowBanner();
        say("banner shown: " + (placeholder("Banner ad") != null));
        say("JS: InitInters, ShowInters");
        Custom_Fuc.InitInters();
        idle();
        Custom_Fuc.ShowInters();
        shown();
        click(dialog(), AlertDialog.BUTTON_POSITIVE);
        say("JS: InitVideo, ShowVideo, then the player closes the video");
        Custom_Fuc.InitVideo();
        idle();
        Custom_Fuc.ShowVideo();
        shown();
        click(dialog(), AlertDialog.BUTTON_POSITIVE);
        say("JS: getStatusBarHeight() = " + Custom_Fuc.getStatusBarHeight());
        say("JS: getBootTime() = " + Custom_Fuc.getBootTime());
        say("JS: isOnline(http://127.0.0.1:9/) = " + Custom_Fuc.isOnline("http://127.0.0.1:9/"));
        Custom_Fuc.ToastAd("Welcome back");
        say("toast: " + ShadowToast.getTextOfLatestToast());
        Custom_Fuc.onCopy("GIFT-2023");
        idle();
        say("clipboard: " + ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText());
        Custom_Fuc.onShareText("Share", "Come and play");
        started();
        Custom_Fuc.openWebView("https://www.studio.example/news.html");
        idle();
        say("JS evaluated: " + scripts());
    }

    private static void say(String line) {
        System.out.println(">> " + line);
    }

    private static void shown() {
        AlertDialog dialog = dialog();
        say("dialog shown: " + shadowOf(dialog).getTitle() + " / " + shadowOf(dialog).getMessage());
    }

    private void started() {
        // Drains the queue of started intents; an intent without a component, such as the share
        // chooser, is printed by its action.
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
            say("activity started: " + (intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction()));
        }
    }
}
