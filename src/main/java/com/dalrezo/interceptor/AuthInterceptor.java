/*
 * Guards .shtml requests before any controller runs. Paths holding certain words pass freely, and
 * handlers marked @RequestLimit are throttled per client IP. Handlers marked open pass, while
 * mobile clients must send uname and pwd matching an active member. Everyone else needs an admin
 * UserClient in the session or is redirected to the login page. Refusals that are not redirects
 * are written as a JSON RespResult with code "00".
 */
package com.dalrezo.interceptor;

import com.alibaba.fastjson.JSONObject;
import com.dalrezo.annotion.OpenServlet;
import com.dalrezo.annotion.RequestLimit;
import com.dalrezo.comm.CacheHashMap;
import com.dalrezo.comm.Constaints;
import com.dalrezo.comm.RespResult;
import com.dalrezo.comm.UserClient;
import com.dalrezo.mem.build.Member;
import com.dalrezo.mem.service.MemberService;
import com.dalrezo.rabbit.utils.CheckMobile;
import com.dalrezo.rabbit.utils.DecriptUtils;
import com.dalrezo.rabbit.utils.NetworkUtil;

import java.io.IOException;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.method.HandlerMethod;
import org.springframework.web.servlet.handler.HandlerInterceptorAdapter;
import org.springframework.web.util.UrlPathHelper;

/**
 * Only preHandle is overridden: returning true lets the handler run, and false means the response
 * has already been written or redirected.
 */
public class AuthInterceptor extends HandlerInterceptorAdapter{
	
	/**
	 * Request parameter names under which a mobile client sends its credentials on every request.
	 */
	public static final String UNAME="uname";
	public static final String PWD="pwd";

	public boolean preHandle(HttpServletRequest request, HttpServletResponse response,  
            Object handler) throws Exception {
		
		String _url=new UrlPathHelper().getLookupPathForRequest(request); //已解码且不含路径参数
		if(!_url.contains(".shtml")){ //不拦截
			return true;
		}
		
		// These are plain substring tests, so any path containing one of these words anywhere
		// skips every check below, the rate limit included.
		if(_url.contains("login")||_url.contains("regist")||_url.contains("forgetpwd")||_url.contains("/captcha")||_url.contains("updatepwd")||_url.contains("/api/")||_url.contains("/open/")){
			return true; //不拦截
		}
		
		if (handler.getClass().isAssignableFrom(HandlerMethod.class)) {  
            // Throttling runs before the OpenServlet check, so open handlers are still limited.
            RequestLimit requestLimit = ((HandlerMethod) handler).getMethodAnnotation(RequestLimit.class);  
            if (requestLimit != null) {  
                //判断相同请求是否在规定时间内多次请求接口  
                String ip = NetworkUtil.getIpAddress(request);  
                // Counters are keyed by IP alone, so all @RequestLimit handlers share one count
                // and one window per client.
                Map<String, Integer> limitMap=CacheHashMap.getLimitMap();
                Map<String, Long> timeMap=CacheHashMap.getTimeMap();
                if (limitMap.containsKey(ip)) {  
                    int count = limitMap.get(ip);  
                    //ip在集合内并小于访问阈值，则访问次数+1  
                    if (count < requestLimit.count()) {  
                    	limitMap.put(ip, count+1);  
                    } else {  
                        //如果超过单位时间内访问的最大数，则判断距离第一次访问的时间是否小于等于时间限制范围内  
                        long _time=System.currentTimeMillis()-timeMap.get(ip);  
                        if (_time <= requestLimit.time()) {  //如果在规定时间内，不进行访问  
                        	responeWrite(response, "请求过于频繁 请等待");
                            return false;  
                        }  
                        //否则进行重新计数  
                        limitMap.put(ip, 1);  
                        timeMap.put(ip, System.currentTimeMillis());  
                    }  
                } else {  
                	limitMap.put(ip, 1);  
                	timeMap.put(ip, System.currentTimeMillis());  
                }  
            }  
        }
		boolean annon_null=false;  
		if (handler.getClass().isAssignableFrom(HandlerMethod.class)) {  
            OpenServlet servlet = ((HandlerMethod) handler).getMethodAnnotation(OpenServlet.class);  
	        // An OpenServlet whose open() is false does not exempt the handler.
	        if(servlet!=null&&servlet.open()){
	        	return true; //不拦截
	        }
	        annon_null=true;
        }
		// Mobile requests are checked from parameters on each call, never from the session.
		boolean mobile=CheckMobile.check(request);
		if(mobile){
			String uname=request.getParameter(UNAME);
			String pwd=request.getParameter(PWD);
			if(StringUtils.isEmpty(uname) || StringUtils.isEmpty(pwd)){
				responeWrite(response, "无权访问，请登录");
				return false;
			}else{
				ServletContext servletContext = request.getSession().getServletContext();
				WebApplicationContext context = (WebApplicationContext) servletContext.getAttribute(WebApplicationContext.ROOT_WEB_APPLICATION_CONTEXT_ATTRIBUTE);
				// MemberService is fetched by bean name from the root web application context
				// rather than injected into this class.
				MemberService memberService =(MemberService)context.getBean("memberServiceImpl");
				
				Member member=memberService.findByUname(uname);
				// A missing member, or one whose status equals STATUS_ZERO, is refused.
				if(member==null || ( member!=null && Constaints.STATUS_ZERO.equals(member.getStatus())) ){
					responeWrite(response, "当前用户不可用");
					return false;
				}else{
					// The stored pwd must be in the same DecriptUtils.SHA1 form for the comparison
					// to pass.
					pwd=DecriptUtils.SHA1(pwd);
					if(pwd.equals(member.getPwd())){
						return true;
					}else{
						responeWrite(response, "账户信息变更，请重新登陆");
						return false;
					}
				}
			}
		}else if(mobile &&  !annon_null && !_url.contains("/system/")){ //移动端不可登录系统管理,没有定义OpenServlet的默认不显示系统管理
			responeWrite(response, "无访问权限");
			return false;
		}
		// Non-mobile requests need a UserClient under session key USER whose utype equals
		// USER_ADMIN; any other user type is redirected just like an absent one.
		if(request.getSession().getAttribute("USER")==null){
			String basePath=fetchBasePath(request);
			response.sendRedirect(basePath+"system/login.shtml");  
            return false;  
		}else{
			UserClient user=(UserClient)request.getSession().getAttribute("USER");
			if(Constaints.USER_ADMIN.equals(user.getUtype())){
				return true;
			}else{
				String basePath=fetchBasePath(request);
				response.sendRedirect(basePath+"system/login.shtml");  
				return false;  
			}
		}
	}
	
	/**
	 * Joins scheme, server name, port and context path with a trailing slash; the port is always
	 * written, so port 80 still yields ":80".
	 */
	private String fetchBasePath(HttpServletRequest httpRequest){
		String path = httpRequest.getContextPath();  
		return httpRequest.getScheme()+"://"+httpRequest.getServerName()+":"+httpRequest.getServerPort()+path+"/";
	}
	
	/**
	 * Writes only the body and leaves the HTTP status unchanged, so callers see the refusal
	 * through code "00" and msg.
	 */
	private void responeWrite(HttpServletResponse response,String msg) throws IOException{
		RespResult result=new RespResult();
		result.setCode("00");
		result.setMsg(msg);
		response.getWriter().write(JSONObject.toJSON(result).toString());
	}
	
	public static void main(String[] args) {
		
		
		System.out.println(System.currentTimeMillis());
		
	}
}
