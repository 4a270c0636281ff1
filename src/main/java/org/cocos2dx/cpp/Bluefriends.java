/*
 * Toast helper whose public show methods only write the message to the error log under the tag
 * "TToast"; the two-argument form passes the short length. createToast keeps the toast it builds
 * in a static field and returns that field when given a null context, and reset clears it.
 */
package org.cocos2dx.cpp;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public final class Bluefriends {

    private static Toast lastToast;

    public static void show(Context context, String message) {
        show(context, message, Toast.LENGTH_SHORT);
    }

    // Only logs the message; no toast is shown.
    public static void show(Context context, String message, int toastLength) {
        Log.e("TToast", "toast msg: " + message);
    }

    private static Toast createToast(Context context) {
        if (null == context) {
            return lastToast;
        }

        return lastToast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_SHORT);
    }

    public static void reset() {
        lastToast = null;
    }
}
