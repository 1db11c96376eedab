/*
 * Robolectric tests for the base library. They run it against a local HTTP server bound to the
 * port in the http.proxyPort property, and each test reads back the request the server received.
 * Other tests drive the library through shadowed connectivity, package, telephony and log
 * services. Tests that reuse the port must stop one server before starting the next, and the After
 * method releases any held-back answer before the server is stopped.
 */
package cn.solratra.base;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import cn.solratra.base.bean.AppInfo;
import cn.solratra.base.db.DbConfig;
import cn.solratra.base.net.DownloadJob;
import cn.solratra.base.net.HttpManager;
import cn.solratra.base.net.NetManager;
import cn.solratra.base.util.ApplicationUtils;
import cn.solratra.base.util.LogUtils;
import cn.solratra.base.util.StringUtils;
import cn.solratra.base.util.TelephonyUtils;
import cn.solratra.config.ConfigManager;
import cn.solratra.data.JsonEntity;

import com.sun.net.httpserver.HttpServer;
import com.talbero.toolbox.compass.Screens;
import com.talbero.toolbox.compass.util.Ad;
import com.talbero.toolbox.compass.util.AdSwitch;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class BaseLibraryTest {
	/**
	 * The Robolectric application has to be an AppContextProvider, or constructing the test fails
	 * on this cast.
	 */
	private final AppContextProvider app = (AppContextProvider) RuntimeEnvironment.getApplication();
	private HttpServer server;
	/**
	 * Last request seen by answer, as method, URI, X-Token header and body joined by spaces.
	 */
	private String request;
	/**
	 * Gate that a split answer waits on before sending its second half; it is counted down at most
	 * once, so later answers pass straight through.
	 */
	private final CountDownLatch release = new CountDownLatch(1);

	@After
	public void stopServer() throws InterruptedException {
		// Released first so that a handler blocked in answer finishes instead of waiting out its
		// 10 seconds while the server is stopped.
		release.countDown();
		Screens.settle();
		if (server != null) {
			server.stop(0);
		}
	}

	/**
	 * Listens on the proxy port, keeps the request it gets and answers with the given body. Of a body
	 * with "…" in it, the part before is sent at once and the rest once release is counted down.
	 */
	private void answer(final String body) throws Exception {
		// Integer.getInteger gives null when the property is unset, and unboxing that throws, so
		// every test that uses the server needs http.proxyPort set.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.getInteger("http.proxyPort")), 0);
		server.createContext("/", exchange -> {
			// A missing X-Token header shows up as the word null, as in the config test's expected
			// request.
			request = exchange.getRequestMethod() + " " + exchange.getRequestURI() + " "
					+ exchange.getRequestHeaders().getFirst("X-Token") + " "
					+ new String(exchange.getRequestBody().readAllBytes(), UTF_8);
			String[] parts = body.split("…", 2);
			// Content-Length counts the whole body without the marker. For {"push":…1} that is 10
			// bytes, but only {"push": is sent at first, so a reader sees a short body until
			// release.
			exchange.sendResponseHeaders(200, body.replace("…", "").getBytes(UTF_8).length);
			exchange.getResponseBody().write(parts[0].getBytes(UTF_8));
			if (parts.length > 1) {
				// Flushed so that the first part reaches the client while the handler blocks.
				exchange.getResponseBody().flush();
				try {
					// If release is never counted down, the rest is still written after 10
					// seconds.
					release.await(10, TimeUnit.SECONDS);
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
				}
				exchange.getResponseBody().write(parts[1].getBytes(UTF_8));
			}
			exchange.close();
		});
		server.start();
	}

	private static File apk() throws Exception {
		// The expected location of the downloaded 18.apk under external storage, in canonical
		// form, used both as the installer's expected Uri and as the file read back.
		return new File(Environment.getExternalStorageDirectory().getCanonicalFile(), "wap3/18.apk");
	}

	@Test
	public void baseScreenLogsThePushConfigAndOpensTheInstallerOnItsDownload() throws Exception {
		// The stub server serves stubs/data, which also holds the 18.apk that the downloaded copy
		// must match byte for byte.
		server = StubServer.start(Integer.getInteger("http.proxyPort"), new File("stubs/data"));
		Activity activity = Robolectric.buildActivity(AndroidWap3BaseLibActivity.class).setup().get();
		Screens.waitFor(() -> !ShadowLog.getLogsForTag("test").isEmpty());
		// The push config answer is logged under tag test with the prefix s ->.
		assertEquals("s ->{\"push\":0,\"interval\":3600}", ShadowLog.getLogsForTag("test").get(0).msg);
		Screens.settle();
		Intent installer = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, installer.getAction());
		assertEquals(Uri.fromFile(apk()), installer.getData());
		assertEquals("application/vnd.android.package-archive", installer.getType());
		assertArrayEquals(Files.readAllBytes(new File("stubs/data/18.apk").toPath()), Files.readAllBytes(apk().toPath()));
		// 6000 bytes logged at 100% shows that the whole stub file was counted.
		assertTrue(ShadowLog.getLogsForTag("BaseLib").stream().anyMatch(item -> item.msg.startsWith("downloaded : 6000 / percent : 100% / ")));
	}

	@Test
	public void baseScreenStartsBeforeThePushConfigArrives() throws Exception {
		// The body begins with the marker, so headers go out at once but no config arrives until
		// release. setup must therefore return before the push config does.
		answer("…{\"push\":1}");
		Robolectric.buildActivity(AndroidWap3BaseLibActivity.class).setup();
		release.countDown();
		Screens.waitFor(() -> !ShadowLog.getLogsForTag("test").isEmpty());
		assertEquals("s ->{\"push\":1}", ShadowLog.getLogsForTag("test").get(0).msg);
	}

	@Test
	public void baseScreenOpensNothingWhenTheServerHasNoApk() throws Exception {
		// An empty directory makes the apk request fail. No installer is started, no file is left
		// behind, and the FileNotFoundException for the apk URL is logged.
		server = StubServer.start(Integer.getInteger("http.proxyPort"), Files.createTempDirectory("empty").toFile());
		Activity activity = Robolectric.buildActivity(AndroidWap3BaseLibActivity.class).setup().get();
		Screens.settle();
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertFalse(apk().exists());
		assertTrue(ShadowLog.getLogsForTag("BaseLib").stream().anyMatch(item -> item.msg.equals(
				"Exception: java.io.FileNotFoundException: http://appstore.example/upload/1020/18.apk")));
	}

	@Test
	public void getAndPostSendTheirHeadersAndFormAndReturnTheBody() throws Exception {
		answer("done");
		HashMap<String, String> headers = new HashMap<>();
		headers.put("X-Token", "t1");
		assertEquals("done", HttpManager.doGet("http://push.example/a?b=1", headers, app));
		// A GET has no body, so the request string ends in a bare space.
		assertEquals("GET http://push.example/a?b=1 t1 ", request);
		HashMap<String, String> form = new HashMap<>();
		form.put("name", "指南 针");
		assertEquals("done", HttpManager.doPost("http://push.example/p", form, headers, app));
		// The form is URL-encoded as UTF-8 with space as +, so 指南 针 becomes
		// %E6%8C%87%E5%8D%97+%E9%92%88.
		assertEquals("POST http://push.example/p t1 name=%E6%8C%87%E5%8D%97+%E9%92%88", request);
	}

	@Test
	public void getAndPostGiveNullWhenTheServerCantBeReached() {
		// No server is listening here, so both calls fail to connect and give null; a blank URL is
		// rejected before any connection is made.
		assertNull(HttpManager.doGet("http://push.example/a", null, app));
		assertNull(HttpManager.doPost("http://push.example/a", null, null, app));
		assertThrows(IllegalArgumentException.class, () -> HttpManager.doGet(" ", null, app));
	}

	@Test
	public void getGivesNullWhenTheAnswerStopsHalfway() throws Exception {
		answer("{\"push\":…1}");
		// This test never counts release down, so only the first half of the body is sent, and
		// doGet is expected to give null rather than a partial body.
		assertNull(HttpManager.doGet("http://push.example/a", null, app));
	}

	/**
	 * Polls up to 200 times at 50 ms, about 10 seconds, idling the main looper each time so a
	 * listener posted there can run. A result of 0 means the listener was not called in time.
	 */
	private static int[] loaded(JsonEntity entity, int type) throws InterruptedException {
		int[] result = new int[1];
		ConfigManager.getInstance().loadConfig(entity, type, "http://config.example/config/", (e, r) -> result[0] = r);
		for (int i = 0; i < 200 && result[0] == 0; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return result;
	}

	@Test
	public void loadConfigSendsTheIdsAndParsesObjectsArraysAndBadJson() throws Exception {
		// loadAppInfo and init supply the sid, cid and vCode that the next request carries;
		// vCode=1 matches the app's version code.
		app.loadAppInfo();
		ConfigManager.getInstance().init(app);
		answer("{\"adListSwitch\":1}");
		AdSwitch adSwitch = new AdSwitch();
		assertEquals(1, loaded(adSwitch, 1)[0]);
		assertEquals("GET http://config.example/config/?sid=1001&cid=1&vCode=1 null ", request);
		assertEquals(1, adSwitch.adListSwitch);
		// Stopped so that the next answer can bind the same port.
		server.stop(0);
		answer("[{\"id\":3,\"icon_word\":\"w\",\"logo1_url\":\"u\"}]");
		Ad ad = new Ad();
		assertEquals(1, loaded(ad, 2)[0]);
		assertEquals("u", ad.ads.get(0).getLogoUrl());
		// The server still answers with the array, which type 1 tries to read as an object, so the
		// listener gets 2.
		assertEquals(2, loaded(new Ad(), 1)[0]);
		assertThrows(IllegalArgumentException.class, () -> ConfigManager.getInstance().loadConfig(ad, 1, "", null));
	}

	/**
	 * Makes a connected NetworkInfo of the given type, type name and extra info (the APN) the
	 * active network.
	 */
	private void network(int type, String typeName, String extra) {
		NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true,
				NetworkInfo.State.CONNECTED);
		ReflectionHelpers.setField(info, "mTypeName", typeName);
		shadowOf(info).setExtraInfo(extra);
		shadowOf(app.getConnectivityManager()).setActiveNetworkInfo(info);
	}

	@Test
	public void networkTypesAndTheMobileProxyAreToldApart() {
		network(ConnectivityManager.TYPE_WIFI, "WIFI", null);
		assertEquals(1, NetManager.getNetworkType(app));
		assertNull(NetManager.detectProxy(app));
		network(ConnectivityManager.TYPE_MOBILE, "mobile", "3GNET");
		assertEquals(2, NetManager.getNetworkType(app));
		assertEquals(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", Integer.getInteger("http.proxyPort"))),
				NetManager.detectProxy(app));
		network(ConnectivityManager.TYPE_MOBILE, "MOBILE", "cmwap");
		assertEquals(3, NetManager.getNetworkType(app));
		// Mobile without an APN, or no active network at all, gives -1.
		network(ConnectivityManager.TYPE_MOBILE, "mobile", null);
		assertEquals(-1, NetManager.getNetworkType(app));
		shadowOf(app.getConnectivityManager()).setActiveNetworkInfo(null);
		assertEquals(-1, NetManager.getNetworkType(app));
		assertNull(NetManager.detectProxy(app));
	}

	/**
	 * Minimal installed package; the flags decide whether it counts as a system package, and
	 * sourceDir lets the path and name split be checked.
	 */
	private static PackageInfo pkg(String name, int flags) {
		PackageInfo info = new PackageInfo();
		info.packageName = name;
		info.versionName = "2.1";
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = name;
		info.applicationInfo.flags = flags;
		info.applicationInfo.sourceDir = "/data/app/" + name + "-1.apk";
		return info;
	}

	private static List<String> names(List apps) {
		List<String> names = new ArrayList<>();
		for (Object app : apps) {
			names.add(((AppInfo) app).getPackageName());
		}
		return names;
	}

	@Test
	public void installedAppsAreListedWithOrWithoutSystemPackages() {
		shadowOf(app.getPackageManager()).installPackage(pkg("com.example.user", 0));
		shadowOf(app.getPackageManager()).installPackage(pkg("com.example.system", ApplicationInfo.FLAG_SYSTEM));
		// false leaves out packages flagged FLAG_SYSTEM; true, at the end of the test, keeps them.
		List apps = ApplicationUtils.getInstalledApps(app, false);
		assertTrue(names(apps).contains("com.example.user"));
		assertFalse(names(apps).contains("com.example.system"));
		AppInfo user = (AppInfo) apps.get(names(apps).indexOf("com.example.user"));
		assertEquals("/data/app/", user.getFilePath());
		assertEquals("com.example.user-1.apk", user.getFileName());
		assertEquals("2.1", user.getVersionName());
		assertTrue(names(ApplicationUtils.getInstalledApps(app, true)).contains("com.example.system"));
	}

	@Test
	public void ownAppIsDescribedAndItsIntentsAndPackagesFound() {
		Context context = app.getApplicationContext();
		// These expectations come from the test app's own label, version 1 named 1.0 and
		// Robolectric's default English locale.
		assertEquals("超级指南针", ApplicationUtils.getAppName(app));
		assertEquals(1, ApplicationUtils.getVersionCode(app));
		assertEquals("1.0", ApplicationUtils.getVersionName(app));
		assertNotNull(ApplicationUtils.getAppIcon(app));
		assertEquals("en", ApplicationUtils.getLanguage(context));
		assertNull(ApplicationUtils.getMetaData(context, "NO_SUCH_KEY"));
		// Registers a resolver for the action so that the intent check finds it.
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent("com.example.SHOW"), new ResolveInfo());
		assertTrue(ApplicationUtils.isIntentAvailable(app, "com.example.SHOW"));
		assertFalse(ApplicationUtils.isIntentAvailable(app, "com.example.NO_SUCH_ACTION"));
		assertTrue(ApplicationUtils.isPackageAvilible(app, context.getPackageName()));
		assertFalse(ApplicationUtils.isPackageAvilible(app, "com.example.none"));
		// A missing APK gives null, while a blank path throws.
		assertNull(ApplicationUtils.getApkFileInfo(app, "/no/such.apk"));
		assertThrows(IllegalArgumentException.class, () -> ApplicationUtils.getApkFileInfo(app, " "));
		assertThrows(IllegalArgumentException.class, () -> ApplicationUtils.getAppName(null));
	}

	@Test
	public void closeAppFinishesTheActivitiesAdded() {
		Activity first = Robolectric.buildActivity(Activity.class).setup().get();
		Activity second = Robolectric.buildActivity(Activity.class).setup().get();
		ApplicationUtils.addActivity(first);
		ApplicationUtils.addActivity(second);
		// closeApp finishes every activity added before it.
		ApplicationUtils.closeApp();
		assertTrue(first.isFinishing());
		assertTrue(second.isFinishing());
	}

	@Test
	public void smallUtilitiesRejectWhatTheyAreWrittenToReject() throws Exception {
		shadowOf(app.getTelephonyManager()).setSubscriberId("460001234567890");
		assertEquals("460001234567890", TelephonyUtils.getSubscriberId(app));
		assertThrows(IllegalArgumentException.class, () -> TelephonyUtils.getSubscriberId(null));

		// isEmpty treats null and whitespace-only text as empty, but text with a letter inside
		// spaces is not.
		assertTrue(StringUtils.isEmpty(" \t"));
		assertTrue(StringUtils.isEmpty(null));
		assertFalse(StringUtils.isEmpty(" a "));
		assertTrue(StringUtils.isNotEmpty(" a "));

		DbConfig db = new DbConfig("compass");
		db.setOption("skin", "CREATE TABLE skin (id INTEGER)");
		assertEquals("CREATE TABLE skin (id INTEGER)", db.getOptions().get("skin"));
		assertThrows(IllegalArgumentException.class, () -> new DbConfig(" "));
		assertThrows(IllegalArgumentException.class, () -> db.setOption("skin", ""));

		File dir = new File(Environment.getExternalStorageDirectory(), "jobs");
		// Making the job creates its directory; a URL without a scheme or a blank directory is
		// rejected.
		new DownloadJob("http://appstore.example/a.apk", dir.getPath(), "a.apk");
		assertTrue(dir.isDirectory());
		assertThrows(IllegalArgumentException.class, () -> new DownloadJob("appstore/a.apk", dir.getPath(), "a.apk"));
		assertThrows(IllegalArgumentException.class, () -> new DownloadJob("http://appstore.example/a.apk", "", "a.apk"));
	}

	@Test
	public void logsAreWrittenOnlyWhenEnabledAndAtTheLevel() {
		// Disabled logging drops even errors. After setDebugLevel, verbose is dropped, and debug
		// without a tag goes to BaseLib.
		LogUtils.setEnabled(false);
		LogUtils.error("Lib", "off");
		LogUtils.setEnabled(true);
		LogUtils.verbose("Lib", "verbose");
		LogUtils.setDebugLevel();
		LogUtils.verbose("Lib", "dropped");
		LogUtils.debug("default tag");
		LogUtils.info("Lib", "info");
		List<String> lib = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Lib")) {
			lib.add(item.msg);
		}
		assertEquals(List.of("verbose", "info"), lib);
		assertTrue(ShadowLog.getLogsForTag("BaseLib").stream().anyMatch(item -> item.msg.equals("default tag")));
	}
}
