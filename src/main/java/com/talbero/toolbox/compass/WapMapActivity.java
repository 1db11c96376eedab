/*
 * Builds a map screen in code: a map view, a top menu with two tabs, a hidden row of two promoted
 * links and a direction bar, a full-screen warning panel and three top buttons. onCreate assembles
 * the views and takes the map manager, starting location and sensor manager from App. onResume
 * requests a location fix, registers for orientation readings, recentres the map and starts a
 * two-step config load, whose second step goes to adCallback. Orientation readings update azimuth
 * and the direction text, and CompassOverlay reads currentPoint, azimuth and rotationMatrix when
 * drawing. Timeouts and failures arrive as DelayedMessageThread messages to handler classes, and
 * onPause undoes the resume work.
 */
package com.talbero.toolbox.compass;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Matrix;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.LocationListener;
import com.baidu.mapapi.MKLocationManager;
import com.baidu.mapapi.MapActivity;
import com.baidu.mapapi.MapController;
import com.baidu.mapapi.MapView;
import com.baidu.mapapi.MyLocationOverlay;
import com.umeng.a.a_2;
import com.talbero.toolbox.compass.util.Ad;
import com.talbero.toolbox.compass.util.AdSwitch;
import com.talbero.toolbox.compass.util.LayoutDimens;
import com.talbero.toolbox.compass.util.ScreenFitter;

import cn.solratra.config.ConfigListener;
import cn.solratra.config.ConfigManager;
import cn.solratra.data.JsonEntity;
import cn.solratra.show.util.RecommendLauncher;

public class WapMapActivity extends MapActivity implements SensorEventListener,
		ConfigListener {

	private MapView mapView;
	MyLocationOverlay locationOverlay;
	private MapController mapController;
	private BMapManager mapManager;
	private MKLocationManager locationManager;
	/**
	 * Starts as App.location in onCreate. While it is null, requestLocation shows loadingDialog,
	 * and refreshMap neither centres the map nor adds a CompassOverlay.
	 */
	GeoPoint currentPoint = null;
	SensorManager sensorManager;
	/**
	 * Set once in onCreate and not changed in this class, so the register call in onResume and the
	 * unregister call in onPause stay paired.
	 */
	private boolean hasSensor = false;
	RelativeLayout rootLayout;
	private TextView myLocationButton;
	private TextView updateCheckButton;
	private TextView bluetoothShareButton;
	/**
	 * Targets for the two link buttons, empty until onResume copies them from App.navConfig.
	 */
	String firstUrl = "";
	String secondUrl = "";
	private Ad navConfig = null;
	/**
	 * Degrees from the latest sensor event, kept as a float for the arrow rotation; the text shows
	 * it cut to whole degrees.
	 */
	float azimuth = 0f;
	/**
	 * One matrix shared with CompassOverlay, which resets and rebuilds it on every draw, so no
	 * state carries over between frames.
	 */
	Matrix rotationMatrix = new Matrix();
	/**
	 * Created only when requestLocation runs with no currentPoint; onPause dismisses it if it
	 * exists.
	 */
	AlertDialog loadingDialog;

	/**
	 * The same instance goes to requestLocationUpdates and removeUpdates, so onPause removes
	 * exactly what requestLocation added.
	 */
	private LocationListener locationListener = new MapLocationListener(this);
	boolean locationEnabled = false;
	private LinearLayout menuLayout;
	private LinearLayout tabLayout;
	private TextView standardCompassTab;
	private TextView mapCompassTab;
	private LinearLayout linkLayout;
	TextView directionText;
	/**
	 * Labels for these two link buttons are set in onResume from the cached config.
	 */
	TextView firstLink;
	TextView secondLink;
	
	private ConfigListener adCallback = new AdLoadCallback(this);

	/**
	 * Builds the whole view tree before onResume runs, because onResume writes to firstLink,
	 * secondLink and linkLayout.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The no-title feature has to be requested before setContentView below, because Android
		// rejects feature requests once content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		rootLayout = new RelativeLayout(this);
		ScreenFitter.initWithContext(this);
		ScreenFitter.withDesignSize();
		ScreenFitter.fitView(rootLayout);
		this.setContentView(rootLayout);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		// The map manager comes from App, as do the sensor manager and starting location below;
		// onResume starts the manager and onPause stops it.
		mapManager = App.mapManager;
		locationManager = mapManager.getLocationManager();

		mapView = new MapView(this);
		LayoutParams params = new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutDimens.mapHeight);
		params.topMargin = LayoutDimens.mapTopMargin;
		params.leftMargin = 0;
		params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		mapView.setLayoutParams(params);
		rootLayout.addView(mapView);
		// The warning panel fills the parent and starts hidden. It is added after the map, so the
		// RelativeLayout draws it over the map when it is visible; refreshMap hides it whenever a
		// network is available.
		warningLayout = new LinearLayout(this);
		LayoutParams warningParams = new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT);
		warningLayout.setLayoutParams(warningParams);
		warningLayout.setOrientation(LinearLayout.VERTICAL);
		warningLayout.setGravity(Gravity.CENTER);
		warningLayout.setBackgroundResource(R.drawable.bg);
		warningLayout.setVisibility(View.GONE);
		warningText = new TextView(this);
		LinearLayout.LayoutParams warningTextParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		warningText.setLayoutParams(warningTextParams);
		warningText.setTextColor(Color.WHITE);
		warningText.setGravity(Gravity.CENTER);
		warningButton = new Button(this);
		LinearLayout.LayoutParams warningButtonParams = new LinearLayout.LayoutParams(
				LayoutDimens.warningButtonWidth, LayoutDimens.warningButtonHeight);
		warningButton.setLayoutParams(warningButtonParams);
		warningButton.setTextColor(Color.WHITE);
		warningButton.setGravity(Gravity.CENTER);
		warningButton.setBackgroundResource(R.drawable.google_button);
		warningButton.setOnClickListener(new RetryClickListener(this));
		warningLayout.addView(warningText);
		warningLayout.addView(warningButton);
		rootLayout.addView(warningLayout);
		menuLayout = new LinearLayout(this);
		// The menu's height is fixed at the sum of its three rows, so it keeps that height even
		// while the link row is GONE.
		RelativeLayout.LayoutParams menuLayoutParams = new RelativeLayout.LayoutParams(
				LayoutDimens.screenWidth, LayoutDimens.tabHeight
						+ LayoutDimens.linkRowHeight
						+ LayoutDimens.directionBarHeight);
		menuLayoutParams.topMargin = 0;
		menuLayoutParams.leftMargin = 0;
		menuLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		menuLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

		menuLayout.setLayoutParams(menuLayoutParams);
		menuLayout.setOrientation(LinearLayout.VERTICAL);
		tabLayout = new LinearLayout(this);
		LinearLayout.LayoutParams tabLayoutParams = new LinearLayout.LayoutParams(
				LayoutDimens.screenWidth, LayoutDimens.tabHeight);
		tabLayout.setLayoutParams(tabLayoutParams);
		// A weight sum of 2 with two weight-1 children of zero width splits the row into equal
		// halves; the link row uses the same scheme.
		tabLayout.setWeightSum(2);
		standardCompassTab = new TextView(this);
		LinearLayout.LayoutParams standardCompassTabParams = new LinearLayout.LayoutParams(
				0, LinearLayout.LayoutParams.FILL_PARENT);
		standardCompassTabParams.weight = 1;
		standardCompassTab.setLayoutParams(standardCompassTabParams);
		standardCompassTab.setBackgroundResource(R.drawable.tab_bg1);
		standardCompassTab.setText("标准指南针");
		standardCompassTab.setGravity(Gravity.CENTER);
		standardCompassTab.setTextColor(Color.WHITE);
		// The standard tab gets OpenCompassListener, while the map tab's listener does nothing on
		// click.
		standardCompassTab.setOnClickListener(new OpenCompassListener(this));
		mapCompassTab = new TextView(this);
		LinearLayout.LayoutParams mapCompassTabParams = new LinearLayout.LayoutParams(
				0, LinearLayout.LayoutParams.FILL_PARENT);
		mapCompassTabParams.weight = 1;
		mapCompassTab.setLayoutParams(mapCompassTabParams);
		mapCompassTab.setBackgroundResource(R.drawable.tab_bg2);
		mapCompassTab.setText("地图指南");
		mapCompassTab.setGravity(Gravity.CENTER);
		mapCompassTab.setTextColor(Color.WHITE);
		mapCompassTab.setOnClickListener(new MapNoopClickListener(this));
		tabLayout.addView(standardCompassTab);
		tabLayout.addView(mapCompassTab);
		linkLayout = new LinearLayout(this);
		LinearLayout.LayoutParams linkLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		linkLayout.setLayoutParams(linkLayoutParams);
		// Hidden until onResume finds a cached ad list in App.navConfig.
		linkLayout.setVisibility(View.GONE);
		linkLayout.setWeightSum(2);
		firstLink = new TextView(this);
		LinearLayout.LayoutParams firstLinkParams = new LinearLayout.LayoutParams(
				0, LinearLayout.LayoutParams.FILL_PARENT);
		firstLinkParams.weight = 1;
		firstLink.setLayoutParams(firstLinkParams);
		firstLink.setBackgroundResource(R.drawable.link_background);
		firstLink.setTextColor(Color.WHITE);
		firstLink.setGravity(Gravity.CENTER);
		secondLink = new TextView(this);
		LinearLayout.LayoutParams secondLinkParams = new LinearLayout.LayoutParams(
				0, LinearLayout.LayoutParams.FILL_PARENT);
		secondLinkParams.weight = 1;
		secondLink.setLayoutParams(secondLinkParams);
		secondLink.setBackgroundResource(R.drawable.link_background);
		secondLink.setTextColor(Color.WHITE);
		secondLink.setGravity(Gravity.CENTER);
		firstLink.setOnClickListener(new FirstLinkClickListener(this));
		secondLink.setOnClickListener(new SecondLinkClickListener(this));
		linkLayout.addView(firstLink);
		linkLayout.addView(secondLink);
		directionText = new TextView(this);
		RelativeLayout.LayoutParams directionTextParams = new RelativeLayout.LayoutParams(
				LayoutDimens.screenWidth, LayoutDimens.directionBarHeight);
		directionText.setLayoutParams(directionTextParams);
		directionText.setBackgroundResource(R.drawable.direction_bg);
		directionText.setTextColor(Color.parseColor("#595959"));
		directionText.setGravity(Gravity.CENTER);
		menuLayout.addView(tabLayout);
		menuLayout.addView(linkLayout);
		menuLayout.addView(directionText);
		rootLayout.addView(menuLayout);

		// The three top buttons share width, height and top margin and differ only in left margin.
		// They are added to rootLayout after the map and menu, so they draw above both.
		myLocationButton = new TextView(this);
		RelativeLayout.LayoutParams myLocationButtonParams = new RelativeLayout.LayoutParams(
				LayoutDimens.topButtonWidth, LayoutDimens.topButtonHeight);
		myLocationButtonParams.topMargin = LayoutDimens.topButtonTopMargin;
		myLocationButtonParams.leftMargin = LayoutDimens.leftButtonLeft;
		myLocationButtonParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		myLocationButtonParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		myLocationButton.setLayoutParams(myLocationButtonParams);
		myLocationButton.setBackgroundResource(R.drawable.capture_background);
		myLocationButton.setText("我的位置");
		myLocationButton.setTextColor(Color.parseColor("#D9D9D9"));
		myLocationButton.setGravity(Gravity.CENTER);
		myLocationButton.setOnClickListener(new RefreshClickListener(this));

		updateCheckButton = new TextView(this);
		RelativeLayout.LayoutParams updateCheckButtonParams = new RelativeLayout.LayoutParams(
				LayoutDimens.topButtonWidth, LayoutDimens.topButtonHeight);
		updateCheckButtonParams.topMargin = LayoutDimens.topButtonTopMargin;
		updateCheckButtonParams.leftMargin = LayoutDimens.middleButtonLeft;
		updateCheckButtonParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		updateCheckButtonParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		updateCheckButton.setLayoutParams(updateCheckButtonParams);
		updateCheckButton.setBackgroundResource(R.drawable.capture_background);
		updateCheckButton.setText("更新检测");
		updateCheckButton.setTextColor(Color.parseColor("#D9D9D9"));
		updateCheckButton.setGravity(Gravity.CENTER);
		updateCheckButton.setOnClickListener(new UpdateClickListener(this));

		bluetoothShareButton = new TextView(this);
		RelativeLayout.LayoutParams bluetoothShareButtonParams = new RelativeLayout.LayoutParams(
				LayoutDimens.topButtonWidth, LayoutDimens.topButtonHeight);
		bluetoothShareButtonParams.topMargin = LayoutDimens.topButtonTopMargin;
		bluetoothShareButtonParams.leftMargin = LayoutDimens.rightButtonLeft;
		bluetoothShareButtonParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		bluetoothShareButtonParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		bluetoothShareButton.setLayoutParams(bluetoothShareButtonParams);
		bluetoothShareButton.setBackgroundResource(R.drawable.capture_background);
		bluetoothShareButton.setText("蓝牙分享");
		bluetoothShareButton.setTextColor(Color.parseColor("#D9D9D9"));
		bluetoothShareButton.setGravity(Gravity.CENTER);
		bluetoothShareButton.setOnClickListener(new MapShareClickListener(this));
		rootLayout.addView(myLocationButton);
		rootLayout.addView(updateCheckButton);
		rootLayout.addView(bluetoothShareButton);
		// currentPoint starts from App.location, so a location known beforehand lets
		// requestLocation skip the waiting dialog.
		super.initMapActivity(mapManager);
		currentPoint = App.location;
		mapController = mapView.getController();
		sensorManager = App.sensorManager;
		hasSensor = DirectionUtils.hasOrientationSensor(sensorManager);
		// The location overlay is added once here; refreshMap appends CompassOverlay after it, so
		// the arrow is drawn on top.
		locationOverlay = new MyLocationOverlay(this, mapView);
		locationOverlay.enableMyLocation();
		locationOverlay.enableCompass();
		mapView.getOverlays().add(locationOverlay);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Back is fully consumed: instead of the default handling, RecommendLauncher.launchOnExit is
	 * called and true is returned. Every other key goes to the superclass.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			RecommendLauncher.launchOnExit(this, new Handler(), CompassActivity.class,
					this.getString(R.string.app_name) + "为您精心推荐");

		} else {
			return super.onKeyDown(keyCode, event);
		}

		return true;
	}

	@Override
	protected void onPause() {
		// Undoes what onResume starts: location updates, the map manager, the waiting dialog and,
		// only if present, the sensor listener.
		locationManager.removeUpdates(locationListener);
		mapManager.stop();
		if (hasSensor) {
			sensorManager.unregisterListener(this);
		}
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
		// a_2.a is called before super.onPause, and onResume calls a_2.b after super.onResume.
		a_2.a(this);
		super.onPause();
	}

	@Override
	protected void onResume() {
		// Each resume requests a fresh location and starts a new timeout thread, since onPause
		// removed the earlier updates.
		requestLocation();
		if (hasSensor) {
			sensorManager
					.registerListener(this, sensorManager
							.getDefaultSensor(Sensor.TYPE_ORIENTATION),
							SensorManager.SENSOR_DELAY_UI);
			// SensorFailHandler receives its message about three seconds after registration.
			new DelayedMessageThread(new SensorFailHandler(this), 3000).start();
		}
		mapManager.start();
		refreshMap();
		// show the two promoted links once their config has been cached
		if (App.navConfig != null) {
			// Only a list of two entries or more is cached. firstUrl and secondUrl are read later by
			// the link click listeners.
			this.navConfig = App.navConfig;
			// Entry 0 feeds the first link and entry 1 the second; the logo url is the target and
			// the icon word is the label.
			firstUrl = navConfig.ads.get(0).getLogoUrl();
			secondUrl = navConfig.ads.get(1).getLogoUrl();
			firstLink.setText(navConfig.ads.get(0).getIconWord());
			secondLink.setText(navConfig.ads.get(1).getIconWord());
			this.linkLayout.setVisibility(View.VISIBLE);
		}
		// The cast needs App to be the manifest's application class; otherwise it throws
		// ClassCastException.
		App app = (App) getApplicationContext();
		app.loadAppInfo();
		ConfigManager cm = ConfigManager.getInstance();
		cm.init(app);
		// Type 1 requests the ad switch. Once it has loaded, this activity's onConfigLoaded
		// hears 1.
		cm.loadConfig(new AdSwitch(), 1, "http://config.example/config/", this);
		super.onResume();
		a_2.b(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	/**
	 * Accuracy changes are ignored; only onSensorChanged reacts to the sensor.
	 */
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}

	/**
	 * Decides whether a fix can be tried and shows the waiting dialog when no point is known yet.
	 * It then starts either location updates with a one-minute timeout or a delayed error report.
	 */
	public final void requestLocation() {
		LocationManager locateManager = (LocationManager) this
				.getSystemService(Context.LOCATION_SERVICE);
		// Only the GPS provider is checked, while the network half accepts any active connection.
		// Example: GPS off with Wi-Fi on gives true, and both off gives false.
		boolean gpsLocationEnabled = locateManager
				.isProviderEnabled(LocationManager.GPS_PROVIDER);
		boolean isNetAvailable = DirectionUtils.isNetworkAvailable(this);
		if (gpsLocationEnabled || isNetAvailable) {
			locationEnabled = true;
		} else {
			locationEnabled = false;
		}
		if (this.currentPoint == null) {

			loadingDialog = new AlertDialog.Builder(WapMapActivity.this)
					.setTitle("正在定位,请稍等.").create();
			loadingDialog.show();
		}
		if (locationEnabled == true) {
			locationManager.requestLocationUpdates(locationListener);
			// give up waiting for a location fix after one minute
			new DelayedMessageThread(new LocateFailHandler(this), 60000)
					.start();

		} else {
			// A delay of 0 becomes 1000 ms inside DelayedMessageThread, so LocateErrorHandler gets
			// its message about a second later.
			new DelayedMessageThread(new LocateErrorHandler(this), 0).start();
		}
	}

	@Override
	protected boolean isRouteDisplayed() {
		return false;
	}

	/**
	 * Handles only the ad switch (result 1). When adListSwitch is 1, it loads the ad list as type
	 * 2 into adCallback; any other switch value or result leaves the link row as it was.
	 */
	@Override
	public final void onConfigLoaded(JsonEntity response, int result) {
		if (result == 1) {
			if (((AdSwitch) response).adListSwitch == 1) {
				App app = (App) getApplicationContext();
				app.loadAppInfo();
				ConfigManager cm = ConfigManager.getInstance();
				cm.init(app);
				cm.loadConfig(new Ad(), 2, "http://ads.example/ad/banner.jsp", adCallback);
			}

		}

	}

	/**
	 * Warning panel views created in onCreate. They are package-private, so handler and listener
	 * classes in this package can reach them.
	 */
	TextView warningText;
	Button warningButton;
	LinearLayout warningLayout;

	@Override
	public void onSensorChanged(SensorEvent event) {
		// For an orientation sensor, values[0] is the azimuth in degrees, from 0 to 360.
		azimuth = event.values[0];
		// The int cast drops the fraction before showDirection widens the value back to float, so
		// 100.6 shows as 100.0° in the east sector (div 2, mod 10).
		DirectionUtils.showDirection((int) this.azimuth, directionText);
	}

	/**
	 * With a network, hides the warning and, if a point is known, centres on it at zoom 17 and
	 * adds a CompassOverlay; with no point nothing more happens. Without a network,
	 * MapLoadFailHandler gets a message after 10 ms.
	 */
	public final void refreshMap() {
		if (DirectionUtils.isNetworkAvailable(this)) {
			warningLayout.setVisibility(View.GONE);
			if (this.currentPoint != null) {

				mapController.setCenter(currentPoint);

				mapController.setZoom(17);

				mapView.getOverlays().add(new CompassOverlay(this));
			}
		} else {
			new DelayedMessageThread(new MapLoadFailHandler(this), 10).start();
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {

		super.onWindowFocusChanged(hasFocus);
	}
}
