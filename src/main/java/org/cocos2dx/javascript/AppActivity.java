package org.cocos2dx.javascript;

import android.os.Bundle;
import android.view.KeyEvent;

import com.dralaren.jsbridge.Custom_Fuc;
import com.dralaren.vivounion.VIVOUnionSDK_Static;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The launcher: hands itself to the JS bridge and asks for the privacy agreement; the back key
 * goes to the vivo exit dialog.
 */
public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Custom_Fuc.verifyStoragePermissions(this);
        // Set before privacyPopup, which takes no activity argument.
        Custom_Fuc.activity = this;
        Custom_Fuc.privacyPopup();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back never reaches Cocos2dxActivity. The vivo exit dialog decides, and its cancel keeps
        // the game running.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            VIVOUnionSDK_Static.exit(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
