/*
 * Tests the static helpers of Custom_Fuc under Robolectric: device values, toasts, clipboard,
 * share intents, the web view, the online check and passing scripts to the JS bridge. Tests that
 * need the activity call launch() from the base class first. Each then checks the result through
 * Robolectric shadows, the activity's content resolver and views, or a local HTTP server.
 */
package com.dralaren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.dralaren.jsbridge.Custom_Fuc;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowViewConfiguration;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.Arrays;

public class ToolsTest extends GameTestBase {

    @Test
    public void deviceToolsAnswerTheGameScript() throws Exception {
        launch();
        assertTrue(Custom_Fuc.getStatusBarHeight() > 0);
        assertEquals(String.valueOf(SystemClock.elapsedRealtime()), Custom_Fuc.getBootTime());
        Custom_Fuc.vibration(250.9);
        // 250.9 milliseconds is passed and 250 is expected, so the fraction is dropped, not
        // rounded up.
        assertEquals(250, shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        ShadowViewConfiguration.setHasPermanentMenuKey(true);
        assertTrue(Custom_Fuc.isKey());
        ShadowViewConfiguration.setHasPermanentMenuKey(false);
        assertFalse(Custom_Fuc.isKey());
        Custom_Fuc.ToastAd("hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        // onCopy is called from a thread other than the test's own. join() and idle() both run
        // before the clipboard is read, so the copy must be done by then.
        Thread copier = new Thread(() -> Custom_Fuc.onCopy("gift code"));
        copier.start();
        copier.join();
        idle();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("gift code", clipboard.getPrimaryClip().getItemAt(0).getText());
    }

    @Test
    public void sharingStartsAChooserWithReadableFiles() throws Exception {
        launch();
        Custom_Fuc.onShareText("Share", "come play");
        // The shared text is wrapped in the chooser's EXTRA_INTENT, and the title travels as
        // EXTRA_TITLE.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE));
        assertEquals("come play", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        File image = new File(activity.getFilesDir(), "poster.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(new byte[]{1, 2, 3});
        }
        Custom_Fuc.onShareImage("Share", "look", image.getPath());
        // The image must come back as a content Uri, not a file path. Reading it through the
        // content resolver checks that the bytes 1, 2, 3 survive.
        Uri uri = ((Intent) shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            assertEquals(Arrays.toString(new byte[]{1, 2, 3}), Arrays.toString(in.readAllBytes()));
        }

        Custom_Fuc.onShareScreenshots("Share", "my score");
        Intent sent = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("my score", sent.getStringExtra(Intent.EXTRA_TEXT));
        try (InputStream in = activity.getContentResolver().openInputStream(sent.getParcelableExtra(Intent.EXTRA_STREAM))) {
            // A PNG file starts with one signature byte followed by the letters PNG, so bytes 1 to
            // 3 show that a real PNG screenshot was shared.
            assertEquals("PNG", new String(in.readAllBytes(), 1, 3));
        }
    }

    @Test
    public void webViewOpensUrlAndBackHidesIt() {
        launch();
        click(dialog(), AlertDialog.BUTTON_NEGATIVE);
        Custom_Fuc.openWebView("https://www.studio.example/news.html");
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The web view is taken as the last child of the content frame, so it must be the most
        // recently added content view.
        WebView webView = (WebView) content.getChildAt(content.getChildCount() - 1);
        assertEquals("https://www.studio.example/news.html", shadowOf(webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, webView.getVisibility());
        // Robolectric's WebView hands no key to its listener, so the test calls it as Android would.
        View.OnKeyListener keys = ReflectionHelpers.getField(ReflectionHelpers.callInstanceMethod(webView, "getListenerInfo"), "mOnKeyListener");
        // The listener must report the back key-up as handled, and doing so must hide the web
        // view.
        assertTrue(keys.onKey(webView, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        assertEquals(View.GONE, webView.getVisibility());
    }

    @Test
    public void isOnlineOnlyForAnswer200() throws Exception {
        // Port 0 lets the system pick a free port. The handler answers 200 only for /ok and 404
        // for any other path, and -1 means no response body.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/ok") ? 200 : 404, -1);
            exchange.close();
        });
        server.start();
        int closedPort;
        // The socket is closed as soon as its port is read, so a later connection to that port is
        // expected to fail.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            assertTrue(Custom_Fuc.isOnline(base + "/ok"));
            assertFalse(Custom_Fuc.isOnline(base + "/missing"));
            // A malformed address must give false instead of an exception.
            assertFalse(Custom_Fuc.isOnline("not a url"));
            assertFalse(Custom_Fuc.isOnline("http://127.0.0.1:" + closedPort + "/ok"));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void toJsCodeEvaluatesInOrderOnTheGlThread() throws Exception {
        launch();
        Custom_Fuc.toJsCode("first()");
        Custom_Fuc.toJsCode("second()");
        // Both scripts must arrive in the order they were passed in.
        assertEquals(Arrays.asList("first()", "second()"), scripts());
    }
}
