/*
 * Runs the resource endpoints as admin against the seeded parent with id 2. The first test creates
 * a resource under it and locates it in the resource tree by its run-unique sign. It then renames
 * it, reads it back through the edit page's model and deletes it, checking that the tree no longer
 * has it. The second test sends incomplete bodies and checks each refusal and that nothing reached
 * the tree.
 */
package com.dalrezo.upms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import com.dalrezo.WebTestBase;
import com.dalrezo.upms.build.Resource;
import com.fasterxml.jackson.databind.JsonNode;

public class ResourceControlTest extends WebTestBase {

	private final String sfx = Long.toString(System.nanoTime(), 36);

	/**
	 * Scans a JSON array and returns the first element whose field text equals value, or null if
	 * none match; callers assert on null to prove absence.
	 */
	private static JsonNode child(JsonNode list, String field, String value) {
		for (JsonNode n : list) {
			if (value.equals(n.get(field).asText())) {
				return n;
			}
		}
		return null;
	}

	/** the node with resSign sign under the seeded folder 2 of the tree */
	private JsonNode inTree(String sign) throws Exception {
		JsonNode tree = call(get("/system/resource/treelists.shtml").session(admin())).get("treelists");
		// Looks up node id 2 at the top level, then searches its children by sign. A missing node
		// 2 throws here, while a missing sign returns null.
		return child(child(tree, "id", "2").get("children"), "resSign", sign);
	}

	private JsonNode send(String url, Map<String, Object> body) throws Exception {
		return call(postJson(url, body).session(admin()));
	}

	/**
	 * Every body gets parent 2 and the same sign "s" + sfx, so inTree finds the resource created
	 * by this instance.
	 */
	private Map<String, Object> res(String name, String rtype, String url) {
		Map<String, Object> r = new HashMap<String, Object>();
		r.put("pid", 2);
		r.put("name", name);
		r.put("resSign", "s" + sfx);
		r.put("rtype", rtype);
		r.put("url", url);
		return r;
	}

	@Test
	public void createSaveDeleteAndReadTree() throws Exception {
		assertEquals("01", send("/system/resource/create.shtml", res("A" + sfx, "1", "/a.shtml")).get("code").asText());
		long id = inTree("s" + sfx).get("id").asLong();
		Map<String, Object> edit = new HashMap<String, Object>();
		edit.put("id", id);
		edit.put("name", "B" + sfx);
		// The save body holds only id and name; the later check that the url is still "/a.shtml"
		// shows that omitted fields are kept.
		assertEquals("01", send("/system/resource/save.shtml", edit).get("code").asText());
		Map<String, Object> m = mvc.perform(get("/system/resource/editUI.shtml").param("resId", "" + id).session(admin()))
				.andReturn().getModelAndView().getModel();
		Resource r = (Resource) m.get("resources");
		// Name, url and parent id are joined so one assertion covers all three, e.g. "Bk3x
		// /a.shtml 2".
		assertEquals("B" + sfx + " /a.shtml 2", r.getName() + " " + r.getUrl() + " " + m.get("parentId"));
		call(get("/system/resource/delete.shtml").param("ids", "" + id).session(admin()));
		assertNull(inTree("s" + sfx));
		assertEquals("系统管理", child(call(get("/system/resource/parent.shtml").session(admin())), "id", "2").get("name").asText());
	}

	@Test
	public void createAndSaveRejectMissingFields() throws Exception {
		// Empty name and sign gets the empty-name message; the next line supplies a name with type
		// "1" but no url and gets the missing-path message.
		assertEquals("名称和KEY标识为空", send("/system/resource/create.shtml", res("", "0", "")).get("msg").asText());
		assertEquals("菜单链接路径为空", send("/system/resource/create.shtml", res("C" + sfx, "1", "")).get("msg").asText());
		// A save body with no id is refused with code "00", and the tree check below confirms
		// nothing was written.
		assertEquals("00", send("/system/resource/save.shtml", res("C" + sfx, "1", "/c")).get("code").asText());
		assertNull(inTree("s" + sfx));
	}
}
