/*
 * Drives the role admin endpoints through MockMvc with an admin session. One test creates a role,
 * renames it, grants and revokes resources and deletes it. The other checks that incomplete create
 * and save bodies are refused. A base-36 nanoTime suffix keeps names unique, and find() searches
 * by that suffix, so each run sees only its own role.
 */
package com.dalrezo.upms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import com.dalrezo.WebTestBase;
import com.dalrezo.upms.build.Role;
import com.fasterxml.jackson.databind.JsonNode;

public class RoleControlTest extends WebTestBase {

	/**
	 * JUnit 4 builds a new instance for each test method, so each test gets its own suffix.
	 */
	private final String sfx = Long.toString(System.nanoTime(), 36);

	private Map<String, Object> role(long id, String name, String sign) {
		Map<String, Object> r = new HashMap<String, Object>();
		r.put("roleId", id);
		r.put("roleName", name);
		r.put("roleSign", sign);
		return r;
	}

	private String code(String url, Object body) throws Exception {
		return call(postJson(url, body).session(admin())).get("code").asText();
	}

	private JsonNode find() throws Exception {
		return call(post("/system/role/find.shtml").param("kw", "r" + sfx).session(admin()));
	}

	/**
	 * Joins every node's id with a trailing comma, so ids 4 and 5 give "4,5," and an empty list
	 * gives an empty string, which is the form the assertions compare against.
	 */
	private String ids(JsonNode list) {
		String s = "";
		for (JsonNode n : list) {
			s += n.get("id").asText() + ",";
		}
		return s;
	}

	@Test
	public void editRoleAndGrantResources() throws Exception {
		assertEquals("01", code("/system/role/create.shtml", role(0, "R" + sfx, "r" + sfx)));
		// The search by sign returns the new role as its first record, and that roleId drives
		// every later call.
		long id = find().get("records").get(0).get("roleId").asLong();
		// Saving with a null sign changes only the name: the edit page then shows the new name
		// together with the original sign.
		assertEquals("01", code("/system/role/save.shtml", role(id, "S" + sfx, null)));
		Role r = (Role) mvc.perform(get("/system/role/editUI.shtml").param("roleId", "" + id).session(admin()))
				.andReturn().getModelAndView().getModel().get("role");
		assertEquals("S" + sfx + "/r" + sfx, r.getRoleName() + "/" + r.getRoleSign());

		String grantUrl = "/system/role/grant.shtml";
		assertEquals("01", call(post(grantUrl).param("roleId", "" + id).param("resId[]", "3", "4").session(admin())).get("code").asText());
		// A second grant replaces the set instead of adding to it: granting 3,4 and then 4,5
		// leaves exactly 4,5 in both resource views.
		call(post(grantUrl).param("roleId", "" + id).param("resId[]", "4", "5").session(admin()));
		assertEquals("4,5,", ids(call(get("/system/resource/role/" + id + ".shtml").session(admin()))));
		assertEquals("4,5,", ids(call(get("/system/resource/findRes.shtml").param("roleId", "" + id).session(admin()))));
		// A grant with no resId[] clears every resource of the role.
		assertEquals("01", call(post(grantUrl).param("roleId", "" + id).session(admin())).get("code").asText());
		assertEquals("", ids(call(get("/system/resource/role/" + id + ".shtml").session(admin()))));

		call(post("/system/role/delete.shtml").param("ids", "" + id).session(admin()));
		assertEquals(0, find().get("rowCount").asInt());
	}

	@Test
	public void createAndSaveRejectMissingFields() throws Exception {
		// An empty sign on create and a roleId of 0 on save are both refused with 00, and the
		// later count of 0 confirms that neither wrote a row.
		assertEquals("00", code("/system/role/create.shtml", role(0, "R" + sfx, "")));
		assertEquals("00", code("/system/role/save.shtml", role(0, "R" + sfx, "r" + sfx)));
		assertEquals(0, find().get("rowCount").asInt());
		// Checks that the resource list served for role 1 still begins with ids 2 and 3.
		assertTrue(ids(call(get("/system/resource/grant/1.shtml").session(admin()))).startsWith("2,3,"));
	}
}
