/*
 * Tests merchant accounts and pay types through the admin endpoints. A merchant registered by the
 * admin can log in as a member from a mobile agent, read its shop and be locked. Pay types are
 * created, renamed and listed. Names come from nanoTime, so reruns do not collide with earlier
 * rows.
 */
package com.velverel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

import com.dalrezo.WebTestBase;
import com.fasterxml.jackson.databind.JsonNode;

public class MerchantTest extends WebTestBase {

	@Test
	public void merchantRegistersLogsInAsMemberAndIsLocked() throws Exception {
		MockHttpSession admin = admin();
		String uname = "shop" + System.nanoTime();
		Map<String, String> m = new HashMap<String, String>();
		// Fills each profile field with its own name plus the last six digits of uname, so the
		// values are unique per run yet traceable to their field.
		for (String f : "name,degree,info,link,payType,payAcct,payPwd".split(",")) {
			m.put(f, f + uname.substring(uname.length() - 6));
		}
		m.put("uname", uname);
		m.put("phone", "9" + uname);
		m.put("email", uname + "@mail.example");
		// Without pwd the create is refused as incomplete; adding pwd makes it succeed, and a
		// second create with the same data is refused as an existing user.
		assertEquals("商户信息不完善", call(postJson("/ebus/merchant/create.shtml", m).session(admin)).get("msg").asText());
		m.put("pwd", "secret1");
		assertEquals("01", call(postJson("/ebus/merchant/create.shtml", m).session(admin)).get("code").asText());
		assertEquals("当前用户已经注册", call(postJson("/ebus/merchant/create.shtml", m).session(admin)).get("msg").asText());

		Map<String, String> login = new HashMap<String, String>();
		login.put("uname", uname);
		login.put("pwd", "secret1");
		// Login goes through the member endpoint with the mobile User-Agent. The account reports
		// utype 2, and its hostId serves as the merchId below.
		JsonNode mem = call(postJson("/member/loginSubmit.shtml", login).header("User-Agent", MOBILE));
		assertEquals("01", mem.get("code").asText());
		assertEquals("2", mem.get("content").get("utype").asText());
		String merchId = mem.get("content").get("hostId").asText();

		JsonNode merch = call(mobile(get("/ebus/merchant/fetch.shtml"), uname, "secret1").param("merchId", merchId)).get("content");
		assertEquals(m.get("name"), merch.get("name").asText());
		assertEquals("1", merch.get("status").asText());
		// Locking by id flips status from 1 to 0. A merchId with no shop (-5) returns a message
		// instead of content.
		call(get("/ebus/merchant/lock.shtml").param("ids", merchId).session(admin));
		assertEquals("0", call(get("/ebus/merchant/fetch.shtml").param("merchId", merchId).session(admin)).get("content").get("status").asText());
		assertEquals(1, call(post("/ebus/merchant/find.shtml").param("kw", m.get("name")).session(admin)).get("rowCount").asInt());
		assertEquals("还未开通任何店铺", call(get("/ebus/merchant/fetch.shtml").param("merchId", "-5").session(admin)).get("msg").asText());
	}

	@Test
	public void payTypesCreatedEditedAndListed() throws Exception {
		MockHttpSession admin = admin();
		String sign = "pay" + System.nanoTime();
		Map<String, Object> p = new HashMap<String, Object>();
		p.put("name", "微信");
		p.put("sign", sign);
		assertEquals("请求参数缺失", call(postJson("/paytype/create.shtml", p).session(admin)).get("msg").asText());
		p.put("icon", "/i/wx.png");
		assertEquals("01", call(postJson("/paytype/create.shtml", p).session(admin)).get("code").asText());
		JsonNode found = null;
		// The loop keeps the last record whose sign matches this run's sign; the rename is then
		// saved by that record's payId.
		for (JsonNode t : call(post("/paytype/find.shtml").session(admin)).get("records")) {
			found = sign.equals(t.get("sign").asText()) ? t : found;
		}
		p.put("payId", found.get("payId").asLong());
		p.put("name", "微信支付");
		call(postJson("/paytype/save.shtml", p).session(admin));
		JsonNode list = call(post("/paytype/find.shtml").session(admin));
		assertTrue(list.toString().contains("微信支付"));
		// rowCount equal to the number of records means find returned every pay type in one page.
		assertEquals(list.get("records").size(), list.get("rowCount").asInt());
	}
}
