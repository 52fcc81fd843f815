/*
 * Builds a three-level product type tree under type 1 through the admin endpoints. It then checks
 * the public child API, the refusal to remove a type that still has children, renaming, and
 * removal from the leaves up. create returns the new id by listing the parent's children and
 * matching the name, which System.nanoTime makes unique per run.
 */
package com.velverel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import java.util.Collections;

import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

import com.dalrezo.WebTestBase;
import com.fasterxml.jackson.databind.JsonNode;

public class ProdTypeTest extends WebTestBase {

	private long create(MockHttpSession admin, long supId, String name) throws Exception {
		JsonNode body = JSON.createObjectNode().put("supId", supId).put("name", name);
		assertEquals("01", call(postJson("/prod/type/create.shtml", body).session(admin)).get("code").asText());
		for (JsonNode t : call(get("/prod/type/child/" + supId + ".shtml").session(admin)).get("content")) {
			if (name.equals(t.get("name").asText())) {
				return t.get("typeId").asLong();
			}
		}
		// Fails the test when the new type is not listed under its parent.
		throw new AssertionError(name);
	}

	@Test
	public void typeTreeWithChild() throws Exception {
		MockHttpSession admin = admin();
		String n = "类" + System.nanoTime();
		long parent = create(admin, 1, n);
		// The public API needs no session, and a new type has no children yet.
		assertEquals(0, call(get("/prod/type/api/child/" + parent + ".shtml")).get("content").size());
		long child = create(admin, parent, n + "子");
		long grandchild = create(admin, child, n + "孙");

		JsonNode tree = call(get("/prod/type/api/child/" + parent + ".shtml")).get("content");
		assertEquals(1, tree.size());
		assertEquals(child, tree.get(0).get("typeId").asLong());
		// Children are nested, so the grandchild appears inside the child's entry.
		assertEquals(grandchild, tree.get(0).get("children").get(0).get("typeId").asLong());

		assertEquals("存在下级分类", call(get("/prod/type/remove/" + parent + ".shtml").session(admin)).get("msg").asText());
		// Saving with type id 0 is refused.
		assertEquals("00", call(postJson("/prod/type/save.shtml", Collections.singletonMap("typeId", 0)).session(admin)).get("code").asText());
		JsonNode renamed = JSON.createObjectNode().put("typeId", child).put("supId", parent).put("name", n + "改");
		call(postJson("/prod/type/save.shtml", renamed).session(admin));
		assertEquals(n + "改", call(get("/prod/type/api/child/" + parent + ".shtml")).get("content").get(0).get("name").asText());
		assertEquals(1, call(post("/prod/type/treelists.shtml").session(admin)).get("treelists").size());

		// Leaves go first, because a type with children cannot be removed.
		call(get("/prod/type/remove/" + grandchild + ".shtml").session(admin));
		call(get("/prod/type/remove/" + child + ".shtml").session(admin));
		assertEquals("01", call(get("/prod/type/remove/" + parent + ".shtml").session(admin)).get("code").asText());
		assertFalse(call(get("/prod/type/list.shtml").accept("application/json").session(admin)).get("content").toString().contains(n));
	}
}
