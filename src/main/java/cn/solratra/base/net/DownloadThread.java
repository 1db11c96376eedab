/*
 * Background thread that downloads one job's URL into the job's file and reports to a Handler.
 * After each chunk is written, a message with what 1 carries the running byte count, progress and
 * speed. Once the stream ends, what 3 is sent with no data. An IOException is only logged, so a
 * failed download sends no 3 and the receiver is left with the last progress message.
 */
package cn.solratra.base.net;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.solratra.base.AppContextProvider;
import cn.solratra.base.util.LogUtils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

/**
 * 下载线程.
 * 下载中发送1（downloadedSize, downloadedPercent, downloadSpeed），完成后发送3.
 *
 */
public final class DownloadThread extends Thread {

	private Handler handler;

	/** DownloadJob */
	private DownloadJob job;

	/** AppContextProvider */
	private AppContextProvider contextProvider;

	public DownloadThread(Handler handler, DownloadJob job, AppContextProvider contextProvider) {
		this.handler = handler;
		this.job = job;
		this.contextProvider = contextProvider;
	}

	/**
	 * 发送消息.
	 *
	 * @param what int
	 * @param data Bundle
	 */
	private void send(int what, Bundle data) {
		Message msg = this.handler.obtainMessage();
		msg.what = what;
		msg.setData(data);
		this.handler.sendMessage(msg);
	}

	@Override
	public final void run() {
		LogUtils.debugWithTag("BaseLib", "download thread start, url = " + this.job.getUrlObject());

		HttpURLConnection con = null;
		try {
			con = HttpManager.openConnection(this.job.getUrlObject(), this.contextProvider);
			con.connect();

			try (InputStream is = con.getInputStream(); OutputStream os = new FileOutputStream(this.job.getFile())) {
				int totalSize = con.getContentLength();
				long start = System.currentTimeMillis();
				int downloadedSize = 0;
				byte[] buffer = new byte[4096];
				int n;
				while((n = is.read(buffer)) != -1) {
					os.write(buffer, 0, n);
					downloadedSize += n;

					// 1:运行中
					Bundle b = new Bundle();
					b.putInt("downloadedSize", downloadedSize);
					// Progress is in hundredths of a percent: 3000 of 6000 bytes gives 3000 *
					// 10000 / 6000 = 5000. The long multiply keeps large files from overflowing
					// int, and an unknown length (-1) gives 0.
					b.putInt("downloadedPercent", totalSize > 0 ? (int)(downloadedSize * 10000L / totalSize) : 0);
					// Bytes per second since the start; max(1, …) keeps the divisor nonzero when a
					// chunk arrives within the first millisecond.
					b.putFloat("downloadSpeed", downloadedSize * 1000f / Math.max(1, System.currentTimeMillis() - start));
					this.send(1, b);
				}
			}

			// 3:完成
			this.send(3, null);
		} catch (IOException e) {
			LogUtils.error("BaseLib", "Exception: " + e.toString());
		} finally {
			try {
				con.disconnect();
			} catch (Exception e) {}
		}

		LogUtils.debugWithTag("BaseLib", "download thread end");
	}
}
