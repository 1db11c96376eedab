/*
 * Shows a full-screen image as the splash screen, loads app info and initialises the shared
 * ConfigManager from the application object, then hands this activity and a SplashCallback to
 * ShowController. A SplashRunnable is queued on a main-thread Handler to run 3000 ms later.
 * onDestroy empties that Handler's queue so the runnable cannot fire after the activity is gone.
 */
package com.talbero.toolbox.compass;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import cn.solratra.base.ApplicationAppContext;
import cn.solratra.base.util.LogUtils;
import cn.solratra.config.ConfigManager;
import cn.solratra.show.common.ShowController;

public class SplashActivity extends Activity {
    Handler handler;
    private ApplicationAppContext appContext;
    private ConfigManager configManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.setEnabled(false);
        TextView top = new TextView(this);
        top.setBackgroundResource(R.drawable.splash_default);
        this.setContentView(top);
        this.handler = new Handler();
        // The cast throws ClassCastException unless the manifest's application class is, or
        // extends, ApplicationAppContext.
        this.appContext = (ApplicationAppContext) this.getApplicationContext();
        this.appContext.loadAppInfo();
        this.configManager = ConfigManager.getInstance();
        this.configManager.init(this.appContext);
        ShowController.getInstance().show(this, new SplashCallback(this));
        // leave the splash screen after three seconds
        this.handler.postDelayed(new SplashRunnable(this), 3000L);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Left before the three seconds: no hand-over.
        this.handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
