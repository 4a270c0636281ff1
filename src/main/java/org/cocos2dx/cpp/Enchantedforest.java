/*
 * Splash activity that loads the stored ad-free and launch-count settings, then opens the game
 * activity and closes itself. It stops at once if Android brought an existing instance to the
 * front. Otherwise it shows the splash layout and reads the "config" preferences into Evilwizard.
 * It schedules the game start at one second and its own finish at 3.5 seconds on main-thread
 * handlers, then records the launch time and an increased launch count.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.util.Calendar;

import norvatix.mahjong.master.solitaire.R;

public class Enchantedforest extends Activity {

    CheckJniHandler mHandler;
    FinishHandler finishHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_ACTIVITY_BROUGHT_TO_FRONT means a running task was reopened, for example from the
        // reminder notification, so the splash finishes without starting a second game.
        if((getIntent().getFlags()&Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)!=0){finish();return ;}
        setContentView(R.layout.splash);

        if (!isGooglePlayServiceAvailable(this)) {
            new AlertDialog.Builder(this)
                    .setTitle("Alert")
                    .setMessage("You need to install Google Play service")
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            finish();
                        }
                    }).show();
            return ;
        }


        // Mode 0 is MODE_PRIVATE; this is the same "config" file that Charminghuts reads.
        SharedPreferences config = getSharedPreferences("config", 0);
        int noAds=config.getInt("no_ads",0);
        // Only the exact stored value 10000 turns on noAds; any other value leaves the flag at its
        // current value.
        if (noAds==10000) Evilwizard.noAds=true;
        // Evilwizard.startTimes keeps the count from before this launch; for example, a stored 4
        // sets the field to 4 and writes back 5.
        Evilwizard.startTimes = config.getInt("start_times", 0);
        Message msg = new Message();
        msg.what = 0;
        mHandler = new CheckJniHandler();
        // The game starts after 1000 ms, while the splash layout is showing.
        mHandler.sendMessageDelayed(msg, 1*1000);

        Message msg2 = new Message();
        msg2.what = 0;
        finishHandler = new FinishHandler();
        // 7*500 is 3500 ms, so the splash finishes 2.5 seconds after the game was started.
        finishHandler.sendMessageDelayed(msg2, 7*500);


        long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
        SharedPreferences.Editor edit = config.edit();
        // This timestamp makes Charminghuts hold back notifications for an hour after each launch.
        edit.putLong("start_time", currentTimeMillis);
        edit.commit();

        // The editor is reused after the first commit, so this second commit only adds the
        // increased count.
        edit.putInt("start_times", Evilwizard.startTimes + 1);
        edit.commit();

    }

    /**
     * Always reports Google Play services as available.
     */
    public static boolean isGooglePlayServiceAvailable(Context context) {
        return true ;
    }

    /**
     * The no-argument Handler constructor binds to the looper of the thread that creates it, here
     * the main thread in onCreate, so finish runs on the UI thread.
     */
    class FinishHandler extends Handler{
        public  FinishHandler (){}
        public void handleMessage(Message msg){
            super.handleMessage(msg);
                Enchantedforest.this.finish();
        }
    }

    class CheckJniHandler extends Handler {
        public CheckJniHandler(){}
        public void handleMessage(Message msg){
            super.handleMessage(msg);

            // Starts the game activity; the splash stays until FinishHandler fires.
            Intent intent = new Intent(Enchantedforest.this, Game.class);

            Enchantedforest.this.startActivity(intent);
            // The same fade animation is used both for entering the game and for leaving the
            // splash.
            overridePendingTransition(R.anim.animation_fade, R.anim.animation_fade);


        }
    }


    // Back is ignored on the splash screen
    @Override
    public void onBackPressed() {
    }
}
