/*
 * Gates each web request by its in-app path. Public paths pass straight through, /system/ pages
 * need an admin user in the session, and mobile clients must send a username and password that are
 * checked against the stored member on every request. Other clients need any user in the session.
 * doFilter builds the path with fetchRequestPath, tests it by substring, and then either continues
 * the chain, redirects to the login page using fetchBasePath, or writes a failed RespResult as
 * JSON. The session attribute "USER", read as a UserClient, is the only state shared across
 * requests.
 */
package com.dalrezo.filter;

import com.alibaba.fastjson.JSONObject;
import com.dalrezo.comm.Constaints;
import com.dalrezo.comm.RespResult;
import com.dalrezo.comm.UserClient;
import com.dalrezo.mem.build.Member;
import com.dalrezo.mem.service.MemberService;
import com.dalrezo.rabbit.utils.CheckMobile;
import com.dalrezo.rabbit.utils.DecriptUtils;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.springframework.web.context.WebApplicationContext;

public class AuthenFilter implements Filter{

	/**登录用户名*/
	public static final String  UNAME = "uname";
	/**登录密码*/
	public static final String  PWD   = "pwd";

	@Override
	public void destroy() {
		
	}

	@Override
	public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)
			throws IOException, ServletException {
		
		HttpServletRequest httpRequest = (HttpServletRequest)request;
		HttpServletResponse httpResponse = (HttpServletResponse)response;
		// CORS headers are set before any branch, so redirects and JSON error replies carry them
		// too.
		httpResponse.setHeader("Access-Control-Allow-Origin", "*");
		httpResponse.setHeader("Access-Control-Allow-Credentials", "true");
		httpResponse.setHeader("Access-Control-Allow-Headers", "X-Requested-With,Content-Type");
		httpResponse.setHeader("Access-Control-Allow-Methods", "POST, GET, OPTIONS, DELETE, PUT");
		String _url = fetchRequestPath(httpRequest);
		// Matching is by substring anywhere in the path, so both "/member/login.do" and
		// "/open/list.do" skip every check below.
		if(_url.contains("login") || _url.contains("regist") || _url.contains("forgetpwd") || _url.contains("/captcha")
				|| _url.contains("updatepwd") ||  _url.contains("/api/") || _url.contains("/open/")){
			chain.doFilter(request, response);
		}else{
			if(_url.contains("/system/")){
				// getSession() creates a session if none exists, so a first-time visitor just gets
				// an empty session and is redirected.
				if(httpRequest.getSession().getAttribute("USER")==null){
					String basePath = fetchBasePath(httpRequest);
					
					httpResponse.sendRedirect(basePath+"system/login.shtml");
				}else{
                    UserClient user = (UserClient) httpRequest.getSession().getAttribute("USER");
				    // A logged-in user whose type is not USER_ADMIN is sent to the same login page
				    // as a visitor with no session.
				    if(Constaints.USER_ADMIN.equals(user.getUtype())){
						chain.doFilter(request, response);
					}else{
						String basePath = fetchBasePath(httpRequest);
						httpResponse.sendRedirect(basePath+"system/login.shtml");
					}
				}
			}else{
				// Mobile requests are authenticated from the uname and pwd parameters instead of
				// the session.
				boolean mobile =CheckMobile.check(httpRequest);
				if(mobile){
					

					String uname = request.getParameter(UNAME);
					String pwd = request.getParameter(PWD);
					if(StringUtils.isEmpty(uname) || StringUtils.isEmpty(pwd)) {
						RespResult result = new RespResult();
						result.setCode(Constaints.FAILED);
						result.setMsg("缺失必要请求参数");
						httpResponse.getWriter().write(JSONObject.toJSON(result).toString());
						// Returning here ends the request without calling the chain.
						return;
					}
					ServletContext servletContext = httpRequest.getSession().getServletContext();
					// The filter has no injected fields, so it looks up the Spring root context
					// and the member service on every mobile request.
					WebApplicationContext context = (WebApplicationContext)servletContext.getAttribute(WebApplicationContext.ROOT_WEB_APPLICATION_CONTEXT_ATTRIBUTE);
					MemberService memberService = (MemberService)context.getBean("memberServiceImpl");
					Member member = memberService.findByUname(uname);
					// An unknown user and a user whose status equals STATUS_ZERO get the same
					// failure message.
					if(member==null || (member!=null && Constaints.STATUS_ZERO.equals(member.getStatus()))){
						RespResult result = new RespResult();
						result.setCode(Constaints.FAILED);
						result.setMsg("当前用户不可用");
						httpResponse.getWriter().write(JSONObject.toJSON(result).toString());
						return;
					}
					// The stored password is compared as the SHA1 form of the supplied one.
					pwd = DecriptUtils.SHA1(pwd);
					if(pwd.equals(member.getPwd())){
						chain.doFilter(request, response);
					}else{
						RespResult result = new RespResult();
						result.setCode(Constaints.FAILED);
						result.setMsg("账户信息变更，请重新登陆");
						httpResponse.getWriter().write(JSONObject.toJSON(result).toString());
					}
					
					
				}else{
				  if(httpRequest.getSession().getAttribute("USER")==null){
					String basePath = fetchBasePath(httpRequest);
					httpResponse.sendRedirect(basePath+"system/login.shtml");
				  }else{
					chain.doFilter(request, response);
				  }
				}
				
			}
		}
		
	}
	
	/**
	 * 获取应用内的请求路径（已解码、已规范化且不含路径参数）
	 */
	private String fetchRequestPath(HttpServletRequest httpRequest){
		String servletPath = httpRequest.getServletPath();
		String pathInfo = httpRequest.getPathInfo();
		// Builds the path without the context path or query string, with a null part counted as
		// empty. For example, servlet path "/system/index.shtml" with no path info gives
		// "/system/index.shtml".
		return (servletPath == null ? "" : servletPath) + (pathInfo == null ? "" : pathInfo);
	}

	/**
	 * 获取请求的基础路径
	 */
	private String fetchBasePath(HttpServletRequest httpRequest){
		String path = httpRequest.getContextPath();
		return httpRequest.getScheme()+"://"+httpRequest.getServerName()+":"+httpRequest.getServerPort()+path+"/";
	}

	@Override
	public void init(FilterConfig fConfig) throws ServletException {
		
	}

}
