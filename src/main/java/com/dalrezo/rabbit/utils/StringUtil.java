/*
 * Small helpers: a millisecond timestamp string, filename splitting at the last dot or underscore,
 * and the real disk path of the web app's upload folder.
 */
package com.dalrezo.rabbit.utils;

import com.alibaba.druid.util.StringUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;

public class StringUtil {
	/**
	 * 时间戳格式
	 */
	public static final String dtLong = "yyyyMMddHHmmssSSS";
	
	public static String getTimeString(){
		Date date = new Date();
		// Yields 17 digits, e.g. 20151112104035123.
		DateFormat df = new SimpleDateFormat(dtLong);
		return df.format(date);
	}
	
	/**
	 * 获取文件的扩展名
	 * 
	 * @param filename
	 * @return
	 */
	public static String getExtensionName(String filename) {
		if (!StringUtils.isEmpty(filename)) {
			int dot = filename.lastIndexOf('.');
			// Only a dot with text after it counts: "a.txt" gives "txt", while "abc" or "a." is
			// returned whole.
			if ((dot > -1) && (dot < (filename.length() - 1))) {
				return filename.substring(dot + 1);
			}
		}
		return filename;
	}
	/**
	 * 文件名称去除扩展名
	 * 
	 * @param filename
	 * @return
	 */
	public static String getFileNameNoExt(String filename) {
		if (!StringUtils.isEmpty(filename)) {
			int dot = filename.lastIndexOf("_");
			// An underscore at index 0 or 1, or no underscore, falls back to the last dot.
			// "photo_123.jpg" gives "photo", while "a_b.png" gives "a_b".
			if (dot<=1) {
				dot = filename.lastIndexOf('.');
			}
			if ((dot > -1) && (dot < (filename.length() - 1))) {
				return filename.substring(0, dot);
			}
		}
		return filename;
	}
	
	public static String fetchFileStorePath(HttpServletRequest request) {
		// Resolves through the session's servlet context, so the call creates a session if none
		// exists.
		return request.getSession().getServletContext().getRealPath("/upload");
	}
	public static void main(String[] args) {
		System.out.println(getTimeString());
	}
}
