/*
 * Tests the launch path up to init: the application class, the union SDK starting before privacy
 * consent, the storage request, the bridge receiving the activity, the privacy dialog and its
 * links, what agreeing and refusing do, how init stores ids and flags and asks for sign-in, and
 * the back key's exit dialog.
 */
package com.dralaren;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.os.Process;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.KeyEvent;
import android.widget.TextView;

import com.adid.AdIdConfig;
import com.dralaren.jsbridge.Custom_Fuc;
import com.dralaren.vivounion.VIVOUnionSDK_Appliction;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import java.util.Arrays;

public class StartTest extends GameTestBase {

    @Test
    public void startInitsUnionSdkAsksStorageAndShowsPrivacyDialog() {
        launch();
        assertTrue(RuntimeEnvironment.getApplication() instanceof VIVOUnionSDK_Appliction);
        // At launch the union SDK is started with privacy not yet passed.
        assertTrue(ShadowLog.getLogsForTag("VivoUnionSDK").get(0).msg.endsWith("passPrivacy=false"));
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertSame(activity, Custom_Fuc.activity);
        assertEquals("重要提示", shadowOf(dialog()).getTitle());
    }

    @Test
    public void privacyDialogLinksAgreementsAndAgreeStartsAdSdkOnce() throws Exception {
        AdIdConfig.APP_ID_id = "";
        launch();
        // The dialog's view is a TextView whose text holds two URL spans, one for each agreement,
        // in order.
        URLSpan[] links = ((Spanned) ((TextView) shadowOf(dialog()).getView()).getText()).getSpans(0, 100, URLSpan.class);
        assertEquals(Arrays.asList("http://www.studio.example/p1.html", "http://www.studio.example/p2.html"),
                Arrays.asList(links[0].getURL(), links[1].getURL()));
        click(dialog(), AlertDialog.BUTTON_NEGATIVE);
        assertFalse(dialog().isShowing());
        // No media id before init: the ad SDK fails to start and JS is not told to load ads.
        assertTrue(ShadowLog.getLogsForTag("dralaren_Ad_Init").get(0).msg.startsWith("SDK初始化失败"));
        assertEquals(Arrays.asList(), scripts());

        // Relaunching after agreement shows no new privacy dialog, yet the ad SDK start is tried
        // again, which logs a second line.
        AlertDialog first = dialog();
        launch();
        assertSame(first, dialog());
        assertEquals(2, ShadowLog.getLogsForTag("dralaren_Ad_Init").size());
    }

    @Test
    public void refusingPrivacyEndsTheProcess() {
        launch();
        click(dialog(), AlertDialog.BUTTON_POSITIVE);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void initKeepsIdsAndLogsIn() {
        launch();
        // An empty string and yes are not true, so both flags stay false.
        Custom_Fuc.init("Wenquan", "true", "media1", "", "splash1", "banner1", "inters1",
                "yes", "fullinters1", "video1", "template1", "expand1", "no ad yet");
        assertTrue(AdIdConfig.isDebug);
        assertFalse(AdIdConfig.isOpenSplash);
        assertFalse(AdIdConfig.isFullInters);
        assertEquals("media1", AdIdConfig.APP_ID_id);
        assertEquals("template1", AdIdConfig.TEMPLATE_id);
        assertEquals("no ad yet", AdIdConfig.NoAdToast);
        // The second union SDK log line shows that init records privacy consent, and the sign-in
        // dialog follows.
        assertEquals("onPrivacyAgreed", ShadowLog.getLogsForTag("VivoUnionSDK").get(1).msg);
        assertEquals("vivo account", shadowOf(dialog()).getTitle());
    }

    @Test
    public void backAsksToExitAndCancelKeepsTheGame() {
        launch();
        AlertDialog privacy = dialog();
        // Back pressed while the privacy dialog is still up raises a separate exit dialog.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog exit = dialog();
        assertNotSame(privacy, exit);
        assertEquals("Exit the game?", shadowOf(exit).getMessage());
        // Negative on the exit dialog cancels, so the activity keeps running and the process
        // lives.
        click(exit, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(exit.isShowing());
        assertFalse(activity.isFinishing());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
    }
}
