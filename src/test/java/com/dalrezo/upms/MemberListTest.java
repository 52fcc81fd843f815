/*
 * Checks member paging and single lookup. Twelve members sharing a run-unique name prefix are
 * inserted through the service, then pages one and two of the find endpoint are compared by that
 * keyword. The last inserted member is then fetched by its id.
 */
package com.dalrezo.upms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import com.dalrezo.WebTestBase;
import com.dalrezo.mem.build.Member;
import com.dalrezo.mem.service.MemberService;
import com.fasterxml.jackson.databind.JsonNode;

public class MemberListTest extends WebTestBase {

	@Autowired
	MemberService memberService;

	/**
	 * Sends keyword and page number as form parameters in an admin session and returns the parsed
	 * JSON reply.
	 */
	private JsonNode page(String kw, int pageNow) throws Exception {
		return call(post("/member/find.shtml").param("kw", kw).param("pageNow", "" + pageNow).session(admin()));
	}

	@Test
	public void secondPageShowsOtherMembers() throws Exception {
		// A base-36 nanoTime gives a short prefix unique to this run, so only these twelve rows
		// match the keyword.
		String kw = "ml" + Long.toString(System.nanoTime(), 36);
		Member m = new Member();
		// One Member object is reused for every insert. After the loop its hostId belongs to the
		// twelfth row, which is why findOne expects the name kw + 11.
		for (int i = 0; i < 12; i++) {
			m.setUname(kw + i);
			m.setStatus("1");
			memberService.insert(m);
		}
		JsonNode p1 = page(kw, 1), p2 = page(kw, 2);
		assertEquals(12, p1.get("rowCount").asInt());
		// Twelve matches split into 10 rows on page one and 2 on page two, so pages hold ten rows.
		assertEquals(10, p1.get("records").size());
		assertEquals(2, p2.get("records").size());
		assertNotEquals(p1.get("records").get(0).get("hostId"), p2.get("records").get(0).get("hostId"));
		assertTrue(m.getHostId() > 0);
		JsonNode one = call(get("/member/findOne.shtml").param("hostId", "" + m.getHostId()).session(admin()));
		assertEquals(kw + 11, one.get("content").get("uname").asText());
	}
}
