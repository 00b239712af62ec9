/*
 * Tests the float icon ad alone: where it sits on screen, that closing it brings a new one, that
 * destroying it removes it, and which load failure codes are retried. Each case sets the icon id
 * directly, loads with Load_FloatIconAd and idles the main looper.
 */
package com.dralaren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import android.util.DisplayMetrics;
import android.view.View;

import com.dralaren.vivoad.adbeans.AdBeans;
import com.dralaren.vivoad.adbeans.IdBeans;
import com.dralaren.vivoad.initAd.FloatIcon_Ad;
import com.vivo.mobilead.unified.base.AdStandIn;

import org.junit.Test;

/**
 * Kept apart from the tests that run SDKInit: its 10 s float icon timers would load icons here.
 * Surefire gives each test class a JVM of its own.
 */
public class FloatIconTest extends GameTestBase {

    @Test
    public void floatIconShowsAtRightEdgeHalfWayDownReloadsAfterCloseAndIsDestroyed() {
        launch();
        new IdBeans().setFloatIcon_id("icon1");
        new AdBeans().getFloatIcon_ad().Load_FloatIconAd(activity, true);
        idle();
        View icon = placeholder("Ad");
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // The icon's right edge meets the screen width and its top sits at half the height, within
        // half a pixel.
        assertEquals(dm.widthPixels, icon.getX() + icon.getMeasuredWidth(), 0.5);
        assertEquals(dm.heightPixels / 2, icon.getY(), 0.5);
        press(icon);
        // Closing reloads, so a different view with the same label appears.
        assertNotSame(icon, placeholder("Ad"));
        assertNotNull(placeholder("Ad"));
        new AdBeans().getFloatIcon_ad().Destroy_FloatIconAd();
        assertNull(placeholder("Ad"));
    }

    @Test
    public void floatIconRetriesOnlyItsThreeCodes() {
        launch();
        new IdBeans().setFloatIcon_id("icon1");
        // Codes 4012, 40219 and 4014 are retried and end with an icon shown; 4013 is not retried
        // and leaves none.
        for (int code : new int[]{4012, 40219, 4014, 4013}) {
            // A new FloatIcon_Ad for each code, so no earlier load carries over.
            AdBeans.floatIcon_ad = new FloatIcon_Ad();
            AdStandIn.nextFailureCodes.put("icon1", code);
            new AdBeans().getFloatIcon_ad().Load_FloatIconAd(activity, true);
            idle();
            assertEquals("code " + code, code != 4013, placeholder("Ad") != null);
            new AdBeans().getFloatIcon_ad().Destroy_FloatIconAd();
        }
    }
}
