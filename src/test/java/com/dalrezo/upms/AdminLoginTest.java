/*
 * Logs an admin in through the captcha-checked login endpoint, then checks the resulting session,
 * the index page and the refusal messages.
 */
package com.dalrezo.upms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.MvcResult;

import com.dalrezo.WebTestBase;
import com.dalrezo.rabbit.utils.DecriptUtils;
import com.dalrezo.upms.build.Admin;
import com.dalrezo.upms.service.AdminService;
import com.fasterxml.jackson.databind.JsonNode;

public class AdminLoginTest extends WebTestBase {

	@Autowired
	AdminService adminService;

	/**
	 * Posts uname, pwd and code as JSON on the given session, which must already hold the expected
	 * captcha.
	 */
	private JsonNode login(MockHttpSession session, String uname, String pwd, String code) throws Exception {
		Map<String, String> body = new HashMap<String, String>();
		body.put("uname", uname);
		body.put("pwd", pwd);
		body.put("code", code);
		return call(postJson("/user/loginSubmit.shtml", body).session(session));
	}

	@Test
	public void adminLogsInWithCaptchaAndSeesMenu() throws Exception {
		MockHttpSession session = new MockHttpSession();
		session.setAttribute("KAPTCHA_SESSION_KEY", "AbCd1");
		// The session stores "AbCd1" and "abcd1" is accepted, so the captcha check ignores case.
		JsonNode r = login(session, "admin", "admin123", "abcd1");
		assertEquals("01", r.get("code").asText());
		// The returned admin has its pwd emptied.
		assertEquals("", r.get("content").get("pwd").asText());
		MvcResult page = mvc.perform(get("/system/index.shtml").session(session)).andReturn();
		// The same session now opens the index view, whose HTML includes the user-list link and
		// the system menu.
		assertEquals("system/index", page.getModelAndView().getViewName());
		String html = page.getResponse().getContentAsString();
		assertTrue(html, html.contains("/user/list.shtml") && html.contains("系统管理"));
	}

	@Test
	public void wrongCaptchaPasswordOrLockedAccountAreRefused() throws Exception {
		MockHttpSession session = new MockHttpSession();
		session.setAttribute("KAPTCHA_SESSION_KEY", "xyz12");
		assertEquals("验证码错误", login(session, "admin", "admin123", "xyz13").get("msg").asText());
		// The captcha is stored again before each new try. The third attempt reuses it without
		// resetting and is refused, so a submission invalidates the captcha even after a wrong
		// password.
		session.setAttribute("KAPTCHA_SESSION_KEY", "xyz12");
		assertEquals("用户密码错误！", login(session, "admin", "admin124", "xyz12").get("msg").asText());
		assertEquals("验证码错误", login(session, "admin", "admin123", "xyz12").get("msg").asText());
		session.setAttribute("KAPTCHA_SESSION_KEY", "xyz12");
		Admin locked = new Admin();
		locked.setUname("locked" + System.nanoTime());
		locked.setPwd(DecriptUtils.SHA1("admin123"));
		locked.setStatus("0");
		adminService.insert(locked);
		assertEquals("账户锁定！", login(session, locked.getUname(), "admin123", "xyz12").get("msg").asText());
		// A locked admin with the right password and captcha gets the lock message, and no USER is
		// placed in the session.
		assertEquals(null, session.getAttribute("USER"));
	}
}
