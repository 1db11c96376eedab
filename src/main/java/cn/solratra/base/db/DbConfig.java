package cn.solratra.base.db;

import android.database.sqlite.SQLiteDatabase;

import cn.solratra.base.util.StringUtils;

import java.util.HashMap;

/**
 * DB的配置.
 *
 */
public final class DbConfig {
	/** 数据库名称 */
	private String name = "";
	/** 数据库版本 */
	private int version = 1;
	/** 创建表用的SQL */
	private HashMap options = new HashMap();
	/** 一般为null */
	private SQLiteDatabase.CursorFactory factory;
	
	/**
	 * 构造的时候,请传入数据库名称.
	 *
	 * @param dbName 数据库名称
	 */
	public DbConfig(String dbName) {
		if(StringUtils.isEmpty(dbName)) {
			throw new IllegalArgumentException();
		}
		this.name = dbName;
		this.factory = null;
		this.version = 1;
	}
	
	/**
	 * Get {@link #name}.
	 *
	 * @return name  String
	 */
	public final String getName() {
		return this.name;
	}

	
	/**
	 * 设置创建表用的SQL.
	 *
	 * @param table String
	 * @param sql	String
	 */
	public final void setOption(String table, String sql) {
		if(StringUtils.isEmpty(table) || StringUtils.isEmpty(sql)) {
			throw new IllegalArgumentException();
		}
		this.options.put(table, sql);
	}
	
	/**
	 * Get {@link #version}.
	 *
	 * @return version  int
	 */
	public final int getVersion() {
		return this.version;
	}


	/**
	 * Get {@link #options}.
	 *
	 * @return options  HashMap
	 */
	public final HashMap getOptions() {
		return this.options;
	}


	/**
	 * Get {@link #factory}.
	 *
	 * @return factory  SQLiteDatabase.CursorFactory
	 */
	public final SQLiteDatabase.CursorFactory getFactory() {
		return this.factory;
	}
	
}
