/*
 * Checks the request guards. Anonymous admin pages redirect to login, and mobile calls are checked
 * against the member's stored password and status. An open password-reset call is refused when
 * repeated, until RunningReportWork.work() clears the request limits. Members are inserted
 * directly with a phone-like name so the reset call can find them.
 */
package com.dalrezo;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import com.dalrezo.mem.build.Member;
import com.dalrezo.mem.service.MemberService;
import com.dalrezo.quartz.RunningReportWork;
import com.dalrezo.rabbit.utils.DecriptUtils;
import com.fasterxml.jackson.databind.JsonNode;

/** AuthInterceptor and AuthenFilter, and the scheduled clearing of the request limits */
public class GuardTest extends WebTestBase {

	@Autowired
	MemberService memberService;
	@Autowired
	RunningReportWork work;

	private String member() {
		Member m = new Member();
		// "139" plus nanoTime modulo 10^8: 123456789012345 gives "13989012345". The same value is
		// set as the phone.
		m.setUname("139" + (System.nanoTime() % 100000000L));
		m.setPhone(m.getUname());
		m.setPwd(DecriptUtils.SHA1("secret1"));
		m.setStatus("1");
		memberService.insert(m);
		return m.getUname();
	}

	@Test
	public void anonymousCallsGoToLogin() throws Exception {
		assertEquals("http://localhost:80/system/login.shtml",
				mvc.perform(get("/user/list.shtml")).andReturn().getResponse().getRedirectedUrl());
		assertEquals("http://localhost:80/system/login.shtml",
				mvc.perform(get("/system/role/list.shtml")).andReturn().getResponse().getRedirectedUrl());
	}

	@Test
	public void mobileCallsNeedTheMembersPassword() throws Exception {
		String uname = member();
		JsonNode r = call(mobile(get("/user/memlist.shtml"), uname, "wrong"));
		assertEquals("账户信息变更，请重新登陆", r.get("msg").asText());
		assertEquals(200, mvc.perform(mobile(get("/member/findOne.shtml").param("hostId", "1"), uname, "secret1"))
				.andReturn().getResponse().getStatus());
		assertEquals("当前用户不可用", call(mobile(get("/member/findOne.shtml"), "nobody", "x")).get("msg").asText());
	}

	@Test
	public void openCallIsLimitedUntilTheScheduledClean() throws Exception {
		String phone = member();
		// Clears limits left by earlier calls before the first reset call.
		work.work();
		assertEquals("01", call(get("/flow/resetpwd.shtml").param("phone", phone)).get("code").asText());
		assertEquals("请求过于频繁 请等待", call(get("/flow/resetpwd.shtml").param("phone", phone)).get("msg").asText());
		work.work();
		assertEquals("01", call(get("/flow/resetpwd.shtml").param("phone", phone)).get("code").asText());
		// Clears the limit again so later tests calling the same endpoint for this phone are not
		// refused.
		work.work();
	}
}
