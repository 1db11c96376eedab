/*
 * Singleton that fetches remote config. init copies sid, cid and version code from the
 * AppContextProvider. loadConfig appends them to the URL, starts an HttpGetTask for the request,
 * and starts an HttpMonitorThread that polls the task and reports to a ConfigHandler. init must
 * come first, since before it the provider is null and HttpManager rejects a null context.
 */
package cn.solratra.config;

import cn.solratra.base.AppContextProvider;
import cn.solratra.base.net.HttpGetJob;
import cn.solratra.base.net.HttpGetTask;
import cn.solratra.base.net.HttpMonitorThread;
import cn.solratra.base.util.StringUtils;
import cn.solratra.data.JsonEntity;

/**
 * 配置管理器.
 *
 */
public final class ConfigManager {
	/** 单例模式 */
	private static ConfigManager instance = null;
	
	private int sid = 0;
	private int cid = 0;
	// 用于读取http配置用
	private AppContextProvider contextProvider;
	// 版本号
	private int version = 0;

	
	/** 获得单例 */
	public static ConfigManager getInstance() {
		if(instance == null) {
			instance = new ConfigManager();
		}
		
		return instance;
	}

	/**
	 * 加载配置.
	 *
	 * @param entity 填充配置的对象
	 * @param type 配置的类型
	 * @param url 请求配置的URL
	 * @param listener 加载配置完毕后的监听者回调对象
	 */
	public final void loadConfig(JsonEntity entity, int type, String url, ConfigListener listener) {
		if(StringUtils.isEmpty(url)) {
			throw new IllegalArgumentException();
		}
		
		HttpGetJob job = new HttpGetJob();
		job.setUrl(url + "?sid=" + this.sid + "&cid=" + this.cid + "&vCode=" + this.version);
		// The handler binds to the calling thread, which must have a Looper, and its callbacks run
		// there.
		ConfigHandler configHandler = new ConfigHandler(this, job, type, entity, listener);
		new HttpGetTask(job, this.contextProvider).execute(new Object[0]);
		new HttpMonitorThread(configHandler, job).start();
	}
	
	
	/** 初始化 */
	public final void init(AppContextProvider contextProvider) {
		if(contextProvider == null) {
			throw new IllegalArgumentException();
		}

		this.contextProvider = contextProvider;
		
		this.sid = this.contextProvider.getSid();
		this.cid = this.contextProvider.getCid();
		if(this.contextProvider != null) {
			this.version = this.contextProvider.getVersionCode();
		}
	}
	

	/** 禁止外部实例化 */
	private ConfigManager(){}
}
