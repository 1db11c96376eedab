/*
 * Receives download progress messages on the activity's thread. Code 1 logs the bundle values,
 * code 3 opens the downloaded file in the package installer view, and other codes are ignored.
 */
package cn.solratra.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.solratra.base.net.DownloadJob;
import cn.solratra.base.util.LogUtils;

/**
 * 下载Hander.
 *
 */
final class DownloadHandler extends Handler {

	private final DownloadJob downloadJob;
	final AndroidWap3BaseLibActivity activity;

	DownloadHandler(
			AndroidWap3BaseLibActivity activity,
			DownloadJob downloadJob
	) {
		this.activity = activity;
		this.downloadJob = downloadJob;
	}
	
	@Override
	public final void handleMessage(android.os.Message msg) {
		switch(msg.what) {
		// 1:运行中
		case 1:
			super.handleMessage(msg);
			Bundle b = msg.getData();
			// Percent is integer-divided by 100, so 4567 logs 45%. Speed is divided by 1024 and
			// truncated, so 3072.0 logs 3.
			LogUtils.debugWithTag("BaseLib", "downloaded : " + b.getInt("downloadedSize") + " / percent : " + b.getInt("downloadedPercent") / 100 + "% / " + (int)(b.getFloat("downloadSpeed") / 1024f));
			break;
		// 3:完成
		case 3:
			Uri uri = Uri.fromFile(downloadJob.getFile());
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(uri,"application/vnd.android.package-archive");
			activity.startActivity(intent);
			break;
		default:
			break;
		}
	}
}
