/*
 * Handles the message stream from HttpMonitorThread for one config request and reacts only to code
 * 3. It parses the shared job's result into the JsonEntity, as an array when type is 2 and as an
 * object otherwise. The listener gets status 1 on success, or 2 when the body is empty or is not
 * valid JSON.
 */
package cn.solratra.config;

import android.os.Handler;
import android.os.Message;

import cn.solratra.base.net.HttpGetJob;
import cn.solratra.base.util.LogUtils;
import cn.solratra.base.util.StringUtils;
import cn.solratra.data.JsonEntity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Config Handler.
 *
 */
final class ConfigHandler extends Handler {

	/** 所属的Manager */
	final ConfigManager manager;
	/** 所属的job */
	private final HttpGetJob job;
	/** 配置的类型 */
	private final int type;
	/** 填充配置的对象 */
	private final JsonEntity entity;
	/** 监听者 */
	private final ConfigListener listener;

	/**
	 * constructor.
	 *
	 * @param manager 所属的manager
	 * @param job	所属的job
	 * @param type	配置的类型
	 * @param entity
	 * @param listener
	 */
	ConfigHandler(
			ConfigManager manager,
			HttpGetJob job,
			int type,
			JsonEntity entity,
			ConfigListener listener
	) {
		this.manager = manager;
		this.job = job;
		this.type = type;
		this.entity = entity;
		this.listener = listener;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch(msg.what) {
			// 下载成功
		case 3:
			LogUtils.debugWithTag("ConfigLib", "get config json finished");

			// 解析
			if(StringUtils.isNotEmpty(this.job.getResult())) {
				LogUtils.debugWithTag("ConfigLib", "parse config");
				try {
					// 类型2为JSON数组
					if(this.type == 2)
						this.entity.parseArray(new JSONArray(this.job.getResult()));
					else {
						this.entity.parseObject(new JSONObject(this.job.getResult()));
					}
					if(this.listener != null)
						this.listener.onConfigLoaded(this.entity, 1);
				} catch (JSONException e) {
					LogUtils.error("ConfigLib", e.getMessage());
					if(this.listener != null)
						this.listener.onConfigLoaded(this.entity, 2);
				}
			} else if(this.listener != null) {
				// 无内容（下载失败）
				this.listener.onConfigLoaded(this.entity, 2);
			}
			break;
		default:
			break;
		}
	}
	
}
