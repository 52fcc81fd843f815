/*
 * Base for controllers: reads parameters of the request bound to the current thread and keeps one
 * PageView field per controller instance.
 */
package com.dalrezo.comm;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

import com.dalrezo.plugin.PageView;

/**
 * 控制器基类
 */
public class BaseControl {

	protected PageView pageView;

	/**
	 * Throws IllegalStateException when called outside a request-handling thread.
	 */
	protected HttpServletRequest getRequest() {
		return ((ServletRequestAttributes) RequestContextHolder.currentRequestAttributes()).getRequest();
	}

	public String getPara(String key) {
		// Gives null when the request has no parameter of that name.
		return getRequest().getParameter(key);
	}

	public String[] getParaValues(String key) {
		return getRequest().getParameterValues(key);
	}

	/** 清除本控制器保留的分页数据 */
	public void clean() {
		pageView = null;
	}

	public String getRemoteHost(HttpServletRequest request) {
		return request.getRemoteAddr();
	}
}
