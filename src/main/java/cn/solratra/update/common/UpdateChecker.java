package cn.solratra.update.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import cn.solratra.base.AppContextProvider;
import cn.solratra.config.ConfigListener;
import cn.solratra.config.ConfigManager;
import cn.solratra.data.JsonEntity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 更新检测: asks the update server for the newest version and offers it when it is newer than
 * this app's own.
 */
public final class UpdateChecker {
	private static UpdateChecker instance = null;

	public static UpdateChecker getInstance() {
		if(instance == null) {
			instance = new UpdateChecker();
		}
		return instance;
	}

	/**
	 * @param activity the screen that shows the answer
	 * @param quiet true for the automatic check, which says nothing when there is no newer version
	 */
	public final void checkUpdate(Activity activity, boolean quiet) {
		AppContextProvider app = (AppContextProvider) activity.getApplicationContext();
		app.loadAppInfo();
		ConfigManager configManager = ConfigManager.getInstance();
		configManager.init(app);
		Check check = new Check(activity, quiet, app.getVersionCode());
		configManager.loadConfig(check, 1, "http://update.example/update/version.jsp", check);
	}

	/** One check: the server's answer and what is shown for it. */
	private static final class Check implements JsonEntity, ConfigListener {
		private final Activity activity;
		private final boolean quiet;
		private final int ownVersionCode;
		private int versionCode;
		private String downloadUrl;
		private String whatsNew;

		Check(Activity activity, boolean quiet, int ownVersionCode) {
			this.activity = activity;
			this.quiet = quiet;
			this.ownVersionCode = ownVersionCode;
		}

		@Override
		public void parseArray(JSONArray array) throws JSONException {
			parseObject(array.getJSONObject(0));
		}

		@Override
		public void parseObject(JSONObject object) throws JSONException {
			this.versionCode = object.getInt("versionCode");
			this.downloadUrl = object.getString("downloadUrl");
			this.whatsNew = object.optString("whatsNew");
		}

		@Override
		public void onConfigLoaded(JsonEntity entity, int result) {
			if(result != 1) {
				return;
			}
			if(this.versionCode > this.ownVersionCode) {
				new AlertDialog.Builder(this.activity)
						.setTitle("发现新版本")
						.setMessage(this.whatsNew)
						.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)));
							}
						})
						.setNegativeButton("取消", null)
						.show();
			} else if(!this.quiet) {
				Toast.makeText(this.activity, "已是最新版本", Toast.LENGTH_SHORT).show();
			}
		}
	}
}
