// Not part of the vivo ad SDK: the rules shared by the stand-in's ads. Every answer is posted to
// the main looper; a load is ready when its params carry a position id and fails otherwise; a
// shown ad is a plain placeholder with one control.
package com.vivo.mobilead.unified.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vivo.mobilead.util.VOpenLog;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

public final class AdStandIn {

    /** The code of a load without a position id; the project retries no load on it. */
    public static final int EMPTY_ID = 4000;

    /** Set only by a test's own call: the next load of a position id fails once with its code. */
    public static final Map<String, Integer> nextFailureCodes = new ConcurrentHashMap<>();

    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    public static void load(AdParams params, Runnable onReady, Consumer<VivoAdError> onFailed) {
        String positionId = params.getPositionId();
        Integer failure = positionId == null ? null : nextFailureCodes.remove(positionId);
        VOpenLog.d("VivoAdStandIn", "loadAd " + positionId);
        post(() -> {
            if (failure != null) {
                onFailed.accept(new VivoAdError(failure, "load failed"));
            } else if (TextUtils.isEmpty(positionId)) {
                onFailed.accept(new VivoAdError(EMPTY_ID, "position id is empty"));
            } else {
                onReady.run();
            }
        });
    }

    public static View placeholder(Context context, String label, int color, String control, Runnable onControl) {
        LinearLayout view = new LinearLayout(context);
        view.setBackgroundColor(color);
        TextView text = new TextView(context);
        text.setText(label);
        text.setTextColor(Color.BLACK);
        text.setPadding(24, 24, 24, 24);
        view.addView(text);
        Button button = new Button(context);
        button.setText(control);
        button.setOnClickListener(v -> onControl.run());
        view.addView(button);
        return view;
    }

    public static void dialog(Activity activity, String label, Runnable onClose) {
        new AlertDialog.Builder(activity)
                .setMessage(label)
                .setCancelable(false)
                .setPositiveButton("Close", (dialog, which) -> onClose.run())
                .show();
    }
}
