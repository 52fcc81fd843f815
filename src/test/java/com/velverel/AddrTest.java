/*
 * Exercises a member's delivery addresses through the app-style JSON calls of OrdTestBase: add,
 * read the default, edit, list and delete, including a delete attempted by another member. put()
 * is the shared add step and returns the new addrId.
 */
package com.velverel;

import static org.junit.Assert.assertEquals;
import static org.springframework.http.HttpMethod.DELETE;
import static org.springframework.http.HttpMethod.GET;
import static org.springframework.http.HttpMethod.POST;
import static org.springframework.http.HttpMethod.PUT;

import org.junit.Test;

import com.dalrezo.mem.build.Member;
import com.fasterxml.jackson.databind.JsonNode;

/** delivery addresses */
public class AddrTest extends OrdTestBase {

	/**
	 * Adds an address with fixed contact fields and the given street and isdef flag, asserts code
	 * 01 and returns recordId as the address id.
	 */
	private long put(Member m, String addr, String isdef) throws Exception {
		JsonNode r = call(as(m, PUT, "/custom/addr.shtml", map("hostId", m.getHostId(), "name", "李四", "phone", "13911112222",
				"province", "浙江", "city", "杭州", "strict", "滨江区", "addr", addr, "isdef", isdef)));
		assertEquals("01", r.get("code").asText());
		return r.get("recordId").asLong();
	}

	@Test
	public void addEditListDelete() throws Exception {
		Member m = member("3", null);
		long first = put(m, "江南大道1号", null);
		String base = "/custom/addr/" + m.getHostId();
		// With only one address and no isdef flag, the default lookup still returns that address.
		assertEquals(first, call(as(m, GET, base + ".shtml", null)).get("content").get("addrId").asLong());
		// Adding with isdef 1 moves the default to the new address.
		long second = put(m, "江南大道2号", "1");
		assertEquals(second, call(as(m, GET, base + ".shtml", null)).get("content").get("addrId").asLong());

		// Editing the first address with isdef 1 both changes its street and makes it the default
		// again; the list then holds exactly one entry flagged 1, and it comes first.
		JsonNode r = call(as(m, POST, "/custom/addr.shtml", map("addrId", first, "hostId", m.getHostId(), "addr", "江南大道9号", "isdef", "1")));
		assertEquals("01", r.get("code").asText());
		JsonNode def = call(as(m, GET, base + ".shtml", null)).get("content");
		assertEquals(first, def.get("addrId").asLong());
		assertEquals("江南大道9号", def.get("addr").asText());
		JsonNode list = call(as(m, GET, base + "/list.shtml", null)).get("content");
		assertEquals(2, list.size());
		assertEquals("1", list.get(0).get("isdef").asText());
		assertEquals("0", list.get(1).get("isdef").asText());

		Member other = member("3", null);
		// A member who does not own the address gets 00; only the owner's delete succeeds, and it
		// leaves one address.
		assertEquals("00", call(as(other, DELETE, "/custom/addr.shtml", map("addrId", first, "hostId", other.getHostId()))).get("code").asText());
		assertEquals("删除成功", call(as(m, DELETE, "/custom/addr.shtml", map("addrId", first, "hostId", m.getHostId()))).get("msg").asText());
		assertEquals(1, call(as(m, GET, base + "/list.shtml", null)).get("content").size());
	}
}
