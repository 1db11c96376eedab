/*
 * Runs one HttpGetJob on an AsyncTask background thread, choosing GET or POST from the job's
 * method and storing a non-null response into the job. It always marks the job finished, so a
 * polling HttpMonitorThread stops. The returned Boolean is true only when a response was received.
 */
package cn.solratra.base.net;

import android.os.AsyncTask;

import cn.solratra.base.AppContextProvider;
import cn.solratra.base.util.LogUtils;
import cn.solratra.base.util.StringUtils;

/**
 * HttpGetTask.
 *
 */
public final class HttpGetTask extends AsyncTask {

	/** HttpGetJob */
	private HttpGetJob job;
	
	/** AppContextProvider */
	private AppContextProvider contextProvider;
	
	/**
	 * constructor.
	 *
	 * @param job
	 */
	public HttpGetTask(HttpGetJob job, AppContextProvider contextProvider) {
		this.job = job;
		this.contextProvider = contextProvider;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		LogUtils.debugWithTag("BaseLib", "in doInBackground, url = " + this.job.getUrl());
		
		boolean result = false;
		if(StringUtils.isNotEmpty(this.job.getUrl())) {
			String text = null;
			if(this.job.getMethod() == HttpGetJob.METHOD_GET) {
				text = HttpManager.doGet(this.job.getUrl(),this.job.getHeaderData(),this.contextProvider);
			} else {
				text = HttpManager.doPost(this.job.getUrl(), this.job.getReqData(),this.job.getHeaderData(),this.contextProvider);
			}
			
			// 成功
			if(text != null) {
				this.job.setResult(text);
				result = true;
			}
		}
		
		// Set even on an empty URL or a failed request; the result then keeps its earlier value,
		// which ConfigHandler treats as a failure when empty.
		this.job.setFinished(true);
		LogUtils.debugWithTag("BaseLib", "out doInBackground, result = " + this.job.getResult());
		return result;
	}

}
