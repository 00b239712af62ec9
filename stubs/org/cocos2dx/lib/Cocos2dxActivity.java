// Stand-in for the Cocos2d-x engine's Cocos2dxActivity, not the engine: there is no renderer;
// runOnGLThread runs tasks in order on one thread that stands in for the GL thread.
package org.cocos2dx.lib;

import android.app.Activity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Cocos2dxActivity extends Activity {

    private final ExecutorService glThread = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "GLThread");
        thread.setDaemon(true);
        return thread;
    });

    public void runOnGLThread(Runnable task) {
        glThread.execute(task);
    }
}
