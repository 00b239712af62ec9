/*
 * Static helpers that carry out device actions for the game's script: a shared WebView laid over
 * the activity and shown on demand, status bar and boot time queries, an HTTP reachability probe,
 * vibration, key detection, toasts, clipboard writes, storage permission requests and share
 * intents. The only shared state is the static WebView, so newWebView must run before openWebView
 * does anything. Sharing is chained: a screenshot is written to the cache and passed to the image
 * share, which exposes the file through a FileProvider.
 */
package com.dralaren.customTools;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.SystemClock;
import android.os.Vibrator;
import android.util.Log;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Device tools behind the JS bridge: web view, status bar, boot time, network check, vibration,
 * keys, toast, clipboard, storage permissions and sharing.
 */
public class CustomTools_Interface {

    private static String TAG = "dralaren_CustomTools";
    /**
     * Both storage permissions are requested together whenever either one is missing.
     */
    private static final String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * One WebView for the whole process; newWebView replaces it when called with a different
     * activity, and openWebView does nothing while it is null.
     */
    private static WebView webView = null;

    /**
     * Adds a hidden full-screen WebView to the activity for openWebView; the back key hides it.
     */
    public static void newWebView(Activity activity) {
        // A repeat call for the same activity keeps the existing view, so a second full-screen
        // view is not stacked on top.
        if (webView != null && webView.getContext() == activity) {
            return;
        }
        webView = new WebView(activity);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setVisibility(View.GONE);
        // Back is consumed only while the view is showing; when it is hidden, returning false lets
        // the key go on to other handlers.
        webView.setOnKeyListener((view, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK || view.getVisibility() != View.VISIBLE) {
                return false;
            }
            // Both the down and the up event are consumed, but the view is hidden only on the up
            // event, so one press hides it once.
            if (event.getAction() == KeyEvent.ACTION_UP) {
                view.setVisibility(View.GONE);
            }
            return true;
        });
        // The view is added over the content at full size and stays GONE until openWebView shows
        // it.
        activity.addContentView(webView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public static void openWebView(String url) {
        if (webView == null) {
            return;
        }
        webView.loadUrl(url);
        // The view is shown and focused after the load starts, so the key listener above receives
        // back presses.
        webView.setVisibility(View.VISIBLE);
        webView.requestFocus();
    }

    public static int getStatusBarHeight(Activity activity) {
        // Reads the platform's own dimension resource; an id of 0 means no such resource exists,
        // and the height is then reported as 0 pixels.
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? activity.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    public static String getBootTime() {
        // Milliseconds since boot, counting deep sleep, returned as a string.
        return String.valueOf(SystemClock.elapsedRealtime());
    }

    /**
     * True only when a GET of url answers 200; any other answer, a bad url or a network error is
     * false.
     */
    public static boolean isOnline(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Bounds the wait to 5 s for the connection and 5 s more for the response.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            try {
                return connection.getResponseCode() == HttpURLConnection.HTTP_OK;
            } finally {
                // The connection is released whether the status was read or an exception left the
                // inner block.
                connection.disconnect();
            }
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "isOnline " + url + ": " + e);
            return false;
        }
    }

    public static void vibration(Activity activity, int time) {
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // The time is in milliseconds and goes straight to a one-shot vibration.
        vibrator.vibrate(time);
    }

    /**
     * Whether the device has hardware navigation keys.
     */
    public static boolean isKey(Activity activity) {
        // True if the device reports either a permanent menu key or a back key.
        return ViewConfiguration.get(activity).hasPermanentMenuKey()
                || KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
    }

    public static void ToastTip(Activity activity, String text) {
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Called off the UI thread, so the clipboard is written from a UI task.
     */
    public static void onCopy(Activity activity, String text) {
        activity.runOnUiThread(() -> {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        });
    }

    public static void verifyStoragePermissions(Activity activity) {
        // Stops at the first missing permission and requests the whole array, so each call makes
        // at most one request; nothing is asked when all are granted.
        for (String permission : PERMISSIONS_STORAGE) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                // The answer arrives in the activity's permission result callback with request
                // code 1.
                activity.requestPermissions(PERMISSIONS_STORAGE, 1);
                return;
            }
        }
    }

    public static void onShareText(Activity activity, String title, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // createChooser makes the system show a picker every time, with title as its heading,
        // instead of using a default app.
        activity.startActivity(Intent.createChooser(intent, title));
    }

    /**
     * The file goes out through the FileProvider, so receivers can read it on Android 7 and later.
     */
    public static void onShareImage(Activity activity, String title, String text, String path) {
        // The authority is the package name plus .fileprovider and must match the provider
        // declared for the app; a path outside the directories that provider shares makes
        // getUriForFile throw IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(path));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/png");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Without this flag the receiving app could not open the content uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, title));
    }

    /**
     * Draws the activity's window into a PNG file in the cache and shares that file.
     */
    public static void onShareScreenshots(Activity activity, String title, String text) {
        View decorView = activity.getWindow().getDecorView();
        // This must run after layout, because a width or height of 0 makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(decorView.getWidth(), decorView.getHeight(), Bitmap.Config.ARGB_8888);
        decorView.draw(new Canvas(bitmap));
        // A fixed name in the cache dir, so each screenshot overwrites the one before.
        File file = new File(activity.getCacheDir(), "screenshot.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Log.e(TAG, "onShareScreenshots: " + e);
            // When the write fails, nothing is shared and the failure is only logged.
            return;
        }
        onShareImage(activity, title, text, file.getPath());
    }
}
