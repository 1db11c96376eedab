/*
 * Performs blocking HTTP GET and POST requests and returns the response body as one string, or
 * null on failure. For network type 3, doGet uses an Apache HttpClient routed through a fixed
 * proxy host. For every other type it uses HttpURLConnection, with a proxy whenever
 * NetManager.detectProxy returns one. doPost always uses HttpURLConnection with a form-encoded
 * UTF-8 body. Both require a non-empty URL and a non-null context, and callers run them on worker
 * threads.
 */
package cn.solratra.base.net;

import cn.solratra.base.AppContextProvider;
import cn.solratra.base.util.LogUtils;
import cn.solratra.base.util.StringUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;

/**
 * Http Manager.
 *
 */
public final class HttpManager {
	/** 超时时间（单位:毫秒） */
	private static int timeoutMs = 5000;

	/**
	 * InputStream -> String.
	 * 利用完最后会关闭InputStream
	 *
	 * @param is InputStream
	 * @return String
	 * @throws IOException 读取中断时（不返回不完整的内容）
	 */
	private static String readStream(InputStream is) throws IOException {
		// Lines are read with readLine, which drops line terminators, so a body "a\nb" comes back
		// as "ab".
		BufferedReader streamReader = new BufferedReader(new InputStreamReader(is));
		StringBuilder responseStrBuilder = new StringBuilder();
		try {                        
			String inputStr;        
			while ((inputStr = streamReader.readLine()) != null) {               
				responseStrBuilder.append(inputStr);             
			}       
		} catch (IOException e) {
			LogUtils.error("BaseLib", "Exception: " + e.toString());
			// Rethrown so callers never get a partial body; the finally block still closes the
			// stream.
			throw e;
		} finally {
			try {
				is.close();
			} catch (IOException e) {
				LogUtils.error("BaseLib", "Exception: " + e.toString());
			}
		}
		
        return responseStrBuilder.toString();
	}
	
	/**
	 * 通过CMWAP的GET请求.
	 *
	 * @param url String
	 * @return String
	 */
	private static String doGetByCmwap(String url, HashMap headerParam) {
		LogUtils.debugWithTag("BaseLib", "do get by CMWAP......");
		String result = null;
		
		try {
			BasicHttpParams httpParams = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(httpParams, timeoutMs);
			HttpConnectionParams.setSoTimeout(httpParams, timeoutMs);
			
			DefaultHttpClient httpclient = new DefaultHttpClient(httpParams);
			String domain = "";
			String path = "";
			int i = url.indexOf("http://");
			if(i >= 0) {
				 String str = url.substring(i + 7);
				 int j = str.indexOf("/");
				 if(j > 0) {
					 domain = str.substring(0, j);
					 path = str.substring(j);
				 } else {
					 domain = str;
					 path = "/";
				 }
			}
			LogUtils.debugWithTag("BaseLib", "domain:"+domain+" / path:"+path);
			HttpHost proxy = new HttpHost("10.0.0.172", 80, "http");
			HttpHost target = new HttpHost(domain, 80, "http");
			// The proxy becomes the client's default route, while the request itself carries only
			// the path and the host goes as a separate target.
			httpclient.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);
			
			HttpGet httpget = new HttpGet(path);
			if(headerParam != null && headerParam.size() > 0) {
				Set<String> set = headerParam.keySet();
				Iterator<String> ite = set.iterator();
				while(ite.hasNext()) {
					String key = ite.next();
					httpget.setHeader(key, (String)headerParam.get(key));
				}
			}
			
			HttpResponse response = httpclient.execute(target, httpget);
			HttpEntity entity = response.getEntity();
			
			result = EntityUtils.toString(entity);
			LogUtils.debugWithTag("BaseLib", result);
		} catch (Exception e) {
			LogUtils.error("BaseLib", "Exception: " + e.toString());
		}
		return result;
	}
	
	
	/**
	 * 打开连接（有代理时经过代理），设好超时.
	 *
	 * @param u URL
	 * @param context AppContextProvider
	 * @return HttpURLConnection
	 */
	static HttpURLConnection openConnection(URL u, AppContextProvider context) throws IOException {
		HttpURLConnection con;
		Proxy proxy = NetManager.detectProxy(context);
		if(proxy != null) {
			LogUtils.debugWithTag("BaseLib", "HttpManager.doGet() -> use proxy");
			con = (HttpURLConnection)u.openConnection(proxy);
		} else {
			con = (HttpURLConnection)u.openConnection();
		}
		// Connect and read timeouts both use timeoutMs, which is 5000 ms.
		con.setConnectTimeout(timeoutMs);
		con.setReadTimeout(timeoutMs);
		return con;
	}
	
	/**
	 * GET请求.
	 *
	 * @param url String
	 * @param context AppContextProvider
	 * @return String
	 */
	public static String doGet(String url,HashMap headerParam, AppContextProvider context) {
		String result = null;
		HttpURLConnection con = null;
		
		if(StringUtils.isEmpty(url) || context == null) {
			throw new IllegalArgumentException();
		}
		
		// 3:CMWAP
		if(NetManager.getNetworkType(context) == 3) {
			result = doGetByCmwap(url,headerParam);	
		} else {
			try {
				con = HttpManager.openConnection(new URL(url), context);
				// Headers must be set before connect(), because HttpURLConnection rejects new
				// request properties once connected.
				if(headerParam != null && headerParam.size() > 0) {
					Set<String> set = headerParam.keySet();
					Iterator<String> ite = set.iterator();
					while(ite.hasNext()) {
						String key = ite.next();
						con.setRequestProperty(key, (String) headerParam.get(key));
					}
				}
				con.connect();
				
				InputStream is = con.getInputStream();
				result = HttpManager.readStream(is);	
				LogUtils.debugWithTag("BaseLib", result);
			} catch (IOException e) {
				LogUtils.error("BaseLib", "Exception: " + e.toString());
			} finally {
				// con is still null if new URL or openConnection threw, and the broad catch
				// absorbs the resulting exception from disconnect.
				try {
					con.disconnect();
				} catch (Exception e) {}
			}
		}

		return result;
	}
	
	/**
	 * POST请求.
	 *
	 * @param url String
	 * @param postParam HashMap
	 * @param context AppContextProvider
	 * @return String
	 */
	public static String doPost(String url, HashMap postParam, HashMap headerParam,AppContextProvider context) {
		String result = null;
		HttpURLConnection con = null;
		
		if(StringUtils.isEmpty(url) || context == null) {
			throw new IllegalArgumentException();
		}
		
		// Unlike doGet, POST has no separate path for network type 3. It only applies the detected
		// proxy, and it uses 30000 ms timeouts instead of timeoutMs.
		Proxy proxy = NetManager.detectProxy(context);
		
		ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		if(postParam != null && postParam.size() > 0) {
			Set<String> set = postParam.keySet();
			Iterator<String> ite = set.iterator();
			while(ite.hasNext()) {
				String key = ite.next();
				params.add(new BasicNameValuePair(key, (String)postParam.get(key)));
			}
		}
		
		try {
			// Builds the form body, so {a=1, b=x y} encodes to a=1&b=x+y; HashMap iteration order
			// decides the pair order.
			UrlEncodedFormEntity p = new UrlEncodedFormEntity(params, "utf-8");

			URL u = new URL(url);
			if(proxy != null) {
				con = (HttpURLConnection)u.openConnection(proxy);
			} else {
				con = (HttpURLConnection)u.openConnection();
			}
			con.setConnectTimeout(30000);
			con.setReadTimeout(30000);
			con.setDoOutput(true);
			// Set before the custom headers, so a header map entry named Content-type replaces it
			// through setRequestProperty.
			con.addRequestProperty("Content-type", "application/x-www-form-urlencoded;charset=utf-8");
			if(headerParam != null && headerParam.size() > 0) {
				Set set = headerParam.keySet();
				Iterator<String> ite = set.iterator();
				while(ite.hasNext()) {
					String key = ite.next();
					con.setRequestProperty(key, (String)headerParam.get(key));
				}
			}
			// The body is written after connect(), and setDoOutput(true) above is what permits
			// getOutputStream.
			con.connect();
			
			OutputStream os = con.getOutputStream();
			p.writeTo(os);
			os.flush();
			
			// Reading the input stream waits for the response. A status of 400 or above makes it
			// throw IOException, so result stays null.
			InputStream is = con.getInputStream();
			result = HttpManager.readStream(is);
			
			LogUtils.debugWithTag("BaseLib", "response " + result);
		} catch (IOException e) {
			LogUtils.error("BaseLib", "Exception: " + e.toString());
		} finally {
			try {
				con.disconnect();
			} catch (Exception e) {}
		}
		return result;
	}
	
}
