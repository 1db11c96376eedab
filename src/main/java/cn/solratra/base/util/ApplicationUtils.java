/*
 * Collects static helpers around the Android app. A shared set of registered activities is
 * finished and cleared by closeApp and exitApp. Package queries through the provider's package
 * manager cover this app's name, icon, version and meta-data, the installed packages, intent
 * handlers, and an APK file on disk. Every helper taking the provider throws
 * IllegalArgumentException when it is null. Failed lookups fall back to an empty string, -1 or
 * null instead of throwing.
 */
package cn.solratra.base.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

import cn.solratra.base.AppContextProvider;
import cn.solratra.base.bean.AppInfo;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * 应用程序管理工具类
 */
public class ApplicationUtils {
	
	/** 存放app可操作的activity */
	private static Set appActivitySet = new HashSet();
	
	/**
	 * 用来将当前的activity对象添加到 可操作的 activity对象集合中,退出应用程序是使用<br>
	 * <br/>
	 * @param activity 添加的activity对象
	 */
	public static void addActivity (Activity activity) {
		// The set is a HashSet, so adding the same activity twice keeps one entry and no order is
		// kept for the later finish loop. Entries stay until closeApp or exitApp clears the set.
		appActivitySet.add(activity);
	}
	
	/**
	 * 结束应用程序,移除保存的活动的activity集合
	 * 本方法不会杀死应用程序
	 * 没有activity时,应用程序仍保持存在
	 */
	public static void closeApp () {
		// The set is cleared only after the loop, so the set is not modified while its iterator is
		// in use.
		Iterator iterator = appActivitySet.iterator();
		while (iterator.hasNext()) {
			Activity activity = (Activity) iterator.next();
			// addActivity accepts null, so a null entry may be present and is skipped here.
			if (activity != null) {
				activity.finish();
			}
		}
		
		appActivitySet.clear();
	}
	
	/**
     * 结束应用程序,移除保存的活动的activity集合
	 * 并杀死应用程序
	 */
	public static void exitApp () {
		// Runs the same finish-and-clear sequence as closeApp, then ends the process.
		Iterator iterator = appActivitySet.iterator();
		while (iterator.hasNext()) {
			Activity activity = (Activity) iterator.next();
			if (activity != null) {
				activity.finish();
			}
		}
		
		appActivitySet.clear();
		System.exit(0);
	}
    
    /**
     * 获取android apk文件信息，使用反射技术实现
     * 
     * @return 对应的apk文件信息
     */
    public static AppInfo getApkFileInfo(AppContextProvider appContext, String apkFilePath) {
        // A null provider is rejected before any file access, and so is a path that is null, empty
        // or whitespace only.
        if (appContext == null || StringUtils.isEmpty(apkFilePath)) {
            throw new IllegalArgumentException();
        }
        
        AppInfo apkFileInfo = null;
        File file = new File(apkFilePath);
        if (file.exists()) {
            // The .apk suffix is checked case-insensitively. A missing file or any other suffix
            // returns null without parsing.
            if (apkFilePath.toLowerCase().endsWith(".apk")) {
                try {
                    // Builds the parser by reflection on the platform parser class, passing the
                    // path, and parses with default display metrics and flags 0. If the class,
                    // constructor or method is absent on the running platform, the exception
                    // reaches the catch and null is returned.
                    Class<?> packageParserClass = Class.forName("android.content.pm.PackageParser");
                    Object packageParser = packageParserClass.getConstructor(String.class).newInstance(apkFilePath);
                    
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    displayMetrics.setToDefaults();
                    Method packageParserParseMethod = packageParserClass
                        .getDeclaredMethod("parsePackage", File.class, String.class, DisplayMetrics.class, int.class);
                    Object packageParserPackage = packageParserParseMethod.invoke(packageParser, new File(apkFilePath),
                        apkFilePath, displayMetrics, 0);
                    if (packageParserPackage != null) {
                        // The parsed package's applicationInfo field supplies the icon id, the
                        // label resource id and the package name.
                        Field applicationInfoField = packageParserPackage.getClass().getDeclaredField("applicationInfo");
                        if (applicationInfoField.get(packageParserPackage) != null) {
                            ApplicationInfo applicationInfo = (ApplicationInfo) applicationInfoField
                                .get(packageParserPackage);
                            
                            // A fresh asset manager pointed at the APK lets a new Resources object
                            // resolve the APK's own resource ids, using this app's display metrics
                            // and configuration.
                            Class<?> assetManagerClass = Class.forName("android.content.res.AssetManager");
                            Object assetManager = assetManagerClass.newInstance();
                            Method addAssetPathMethod = assetManagerClass.getDeclaredMethod("addAssetPath", String.class);
                            addAssetPathMethod.invoke(assetManager, apkFilePath);
                            
                            Resources systemRes = appContext.getApplicationContext().getResources();
                            Resources resources = Resources.class.getConstructor(assetManager.getClass(),
                                systemRes.getDisplayMetrics().getClass(), systemRes.getConfiguration().getClass())
                                .newInstance(assetManager, systemRes.getDisplayMetrics(), systemRes.getConfiguration());
                            
                            if (applicationInfo != null) {
                                apkFileInfo = new AppInfo();
                                // An icon id of 0 means no icon resource, so the icon stays unset.
                                if (applicationInfo.icon != 0) {
                                    Drawable icon = resources.getDrawable(applicationInfo.icon);
                                    apkFileInfo.setIcon(icon);
                                }
                                
                                String pkgName = applicationInfo.packageName;
                                apkFileInfo.setPackageName(pkgName);
                                
                                apkFileInfo.setFile(file);
                                apkFileInfo.setFileName(file.getName());
                                apkFileInfo.setFileSize(file.length());
                                apkFileInfo.setFilePath(apkFilePath);
                                
                                // Without a label resource the package name becomes the app name,
                                // so com.example.demo with labelRes 0 is shown as
                                // com.example.demo.
                                if (applicationInfo.labelRes != 0) {
                                    String appName = resources.getText(applicationInfo.labelRes).toString();
                                    apkFileInfo.setAppName(appName);
                                } else {
                                    apkFileInfo.setAppName(pkgName);
                                }
                                
                                // Version name and code come from a separate archive query. If
                                // that query returns null they stay unset, and the rest of the
                                // info is still returned.
                                PackageManager pm = appContext.getPackageManager();
                                PackageInfo pkgInfo = pm.getPackageArchiveInfo(apkFilePath, PackageManager.GET_ACTIVITIES);
                                if (pkgInfo != null) {
                                    apkFileInfo.setVersionName(pkgInfo.versionName);
                                    apkFileInfo.setVersionCode(pkgInfo.versionCode);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any reflective or resource failure discards the partly filled object, so
                    // callers get null rather than a half-built result.
                    e.printStackTrace();
                    apkFileInfo = null;
                }
            }
        }
        
        return apkFileInfo;
    }
    
    /**
     * 获取android app的图标
     * 
     * @return 对应的app图标
     */
    public static Drawable getAppIcon(AppContextProvider appContext) {
        if (appContext == null) {
            throw new IllegalArgumentException();
        }
        
        // Reads this app's own ApplicationInfo from the application context and lets the package
        // manager resolve its icon.
        PackageManager packageManager = appContext.getPackageManager();
        ApplicationInfo applicationInfo = appContext.getApplicationContext().getApplicationInfo();
        return packageManager.getApplicationIcon(applicationInfo);
    }
    
    /**
     * 获取android app的名字
     * 
     * @return 对应的app的名字
     */
    public static String getAppName(AppContextProvider appContext) {
        if (appContext == null) {
            throw new IllegalArgumentException();
        }
        
        PackageManager packageManager = appContext.getPackageManager();
        ApplicationInfo appInfo = null;
        String appName = "";
        try {
            // Looks up this app's own package. If the lookup throws NameNotFoundException, the
            // empty string set above is returned.
            appInfo = packageManager.getApplicationInfo(appContext.getApplicationContext().getPackageName(),
                PackageManager.GET_META_DATA);
            appName = packageManager.getApplicationLabel(appInfo).toString();
        } catch (NameNotFoundException e) {
        }
        return appName;
    }
    
    /**
     * 获取当前设备安装的所有应用程序
     * 
     * @param includeSystemPkg 是否包含系统应用
     * @return app列表
     */
    public static List getInstalledApps(AppContextProvider appContext, boolean includeSystemPkg) {
        if (appContext == null) {
            throw new IllegalArgumentException("appContext must not be null");
        }
        
        Context context = appContext.getApplicationContext();
        context.getResources();
        PackageManager packageManager = context.getPackageManager();
        // Query the info of all installed packages
        List pkgInfoList = packageManager.getInstalledPackages(0);
        // Each kept package becomes a new AppInfo, appended in the order the package manager lists
        // them.
        List infoList = new LinkedList();
        for (Iterator i = pkgInfoList.iterator(); i.hasNext();) {
            PackageInfo pkgInfo = (PackageInfo) i.next();
            // Skip system packages unless they are requested
            boolean isSystemPackage = (pkgInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) > 0;
            // FLAG_SYSTEM is a bit in flags, so any package with that bit set counts as a system
            // package and is dropped when includeSystemPkg is false.
            if (!includeSystemPkg && isSystemPackage) {
                continue;
            }
            
            AppInfo appInfo = new AppInfo();
            appInfo.setAppName(pkgInfo.applicationInfo.loadLabel(packageManager).toString());
            appInfo.setPackageName(pkgInfo.packageName);
            
            // Get apk file path and size and file name
            String filePath = pkgInfo.applicationInfo.sourceDir;
            // Unlike getApkFileInfo, which stores the full path, this splits sourceDir at the last
            // slash. /data/app/demo/base.apk gives path /data/app/demo/ and name base.apk. With no
            // slash, the whole value becomes the name and the path stays unset.
            int lastSlash = filePath.lastIndexOf("/");
            if (lastSlash >= 0) {
                appInfo.setFilePath(filePath.substring(0, lastSlash + 1));
                appInfo.setFileName(filePath.substring(lastSlash + 1));
            } else {
                appInfo.setFileName(filePath);
            }
            
            File apkFile = new File(filePath);
            // File and size are recorded only when the APK exists on disk as seen from this
            // process.
            if (apkFile.exists()) {
                appInfo.setFile(apkFile);
                appInfo.setFileSize(apkFile.length());
            }
            
            appInfo.setVersionName(pkgInfo.versionName);
            appInfo.setVersionCode(pkgInfo.versionCode);
            appInfo.setIcon(pkgInfo.applicationInfo.loadIcon(packageManager));
            
            infoList.add(appInfo);
        }
        return infoList;
    }
	
	
	public static String getLanguage (Context context) {
		Resources resources = context.getResources();
		Configuration config = resources.getConfiguration();
		// Returns the language code of the configuration's primary locale, such as en for an
		// English locale.
		return config.locale.getLanguage();
	}
	
	public static String getMetaData(Context context, String key) {
		String value = null;
		try {
			// Reads the named string from this app's manifest meta-data. Any exception during the
			// lookup is printed and null is returned.
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
			value = info.metaData.getString(key);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return value;
	}
    
    /**
     * 获取app本地版本号
     * 
     * @return app本地版本号
     */
    public static int getVersionCode(AppContextProvider appContext) {
        if (appContext == null) {
            throw new IllegalArgumentException();
        }
        
        // -1 marks a failed lookup, because it is kept when NameNotFoundException is caught.
        int version = -1;
        PackageManager packageManager = appContext.getPackageManager();
        PackageInfo pi = null;
        try {
            pi = packageManager.getPackageInfo(appContext.getApplicationContext().getPackageName(), 0);
            version = pi.versionCode;
        } catch (NameNotFoundException e) {
        }
        return version;
    }
    
    /**
     * 获取app本地版本名称
     * 
     * @return app本地版本名称
     */
    public static String getVersionName(AppContextProvider appContext) {
        if (appContext == null) {
            throw new IllegalArgumentException();
        }
        
        // The empty string remains when the lookup throws NameNotFoundException. Otherwise the
        // package's versionName is returned as it is.
        String version = "";
        PackageManager packageManager = appContext.getPackageManager();
        PackageInfo pi = null;
        try {
            pi = packageManager.getPackageInfo(appContext.getApplicationContext().getPackageName(), 0);
            version = pi.versionName;
        } catch (NameNotFoundException e) {
        }
        return version;
    }
    
    /**
     * 检查是否有app将会截获intent.
     * 
     * @return true有app将会hold该intent, 否则false
     */
    public static boolean isIntentAvailable(AppContextProvider appContext, Intent intent) {
        if (appContext == null) {
            throw new IllegalArgumentException();
        }
        final PackageManager mgr = appContext.getPackageManager();
        // MATCH_DEFAULT_ONLY limits the query to activities that accept the default category, and
        // any single match makes the result true.
        List list = mgr.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }
    
    /**
     * 检查是否有app将会截获name指定的action intent.
     * 
     * @return true有app将会hold该action的intent, 否则false
     */
    public static boolean isIntentAvailable(AppContextProvider appContext, String action) {
        if (appContext == null) {
            throw new IllegalArgumentException();
        }
        // Wraps the action in a bare Intent with no data or category and reuses the Intent
        // overload.
        return isIntentAvailable(appContext, new Intent(action));
    }
    
    /**
     * 判断手机是否拥有指定的应用包名
     * @param packageName 手机中应用对应的包名
     * @return true有app对应的包名，否则false
     */
    public static boolean isPackageAvilible(AppContextProvider appContext, String packageName) {
        if (appContext == null) {
            throw new IllegalArgumentException();
        }
        final PackageManager packageManager = appContext.getPackageManager();//获取packagemanager
        // Scans the installed packages for an exact, case-sensitive name match and stops at the
        // first hit. A null list gives false.
        List pinfo = packageManager.getInstalledPackages(0);//获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = ((PackageInfo) pinfo.get(i)).packageName;
                if (packageName.equals(pn)) {
                    return true;
                }
            }
        }
        return false;
    }
}
