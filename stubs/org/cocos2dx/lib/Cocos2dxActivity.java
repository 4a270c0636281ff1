// Stand-in for the cocos2d-x engine's activity, which is not rebuilt here.
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

/**
 * Like the engine, it loads the game's native library named by the activity's
 * "android.app.lib_name" meta-data; in place of the game's GL view it shows a plain view.
 */
public class Cocos2dxActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            ActivityInfo info = getPackageManager().getActivityInfo(getComponentName(), PackageManager.GET_META_DATA);
            String libName = info.metaData.getString("android.app.lib_name");
            System.loadLibrary(libName);
            Log.i("Cocos2dxActivity", "loaded native library " + libName);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // This stub sets up no GL surface, renderer or input handling, unlike the engine's
        // activity.
        View view = new View(this);
        view.setBackgroundColor(Color.rgb(0x1B, 0x5E, 0x20));
        setContentView(view);
    }
}
