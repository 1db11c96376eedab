/*
 * Robolectric tests of the promoted links that CompassActivity and WapMapActivity load from the
 * server started by Screens.serve. That server answers from stubs/data, with named files replaced
 * per test. App.navConfig is a static that holds the loaded links and is set only when a usable
 * list arrives, so it is cleared before each test. Each test starts its own server; afterwards
 * Screens.settle waits for every load still under way before the server stops, so a late answer
 * cannot reach the next test.
 */
package com.talbero.toolbox.compass;

import static com.talbero.toolbox.compass.Screens.idleFor;
import static com.talbero.toolbox.compass.Screens.serve;
import static com.talbero.toolbox.compass.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.solratra.show.activity.WebViewActivity;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PromotedLinksTest {
	private HttpServer server;

	@Before
	public void forgetTheLinks() {
		App.navConfig = null;
	}

	@After
	public void stopServer() throws InterruptedException {
		Screens.settle();
		server.stop(0);
	}

	/**
	 * Clicks the link, then expects the next started screen to be WebViewActivity with the given
	 * address in its "url" extra.
	 */
	private static void assertOpens(Activity activity, TextView link, String url) {
		link.performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(url, intent.getStringExtra("url"));
	}

	@Test
	public void compassScreenLoadsCachesShowsAndOpensTheLinks() throws Exception {
		server = serve();
		ActivityController<CompassActivity> controller = Robolectric.buildActivity(CompassActivity.class).setup();
		CompassActivity activity = controller.get();
		// The link config loads in the background; waitFor idles the main looper until
		// App.navConfig is set.
		waitFor(() -> App.navConfig != null);
		View row = (View) activity.leftLabel.getParent();
		// The row stays hidden when the links arrive; it becomes visible only after the pause and
		// resume that follow.
		assertEquals(View.GONE, row.getVisibility());
		controller.pause().resume();
		assertEquals(View.VISIBLE, row.getVisibility());
		assertEquals("天气预报", activity.leftLabel.getText().toString());
		assertEquals("手电筒", activity.rightLabel.getText().toString());
		assertOpens(activity, activity.rightLabel, "http://appstore.example/app/torch.html");
	}

	@Test
	public void mapScreenFillsAndOpensTheLinks() throws Exception {
		server = serve();
		ActivityController<WapMapActivity> controller = Robolectric.buildActivity(WapMapActivity.class).setup();
		WapMapActivity activity = controller.get();
		waitFor(() -> App.navConfig != null);
		// Unlike the compass screen, the map screen has its link text filled as soon as the config
		// is set; the row is checked as visible after resume.
		assertEquals("天气预报", activity.firstLink.getText().toString());
		controller.pause().resume();
		assertEquals(View.VISIBLE, ((View) activity.firstLink.getParent()).getVisibility());
		assertEquals("手电筒", activity.secondLink.getText().toString());
		assertOpens(activity, activity.firstLink, "http://appstore.example/app/weather.html");
	}

	@Test
	public void switchedOffNoLinksAreLoaded() throws Exception {
		// A config file with adListSwitch 0 replaces the default one. idleFor gives the load three
		// seconds in which no links may arrive.
		server = serve("config={\"adListSwitch\":0}");
		CompassActivity activity = Robolectric.buildActivity(CompassActivity.class).setup().get();
		idleFor(3000);
		assertNull(App.navConfig);
		assertEquals("", activity.leftLabel.getText().toString());
	}

	@Test
	public void aMalformedListShowsNothing() throws Exception {
		// The banner list is cut off inside its first object, so it cannot be parsed as JSON.
		server = serve("banner=[{\"id\":1,");
		CompassActivity activity = Robolectric.buildActivity(CompassActivity.class).setup().get();
		idleFor(3000);
		assertNull(App.navConfig);
		assertEquals("", activity.leftLabel.getText().toString());
	}

	@Test
	public void aListOfOneLinkShowsNothingOnEitherScreen() throws Exception {
		// A list holding a single link is treated as no list: neither screen shows it.
		server = serve("banner=[{\"id\":1,\"icon_word\":\"天气预报\",\"logo1_url\":\"http://appstore.example/app/weather.html\"}]");
		CompassActivity compass = Robolectric.buildActivity(CompassActivity.class).setup().get();
		WapMapActivity map = Robolectric.buildActivity(WapMapActivity.class).setup().get();
		// settle lets both screens' loads finish before the checks, rather than waiting for a
		// state that must not come.
		Screens.settle();
		assertNull(App.navConfig);
		assertEquals("", compass.leftLabel.getText().toString());
		assertEquals("", map.firstLink.getText().toString());
	}
}
