/*
 * Picks the client IP from the proxy headers, checked in order, and falls back to the socket
 * address.
 */
package com.dalrezo.rabbit.utils;

import javax.servlet.http.HttpServletRequest;

/**
 * 获取客户端真实IP
 */
public class NetworkUtil {

	public static String getIpAddress(HttpServletRequest request) {
		String[] headers = { "X-Forwarded-For", "Proxy-Client-IP", "WL-Proxy-Client-IP", "HTTP_CLIENT_IP", "X-Real-IP" };
		for (String header : headers) {
			String ip = request.getHeader(header);
			if (ip != null && ip.length() > 0 && !"unknown".equalsIgnoreCase(ip)) {
				return ip.split(",")[0].trim();
			}
		}
		return request.getRemoteAddr();
	}
}
