/*
 * Runs the admin-user endpoints as admin. The first test creates a user with two roles, finds it
 * by keyword and checks the role selection. It then saves a new name and a single role and reads
 * both back through page models. Another test checks refusals for an empty password, an existing
 * user name and an empty save. The third walks a password change through wrong, right and stale
 * old passwords.
 */
package com.dalrezo.upms;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import com.dalrezo.WebTestBase;
import com.dalrezo.upms.build.Admin;
import com.fasterxml.jackson.databind.JsonNode;

public class UserControlTest extends WebTestBase {

	private final String sfx = Long.toString(System.nanoTime(), 36);

	/**
	 * The email is derived from the user name, so a later read can check it was kept.
	 */
	private Map<String, Object> user(String uname, String pwd) {
		Map<String, Object> u = new HashMap<String, Object>();
		u.put("uname", uname);
		u.put("pwd", pwd);
		u.put("email", uname + "@mail.example");
		u.put("phone", "139");
		return u;
	}

	private JsonNode send(String url, Object body) throws Exception {
		return call(postJson(url, body).session(admin()));
	}

	/**
	 * Sends a GET with one parameter in an admin session and returns one named model attribute,
	 * the data the page would render.
	 */
	private Object model(String url, String param, Object value, String attr) throws Exception {
		return mvc.perform(get(url).param(param, value.toString()).session(admin())).andReturn().getModelAndView().getModel().get(attr);
	}

	@Test
	public void createWithTwoRolesFindAndEdit() throws Exception {
		Map<String, Object> u = user("u" + sfx, "p1");
		// Role ids travel as one comma-separated string, and selRole's "txtRoleSelect" returns the
		// same "1,2".
		u.put("roleIds", "1,2");
		JsonNode r = send("/user/create.shtml", u);
		assertEquals("01", r.get("code").asText());
		// The create reply carries the new admin's id in recordId.
		long id = r.get("recordId").asLong();
		JsonNode page = call(post("/user/find.shtml").param("kw", "u" + sfx).session(admin()));
		assertEquals(1, page.get("rowCount").asInt());
		assertEquals(id, page.get("records").get(0).get("adminId").asLong());
		assertEquals("1,2", model("/system/role/selRole.shtml", "userId", id, "txtRoleSelect"));

		Map<String, Object> edit = new HashMap<String, Object>();
		edit.put("adminId", id);
		edit.put("name", "N" + sfx);
		// Saving roleIds "2" replaces the role set, so selRole later shows only "2". The email is
		// not in this body and is still read back unchanged.
		edit.put("roleIds", "2");
		assertEquals("01", send("/user/save.shtml", edit).get("code").asText());
		Admin a = (Admin) model("/user/editUI.shtml", "hostId", id, "user");
		assertEquals("N" + sfx, a.getName());
		assertEquals("u" + sfx + "@mail.example", a.getEmail());
		assertEquals("2", model("/system/role/selRole.shtml", "userId", id, "txtRoleSelect"));
	}

	@Test
	public void createAndSaveRejectMissingFieldsAndDuplicates() throws Exception {
		Map<String, Object> u = user("v" + sfx, "");
		// An empty password makes the create fail with code "00".
		assertEquals("00", send("/user/create.shtml", u).get("code").asText());
		// "admin" already exists in the seeded data, so creating it again gets the
		// duplicate-account message.
		JsonNode r = send("/user/create.shtml", user("admin", "x"));
		assertEquals("当前账户已经存在", r.get("msg").asText());
		// An empty save body is refused.
		assertEquals("00", send("/user/save.shtml", new HashMap<String, Object>()).get("code").asText());
	}

	@Test
	public void passwordChangeChecksOldPassword() throws Exception {
		send("/user/create.shtml", user("w" + sfx, "old1"));
		Map<String, Object> p = new HashMap<String, Object>();
		p.put("uname", "w" + sfx);
		p.put("pwd", "bad");
		p.put("npwd", "new1");
		assertEquals("修改失败，原密码不正确！", send("/user/pwd.shtml", p).get("msg").asText());
		p.put("pwd", "old1");
		// The first request changes old1 to new1. Sending it again fails because old1 no longer
		// matches. With pwd set to new1 it then succeeds.
		assertEquals("01", send("/user/pwd.shtml", p).get("code").asText());
		assertEquals("00", send("/user/pwd.shtml", p).get("code").asText());
		p.put("pwd", "new1");
		assertEquals("01", send("/user/pwd.shtml", p).get("code").asText());
	}
}
