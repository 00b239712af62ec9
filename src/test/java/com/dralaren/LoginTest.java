/*
 * Tests the vivo account sign-in that follows init: a verified adult's sign-in starts the ad SDK,
 * an under-age, unverified or failed real-name query ends the process, and cancelling asks to sign
 * in again. The VivoUnionSDK fields set before startGame decide the real-name answer.
 */
package com.dralaren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Process;

import com.vivo.unionsdk.open.VivoUnionSDK;

import org.junit.Test;
import org.robolectric.shadows.ShadowProcess;

public class LoginTest extends GameTestBase {

    @Test
    public void verifiedAdultSignInStartsTheAdSdk() throws Exception {
        startGame("false", "false");
        // Counts the scripts seen before sign-in; the positive button signs in and adds exactly
        // one more.
        int loads = scripts().size();
        click(dialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals(loads + 1, scripts().size());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void underAgeUnverifiedOrFailedQueryEndsTheProcess() {
        // Case 0 is a verified 17-year-old, case 1 is unverified, case 2 is a failed query; each
        // must kill the process, and the kill record is cleared between cases.
        for (int i = 0; i < 3; i++) {
            VivoUnionSDK.realNameAge = i == 0 ? 17 : 18;
            VivoUnionSDK.realNameAuth = i != 1;
            VivoUnionSDK.realNameQueryFails = i == 2;
            startGame("false", "false");
            click(dialog(), AlertDialog.BUTTON_POSITIVE);
            assertTrue("case " + i, ShadowProcess.wasKilled(Process.myPid()));
            ShadowProcess.clearKilledProcesses();
        }
    }

    @Test
    public void cancelSignsInAgain() {
        startGame("false", "false");
        AlertDialog signIn = dialog();
        click(signIn, AlertDialog.BUTTON_NEGATIVE);
        assertNotSame(signIn, dialog());
        assertTrue(dialog().isShowing());
        assertEquals("vivo account", shadowOf(dialog()).getTitle());
    }
}
