package cn.solratra.base.net;

import cn.solratra.base.util.LogUtils;
import cn.solratra.base.util.StringUtils;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * 下载对象.
 *
 */
public final class DownloadJob {
	/** 下载的百分比 */
	private int percent = 0;
	/** 文件大小 */
	private int totalSize = 0;
	/** 任务名称 */
	private String title = "";
	/** 请求URL */
	private String url = "";
	/** URL */
	private URL urlObject = null;
	/** 目录 */
	private String directory = "";
	/** 文件名 */
	private String fileName = "";
	/** 文件对象 */
	private File file = null;
	/** 起始字节 */
	private int startPos = 0;
	/** 结束字节 */
	private int endPos = 0;
	/** 是否暂停 */
	private boolean paused = false;
	/** 最大的下载线程 */
	private int maxThreads = 1;
	/** 最小的下载线程数 */
	private int minThreads = 1;
	/** 文件MD5 */
	private String md5 = "";
	/** 下载失败后重试下载的次数 */
	private int retryCount = 0;
	/** 超时的时间 （单位：毫秒） */
	private int timeout = 0;
	/** 下载任务的状态 */
	private int state = 0;
	/** 是否取消 */
	private boolean cancelled = false;
	/** 是否已经结束 */
	private boolean finished = false;
	/** 错误代码 */
	private int errorCode = 0;

	public DownloadJob() {}

	
	/**
	 * 构造函数.
	 *
	 * @param url String
	 * @param directory String
	 * @param fileName String
	 */
	public DownloadJob(String url, String directory, String fileName) {
		if(StringUtils.isEmpty(url) || StringUtils.isEmpty(directory) || StringUtils.isEmpty(fileName)) {
			throw new IllegalArgumentException();
		}
		
		this.url = url;
		try {
			this.urlObject = new URL(url);
		} catch (MalformedURLException e) {
			e.printStackTrace();
			throw new IllegalArgumentException();
		}
		
		this.directory = directory;
		this.fileName = fileName;
		this.file = new File(this.directory, this.fileName);
		try {
			File f = new File(this.directory);
			if(!f.exists()) {
				f.mkdir();
			}
		} catch (Exception e) {
			e.printStackTrace();
			LogUtils.error("BaseLib", e.getMessage());
		}
	}

	/**
	 * Get {@link #file}.
	 *
	 * @return file  File
	 */
	public final File getFile() {
		return this.file;
	}

	/**
	 * Get {@link #urlObject}.
	 *
	 * @return urlObject  URL
	 */
	public final URL getUrlObject() {
		return this.urlObject;
	}
	
}
