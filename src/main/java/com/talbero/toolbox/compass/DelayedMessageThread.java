/*
 * Waits on its own thread for a delay, then sends one message with what set to 1 to the given
 * handler unless cancelled is set; a delay of zero or less becomes 1000 ms.
 */
package com.talbero.toolbox.compass;

import android.os.Handler;
import android.os.Message;

/**
 * 延时消息处理
 */
public final class DelayedMessageThread extends Thread {

	private Handler handler;
	private int delayMillis = 0;

    private boolean cancelled;

	public DelayedMessageThread(Handler handler, int delayMillis) {
		this.handler = handler;
		if (delayMillis <= 0) {
			this.delayMillis = 1000;
		} else {
			this.delayMillis = delayMillis;
		}
	}

	@Override
	public void run() {
		// An interrupted sleep is swallowed, so the message is still sent, only earlier.
		try {
			// 延时
			Thread.sleep(this.delayMillis);
		} catch (Exception e) {
		}
        if(!cancelled)
        {
            Message msg = handler.obtainMessage();
            msg.what = 1;
            msg.setData(null);
            handler.sendMessage(msg);
        }
	}

}
