/*
 * Routes lifecycle events to Funadventure: it ignores calls flagged onAny, forwards only ON_START
 * to onStart, and when a logger is given, calls onStart only if the logger approves it.
 */
package org.cocos2dx.cpp;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class Funadventure_LifecycleAdapter implements GeneratedAdapter {
    final Funadventure mReceiver;

    Funadventure_LifecycleAdapter(Funadventure receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }

        if (event == Lifecycle.Event.ON_START) {
            // A null logger means no check, so onStart is always called.
            if (!hasLogger || logger.approveCall("onStart", 1)) {
                this.mReceiver.onStart();
            }

            return;
        }
    }
}
