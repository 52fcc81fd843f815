package com.dalrezo.rabbit.utils;

/**
 * 通用字符串处理
 */
public class Common {

	/** 去掉首尾的逗号："3,5," → "3,5" */
	public static String trimComma(String str) {
		// Gives null back for null, and turns ",," into an empty string.
		return str == null ? null : str.replaceAll("^,+|,+$", "");
	}
}
