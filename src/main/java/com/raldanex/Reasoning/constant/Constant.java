/*
 * Holds app-wide constants: the debug switch, the SQLite database name and version, the store
 * link, and the key names for extras passed with an intent.
 */
package com.raldanex.Reasoning.constant;

/**
 * 定数を定義
 */
public class Constant {

	//デバッグモード
	public static final boolean isDebug = true;
	//DB名
	public static final String DATABASE_NAME = "suiri.db";
	//DBバージョン
	public static final int DATABASE_VERSION = 1;

	public static final String GOOGLE_PLAY_URL = "market://details?id=com.raldanex.Reasoning";

	// intentに付随するデータの名前用文字列
	public static final String ARG_START = "ARG_START";
	public static final String ARG_END = "ARG_END";
	public static final String ARG_STAGE = "ARG_STAGE";
	public static final String ARG_FILE = "ARG_FILE";
	public static final String ARG_ANSWER = "ARG_ANSWER";

}
