/*
 * Plain holder for one application's description: its icon, package name, APK file with that
 * file's name, size and path, display name, and version name and code. Each field has one getter
 * and one setter. Nothing is checked or derived, so every value is whatever the filler set, and
 * unset fields stay null or zero.
 */
package cn.solratra.base.bean;

import android.graphics.drawable.Drawable;

import java.io.File;

/**
 * 应用程序信息, filled by ApplicationUtils.
 */
public class AppInfo {
	private Drawable icon;
	private String packageName;
	private File file;
	private String fileName;
	private long fileSize;
	/**
	 * In the installed-apps test, a sourceDir of /data/app/com.example.user-1.apk ends up as
	 * filePath /data/app/, with the trailing slash kept, and fileName com.example.user-1.apk.
	 */
	private String filePath;
	private String appName;
	private String versionName;
	private int versionCode;

	public Drawable getIcon() {
		return this.icon;
	}

	public void setIcon(Drawable icon) {
		this.icon = icon;
	}

	public String getPackageName() {
		return this.packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public File getFile() {
		return this.file;
	}

	public void setFile(File file) {
		this.file = file;
	}

	public String getFileName() {
		return this.fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public long getFileSize() {
		return this.fileSize;
	}

	public void setFileSize(long fileSize) {
		this.fileSize = fileSize;
	}

	public String getFilePath() {
		return this.filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public String getAppName() {
		return this.appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public String getVersionName() {
		return this.versionName;
	}

	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}

	public int getVersionCode() {
		return this.versionCode;
	}

	public void setVersionCode(int versionCode) {
		this.versionCode = versionCode;
	}
}
