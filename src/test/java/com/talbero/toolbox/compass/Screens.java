package com.talbero.toolbox.compass;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.solratra.base.net.DownloadThread;
import cn.solratra.base.net.HttpMonitorThread;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** What the screen tests share: the stub server, waiting, and finding views. */
public final class Screens {

	/** Starts the stub server on the proxy port with stubs/data, each name=content pair replacing a file. */
	static HttpServer serve(String... files) throws Exception {
		File dir = Files.createTempDirectory("stub").toFile();
		for (File file : new File("stubs/data").listFiles()) {
			Files.copy(file.toPath(), new File(dir, file.getName()).toPath());
		}
		for (String file : files) {
			String[] parts = file.split("=", 2);
			Files.write(new File(dir, parts[0] + ".json").toPath(), parts[1].getBytes("UTF-8"));
		}
		return StubServer.start(Integer.getInteger("http.proxyPort"), dir);
	}

	/** Runs the main looper until the condition holds, for up to ten seconds. */
	public static void waitFor(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 200; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			Thread.sleep(50);
		}
		fail("timed out");
	}

	/** Lets every config load and download under way finish, so that none answers a later test. */
	public static void settle() throws InterruptedException {
		for (boolean busy = true; busy; ) {
			busy = false;
			for (Thread thread : Thread.getAllStackTraces().keySet()) {
				if (thread instanceof HttpMonitorThread || thread instanceof DownloadThread) {
					busy = true;
					thread.join();
				}
			}
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** Runs the main looper for the given time, for answers that must not come. */
	static void idleFor(long millis) throws InterruptedException {
		for (long i = 0; i < millis; i += 50) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
	}

	/** Ends the wait of every DelayedMessageThread, so that its message is sent now. */
	static void fireDelayedMessages() throws InterruptedException {
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread instanceof DelayedMessageThread) {
				thread.interrupt();
				thread.join();
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	static TextView text(View view, String text) {
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return (TextView) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				TextView found = text(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
