/*
 * Flags a request as mobile when its User-Agent matches any known mobile keyword.
 */
package com.dalrezo.rabbit.utils;

import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;

/**
 * 判断请求是否来自移动端
 */
public class CheckMobile {

	private static final Pattern MOBILE = Pattern.compile("android|iphone|ipad|ipod|mobile|windows phone|blackberry|opera mini", Pattern.CASE_INSENSITIVE);

	public static boolean check(HttpServletRequest request) {
		String agent = request.getHeader("User-Agent");
		// Gives false when the header is missing; find matches the keyword anywhere in the string,
		// ignoring case.
		return agent != null && MOBILE.matcher(agent).find();
	}
}
