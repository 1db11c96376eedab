/*
 * Builds the compass screen in code: a top column of two tabs, a link row hidden until ad data
 * exists, and a direction hint bar, then three buttons, an indicator and a centred CompassView.
 * Orientation events rotate the needle and update the hint. Horizontal swipes cycle through six
 * paired pointer and background skins, whose index is saved on pause and restored on resume. Each
 * resume also requests a switch config, and onConfigLoaded answers it by requesting a banner
 * config for adListener. Any Ad config already cached in App fills the link row.
 */
package com.talbero.toolbox.compass;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solratra.config.ConfigListener;
import cn.solratra.config.ConfigManager;
import cn.solratra.data.JsonEntity;
import cn.solratra.show.util.RecommendLauncher;
import cn.solratra.show.view.RecommendManager;
import cn.solratra.update.common.UpdateChecker;

import com.talbero.toolbox.compass.util.Ad;
import com.talbero.toolbox.compass.util.AdSwitch;
import com.talbero.toolbox.compass.util.LayoutDimens;
import com.talbero.toolbox.compass.util.ScreenFitter;

public class CompassActivity extends Activity implements SensorEventListener, ConfigListener {
	
	/**
	 * Set once in onCreate; onResume and onPause both check it, so registering and unregistering
	 * the listener stay paired.
	 */
	private boolean hasSensor = false;
	private Ad navConfig = null;

	/**
	 * Logo URLs of the first two cached ads, copied in onResume; both stay empty until
	 * App.navConfig is set.
	 */
	String firstLabelUrl = "";
	String secondLabelUrl = "";

    private Bitmap background = null;

    /**
     * X of the last ACTION_DOWN, compared with the ACTION_UP x to detect a swipe; -1 before the
     * first touch.
     */
    private float touchStartX = -1;
	
	private LinearLayout tabRow;
	private LinearLayout subRow;
	private LinearLayout navColumn;	
	
	/**
	 * Assigned in onResume and used in onPause, which relies on the lifecycle running onResume
	 * first.
	 */
	SharedPreferences prefs;
	/**
	 * Shared index into both image arrays; onResume and onTouchEvent keep it within 0..5.
	 */
	private int selectedIndex = 0;
	/**
	 * This array and backgroundImageIds are indexed together and must stay the same length; swipes
	 * wrap by this one's length.
	 */
	private int[] compassImageIds = new int[]{
			R.drawable.pointer01,R.drawable.pointer02,
			R.drawable.pointer03,R.drawable.pointer04,
			R.drawable.pointer05,R.drawable.pointer06};
	
	private int[] backgroundImageIds = new int[]{
			R.drawable.background01,R.drawable.background02,
			R.drawable.background03,R.drawable.background04,
			R.drawable.background05,R.drawable.background06};
	

	private TextView standardTab;
	private TextView mapTab;
	TextView leftLabel;
	TextView rightLabel;

	private TextView indicatorView;
	private TextView feedbackButton;
	private TextView updateButton;
	private TextView shareButton;

	private CompassView compassView;
	private LinearLayout compassHolder;
	
	TextView hintView;
	
	SensorManager sensorManager;
	// 生成一个视图
	RelativeLayout rootLayout;
	
	UpdateChecker updateChecker;
	
    /**
     * Receives the banner config requested from onConfigLoaded; the switch config itself comes
     * back to this activity.
     */
    private ConfigListener adListener = new CompassResponseListener(this);
	
    /**
     * Applies selectedIndex to the pointer image and the background. The last skin gets its own
     * indicator drawable, so index 5 shows base_last and 0 to 4 show base.
     */
    private void refreshView(){
        compassView.setCompassImage(compassImageIds[selectedIndex]);
        rootLayout.setBackgroundResource(backgroundImageIds[selectedIndex]);
        if (selectedIndex == backgroundImageIds.length -1) {
            indicatorView.setBackgroundResource(R.drawable.base_last);
        } else {
            indicatorView.setBackgroundResource(R.drawable.base);
        }
    }
	
	@Override
	public final void onConfigLoaded(JsonEntity entity, int result) {
		// Result 1: the switch config requested in onResume has loaded. Only switch 1 triggers the
		// type 2 banner request, and its answer goes to adListener, not to this method.
		if (result == 1){
			// 设置品牌广告
			AdSwitch config = (AdSwitch) entity;
			if (config.adListSwitch == 1){
				// Same loadAppInfo-then-init sequence as onResume, run before the second request
				// goes out.
				App application = (App) getApplicationContext();
				application.loadAppInfo();
				ConfigManager configManager = ConfigManager.getInstance();
				configManager.init(application);
				configManager.loadConfig(new Ad(), 
						2, "http://appstore.example/ad/banner.jsp", adListener);
			}			
		}
	}

	/**
	 * Accuracy changes are ignored; only the values delivered to onSensorChanged are used.
	 */
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
		
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView, which follows a few
        // lines down.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);  
        updateChecker = UpdateChecker.getInstance();
		this.rootLayout = new RelativeLayout(this);
		// ScreenFitter gets this context and its design size before the root is fitted and set as
		// content.
		ScreenFitter.initWithContext(this);
		ScreenFitter.withDesignSize();
		ScreenFitter.fitView(this.rootLayout);
		this.setContentView(rootLayout);
		// Static flag on App: only the first activity instance in the process stores the
		// application in AppHolder and loads its info; later instances skip this.
		if (!App.initialized){
			App application = (App) getApplicationContext();
			AppHolder.app = application;
			application.loadAppInfo();
			App.initialized = true;
			com.umeng.a.a_2.a();
		}
		// Filled in App.onCreate, which runs before any activity is created.
		sensorManager = App.sensorManager;
		// Without an orientation sensor the listener is never registered. The hint then keeps its
		// empty text.
		hasSensor = DirectionUtils.hasOrientationSensor(sensorManager);
		
		navColumn = new LinearLayout(this);
		// The column's height covers all three rows, so space for the link row stays reserved even
		// while that row is GONE.
		RelativeLayout.LayoutParams navColumnLp = new RelativeLayout.LayoutParams(
				LayoutDimens.screenWidth, LayoutDimens.tabHeight + LayoutDimens.linkRowHeight
				+ LayoutDimens.directionBarHeight);
		navColumnLp.topMargin = 0;
		navColumnLp.leftMargin = 0;
		navColumnLp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		navColumnLp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		navColumn.setLayoutParams(navColumnLp);
		navColumn.setOrientation(LinearLayout.VERTICAL);
		
		// 第一行
		tabRow = new LinearLayout(this);
		LinearLayout.LayoutParams tabRowLp = new LinearLayout.LayoutParams(
				LayoutDimens.screenWidth, LayoutDimens.tabHeight);
		tabRow.setLayoutParams(tabRowLp);
		// With weightSum 2 and two children of width 0 and weight 1, each tab gets exactly half
		// the screen width.
		tabRow.setWeightSum(2);
		standardTab = new TextView(this);
		LinearLayout.LayoutParams standardTabLp = new LinearLayout.LayoutParams(0,
				LinearLayout.LayoutParams.MATCH_PARENT);
		standardTabLp.weight = 1;
		standardTab.setLayoutParams(standardTabLp);
		standardTab.setBackgroundResource(R.drawable.standard_tab_selected);
		standardTab.setText("标准指南针");
		standardTab.setGravity(Gravity.CENTER);
		standardTab.setTextColor(Color.WHITE);
		standardTab.setOnClickListener(new CompassNoopClickListener(this));
		mapTab = new TextView(this);
		LinearLayout.LayoutParams mapTabLp = new LinearLayout.LayoutParams(0,
				LinearLayout.LayoutParams.MATCH_PARENT);
		mapTabLp.weight = 1;
		mapTab.setLayoutParams(mapTabLp);
		mapTab.setBackgroundResource(R.drawable.map_tab);
		mapTab.setText("地图指南");
		mapTab.setGravity(Gravity.CENTER);
		mapTab.setTextColor(Color.WHITE);
		mapTab.setOnClickListener(new OpenMapClickListener(this));
		tabRow.addView(standardTab);
		tabRow.addView(mapTab);
		
		// 第二行
		this.subRow = new LinearLayout(this);
		LinearLayout.LayoutParams subRowLp = new LinearLayout.LayoutParams(
				LayoutDimens.screenWidth, LayoutDimens.linkRowHeight);
		subRow.setLayoutParams(subRowLp);
		// Made visible only in onResume, once a cached Ad config supplies the two label texts.
		subRow.setVisibility(View.GONE);
		subRow.setWeightSum(2);
		this.leftLabel = new TextView(this);
		LinearLayout.LayoutParams leftLabelLp = new LinearLayout.LayoutParams(0,
				LinearLayout.LayoutParams.MATCH_PARENT);
		leftLabelLp.weight = 1;
		leftLabel.setLayoutParams(leftLabelLp);
		leftLabel.setBackgroundResource(R.drawable.compass_two_column);
		leftLabel.setTextColor(Color.WHITE);
		leftLabel.setGravity(Gravity.CENTER);
		this.rightLabel = new TextView(this);
		LinearLayout.LayoutParams rightLabelLp = new LinearLayout.LayoutParams(0,
				LinearLayout.LayoutParams.MATCH_PARENT);
		rightLabelLp.weight = 1;
		rightLabel.setLayoutParams(rightLabelLp);
		rightLabel.setBackgroundResource(R.drawable.compass_two_column);
		rightLabel.setTextColor(Color.WHITE);
		rightLabel.setGravity(Gravity.CENTER);
		
		leftLabel.setOnClickListener(new LeftLabelClickListener(this));
		rightLabel.setOnClickListener(new RightLabelClickListener(this));
		
		subRow.addView(leftLabel);
		subRow.addView(rightLabel);

		// 第三行，只有提示
		hintView = new TextView(this);
		RelativeLayout.LayoutParams hintViewLp = new RelativeLayout.LayoutParams(
				LayoutDimens.screenWidth, LayoutDimens.directionBarHeight);
		hintView.setLayoutParams(hintViewLp);
		hintView.setBackgroundResource(R.drawable.direction);
		hintView.setText("");
		hintView.setTextColor(Color.parseColor("#595959"));
		hintView.setGravity(Gravity.CENTER);
		navColumn.addView(tabRow);
		navColumn.addView(subRow);
		navColumn.addView(hintView);

		
		rootLayout.addView(navColumn);
		
		// refreshView switches its background to mark whether the last skin is selected.
		indicatorView = new TextView(this);
		RelativeLayout.LayoutParams indicatorLp = new RelativeLayout.LayoutParams(
				LayoutDimens.indicatorWidth, LayoutDimens.indicatorHeight);
		indicatorLp.topMargin = LayoutDimens.indicatorTopMargin;
		indicatorLp.leftMargin = LayoutDimens.indicatorLeft;
		indicatorLp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		indicatorLp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		indicatorView.setLayoutParams(indicatorLp);
		indicatorView.setBackgroundResource(R.drawable.base);
		
		// The three top buttons share size and top margin and differ only in their left margin,
		// which places them left, middle and right.
		feedbackButton = new TextView(this);
		RelativeLayout.LayoutParams feedbackLp = new RelativeLayout.LayoutParams(
				LayoutDimens.topButtonWidth, LayoutDimens.topButtonHeight);
		feedbackLp.topMargin = LayoutDimens.topButtonTopMargin;
		feedbackLp.leftMargin = LayoutDimens.leftButtonLeft;
		feedbackLp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		feedbackLp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		feedbackButton.setLayoutParams(feedbackLp);
		feedbackButton.setBackgroundResource(R.drawable.compass_button);
		feedbackButton.setText("提交意见");
		feedbackButton.setTextColor(Color.parseColor("#D9D9D9"));
		feedbackButton.setGravity(Gravity.CENTER);
		feedbackButton.setOnClickListener(new FeedbackClickListener(this));
		
		updateButton = new TextView(this);
		RelativeLayout.LayoutParams updateLp = new RelativeLayout.LayoutParams(
				LayoutDimens.topButtonWidth, LayoutDimens.topButtonHeight);
		updateLp.topMargin = LayoutDimens.topButtonTopMargin;
		updateLp.leftMargin = LayoutDimens.middleButtonLeft;
		updateLp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		updateLp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		updateButton.setLayoutParams(updateLp);
		updateButton.setBackgroundResource(R.drawable.compass_button);
		updateButton.setText("更新检测");
		updateButton.setTextColor(Color.parseColor("#D9D9D9"));
		updateButton.setGravity(Gravity.CENTER);
		updateButton.setOnClickListener(new CompassUpdateClickListener(this));
		
		shareButton = new TextView(this);
		RelativeLayout.LayoutParams shareLp = new RelativeLayout.LayoutParams(
				LayoutDimens.topButtonWidth, LayoutDimens.topButtonHeight);
		shareLp.topMargin = LayoutDimens.topButtonTopMargin;
		shareLp.leftMargin = LayoutDimens.rightButtonLeft;
		shareLp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		shareLp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		shareButton.setLayoutParams(shareLp);
		shareButton.setBackgroundResource(R.drawable.compass_button);
		shareButton.setText("蓝牙分享");
		shareButton.setTextColor(Color.parseColor("#D9D9D9"));
		shareButton.setGravity(Gravity.CENTER);
		shareButton.setOnClickListener(new ShareAppClickListener(this));
		
		rootLayout.addView(indicatorView);
		rootLayout.addView(feedbackButton);
		rootLayout.addView(updateButton);
		rootLayout.addView(shareButton);
		
		// Added to the root last, so it is drawn above all earlier children.
		compassHolder = new LinearLayout(this);
		// The holder fills the root and centres the compass in it.
		RelativeLayout.LayoutParams compassHolderLp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		compassHolder.setLayoutParams(compassHolderLp);
		
		compassHolder.setGravity(Gravity.CENTER);
		compassView = new CompassView(this);
		LinearLayout.LayoutParams compassLp = new LinearLayout.LayoutParams(
				LayoutDimens.compassViewWidth,
				LayoutDimens.compassViewHeight);
		compassView.setLayoutParams(compassLp);
		compassHolder.addView(compassView);
		rootLayout.addView(compassHolder);
		RecommendManager.init(this);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {  
        // 捕捉返回键  
        if (keyCode == KeyEvent.KEYCODE_BACK) {  
        	// Back is consumed and never reaches the default handler. Leaving the screen goes
        	// through launchOnExit instead.
        	RecommendLauncher.launchOnExit(this,  
        			new Handler(), CompassActivity.class, 
        			getString(R.string.app_name) + "为您精心推荐");
        	return true;  
        }  
        // Every key other than Back keeps the default handling.
        return super.onKeyDown(keyCode, event);  
    } 
	
	@Override
    protected void onPause() {
    	// commit writes synchronously, so the index is stored before the paused activity can be
    	// killed.
    	Editor editor = prefs.edit();  
    	editor.putInt("resid", selectedIndex);
    	editor.commit();  
    	// Unregisters only when onResume registered, matching the hasSensor check there.
    	if (this.hasSensor){
    		sensorManager.unregisterListener(this);    		
    	}
    	com.umeng.a.a_2.a(this);
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (this.hasSensor){
			// The orientation sensor gives the azimuth in values[0], which onSensorChanged reads;
			// SENSOR_DELAY_UI paces updates for the screen.
			sensorManager.registerListener(this, 
					sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
					SensorManager.SENSOR_DELAY_UI);
			// A new thread is started on every resume that has a sensor, each with its own
			// WarningHandler and the value 3000.
			new DelayedMessageThread(new WarningHandler(this), 3000).start();
		}
		// Reads entries 0 and 1, so the cached list needs at least two ads; the link row becomes
		// visible only here.
		if (App.navConfig != null){
			this.navConfig = App.navConfig;
			this.firstLabelUrl = this.navConfig.ads.get(0).getLogoUrl();
			this.secondLabelUrl = this.navConfig.ads.get(1).getLogoUrl();
			this.leftLabel.setText(this.navConfig.ads.get(0).getIconWord());
			this.rightLabel.setText(this.navConfig.ads.get(1).getIconWord());
			subRow.setVisibility(View.VISIBLE);
		}
		App application = (App) getApplicationContext();
		application.loadAppInfo();
		ConfigManager configManager = ConfigManager.getInstance();
		configManager.init(application);
		// Requested on every resume. onConfigLoaded hears 1 once it has loaded.
		configManager.loadConfig(new AdSwitch(), 1, "http://config.example/config/", this);
		// A stored value outside the arrays, such as 7 or -1, falls back to 0, so refreshView
		// never indexes out of range.
		prefs = getSharedPreferences("compass",Context.MODE_PRIVATE);
		selectedIndex = prefs.getInt("resid",0);
		if (selectedIndex < 0 || selectedIndex >= compassImageIds.length
				|| selectedIndex >= backgroundImageIds.length) {
			selectedIndex = 0;
		}
        // Applies the restored skin every time the screen comes back.
        refreshView();
		com.umeng.a.a_2.b(this);
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		// Only orientation events turn the needle; CompassView stores the value and its own thread
		// redraws it.
		if (event.sensor.getType()==Sensor.TYPE_ORIENTATION){
			compassView.setAzimuth(event.values[0]);
		}
		// The cast truncates the degrees, so 359.7 is passed as 359.
		DirectionUtils.showDirection((int)event.values[0], hintView);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
    	// Runs on every focus change, both when focus is gained and when it is lost.
    	updateChecker.checkUpdate(this, true);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returning true below for every event, ACTION_DOWN included, is what makes the view
		// receive the matching ACTION_UP.
		switch (event.getAction()){
			case MotionEvent.ACTION_DOWN:
				touchStartX = event.getX();
				break;
			case MotionEvent.ACTION_UP:
				float change = event.getX() - touchStartX;
				// A move of more than 50 pixels to the right advances one skin and wraps: from 5,
				// (5 + 1) % 6 gives 0.
				if ( change > 50){
					selectedIndex = ((selectedIndex + 1) % compassImageIds.length);
					if (selectedIndex == compassImageIds.length){
						selectedIndex = 0;
					}
                    refreshView();
					break;
				}
				change = touchStartX - event.getX();
				if (change > 50){
					// Java keeps the sign of the remainder, so from 0 the result is -1 % 6 = -1,
					// which the next check maps to 5. Moves of 50 pixels or less in either
					// direction change nothing.
					selectedIndex = ((selectedIndex - 1) % compassImageIds.length);
					if (selectedIndex == -1){
						selectedIndex = compassImageIds.length - 1;
					}
                    refreshView();
					break;
				}
		}
		return true;
	}
}
