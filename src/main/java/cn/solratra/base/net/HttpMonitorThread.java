/*
 * Polls an HttpGetJob from its own thread every 500 ms and posts message codes to a Handler. It
 * sends 1 after each wait while the job is unfinished, then 3 once the job reports finished.
 */
package cn.solratra.base.net;

import android.os.Handler;
import android.os.Message;

import cn.solratra.base.util.LogUtils;

/**
* GETThread.
*
*/
public final class HttpMonitorThread extends Thread {

	/** HttpGetJob */
	private HttpGetJob job;
	
	private boolean running = true;
	
	private Handler handler;
	
	private static int sleepInterval = 500;
	
	public HttpMonitorThread(Handler handler, HttpGetJob job) {
		this.handler = handler;
		this.job = job;
	}
	
	/**
	 * 发送消息.
	 *
	 * @param what int
	 */
	private void send(int what) {
		Message msg = this.handler.obtainMessage();
		msg.what = what;
		// No bundle is attached, so receivers such as ConfigHandler read results from the shared
		// job instead.
		msg.setData(null);
		this.handler.sendMessage(msg);
	}
	
	@Override
	public final void run() {
		LogUtils.debugWithTag("BaseLib", "http get monitor thread start");
		
		this.running = true;
		while(this.running) {
			// Checked before sleeping, so a job that is already finished gets 3 with no preceding
			// 1 messages.
			if(this.job.isFinished()) break;
			
			try {
				Thread.sleep(sleepInterval); 
			} catch (Exception e) {}
				
			// 1:运行中
			this.send(1);
		}
		
		if(!this.running) {
			// 0:取消
			this.send(0);
		} else {
			// 3:成功
			this.send(3);
		}
		
		LogUtils.debugWithTag("BaseLib", "http get monitor thread end");
		
	}
}
