package cn.solratra.base.net;

import java.util.HashMap;

/**
 * HttpGetJob.
 *
 */
public class HttpGetJob {
	private String url = "";
	private String result= "";
	private boolean isFinished = false;
	private int method = METHOD_GET;
	private HashMap reqData = null;
	private HashMap headerData = null;
	
	public static int METHOD_GET = 1;
	public static int METHOD_POST = 2;
	
	/**
	 * 添加POST数据.
	 *
	 * @param key String
	 * @param value String
	 */
	public void addReqData(String key, String value) {
		if(key != null && value!= null) {
			if(this.reqData == null) {
				this.reqData = new HashMap();
			}
			
			this.reqData.put(key, value);
		}
	}
	
	/**
	 * 添加http header数据.
	 *
	 * @param key String
	 * @param value String
	 */
	public void addHeaderData(String key, String value) {
		if(key != null && value != null) {
			if(this.headerData == null) {
				this.headerData = new HashMap(); 
			}
			
			this.headerData.put(key, value);
		}
	}

	/**
	 * Get {@link #headerData}.
	 *
	 * @return headerData  HashMap
	 */
	public HashMap getHeaderData() {
		return this.headerData;
	}

	/**
	 * Get {@link #method}.
	 *
	 * @return method  int
	 */
	public int getMethod() {
		return this.method;
	}

	
	/**
	 * Get {@link #reqData}.
	 *
	 * @return reqData  HashMap
	 */
	public HashMap getReqData() {
		return this.reqData;
	}
	
	/**
	 * Get {@link #result}.
	 *
	 * @return result  String
	 */
	public String getResult() {
		return this.result;
	}

	/**
	 * Get {@link #url}.
	 *
	 * @return url  String
	 */
	public String getUrl() {
		return this.url;
	}
	
	/**
	 * Get {@link #isFinished}.
	 *
	 * @return isFinished  boolean
	 */
	public boolean isFinished() {
		return this.isFinished;
	}
	
	/**
	 * Set {@link #isFinished}.
	 *
	 * @param isFinished  boolean
	 */
	public void setFinished(boolean isFinished) {
		this.isFinished = isFinished;
	}
	
	/**
	 * Set {@link #headerData}.
	 *
	 * @param headerData  HashMap
	 */
	public void setHeaderData(HashMap headerData) {
		this.headerData = headerData;
	}

	/**
	 * Set {@link #method}.
	 *
	 * @param method  int
	 */
	public void setMethod(int method) {
		this.method = method;
	}

	/**
	 * Set {@link #reqData}.
	 *
	 * @param reqData  HashMap
	 */
	public void setReqData(HashMap reqData) {
		this.reqData = reqData;
	}

	/**
	 * Set {@link #result}.
	 *
	 * @param result  String
	 */
	public void setResult(String result) {
		this.result = result;
	}

	/**
	 * Set {@link #url}.
	 *
	 * @param url  String
	 */
	public void setUrl(String url) {
		this.url = url;
	}
	
}
