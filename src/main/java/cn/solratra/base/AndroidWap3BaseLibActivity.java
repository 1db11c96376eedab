/*
 * Starts two background network actions when the activity is created. One is a file download run
 * by DownloadThread, whose progress and completion messages go to a DownloadHandler bound to this
 * activity. The other is a plain GET through HttpManager on a separate thread. Both use the
 * application object as their AppContextProvider.
 */
package cn.solratra.base;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;

import cn.solratra.base.net.DownloadJob;
import cn.solratra.base.net.DownloadThread;
import cn.solratra.base.net.HttpManager;
import cn.solratra.base.util.LogUtils;

import java.io.IOException;

public class AndroidWap3BaseLibActivity extends Activity {
	private ApplicationAppContext appContext;
	
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.main);
        
        LogUtils.setEnabled(true);
        LogUtils.setDebugLevel();
        
        // The cast succeeds only when the running application class is ApplicationAppContext,
        // whose getApplicationContext returns itself.
        this.appContext = (ApplicationAppContext) this.getApplicationContext();
        
        try {
        	String url = " http://appstore.example/upload/1020/18.apk";
        	String dir = Environment.getExternalStorageDirectory().getCanonicalPath() + "/wap3/"; 
        	String filename = "18.apk";
        	DownloadJob downloadJob = new DownloadJob(url, dir, filename);
        	// The same DownloadJob goes to both the thread and the handler, so the handler can
        	// later open the finished file from it.
        	new DownloadThread(new DownloadHandler(this, downloadJob), downloadJob, this.appContext).start();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		// 网络请求不在主线程
		final ApplicationAppContext context = this.appContext;
		new Thread() {
			@Override
			public void run() {
				String r = HttpManager.doGet("http://push.example/sdk/push/getpushconfig.jsp?imei=000000000000000&imsi=000000000000000&yeahyoo_id=YOUR_APP_ID&yeahyoo_cid=1",null,context);
				Log.e("test", "s ->" + r);
			}
		}.start();

    }
    
    @Override
    protected void onStop() {
    	LogUtils.debugWithTag("BaseLib", "onStop");
    	super.onStop();
    	// Clearing this field does not affect work already started: DownloadThread received the
    	// reference in its constructor, and the anonymous thread captured the local copy.
    	this.appContext = null;
    }
}
