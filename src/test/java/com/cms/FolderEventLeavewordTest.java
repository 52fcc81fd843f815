/*
 * Exercises the CMS admin and member endpoints end to end. Admin calls run on a fresh session that
 * carries the logged-in admin user, and member calls go through mobile() with the member's name
 * and plain password. Each test creates its own records under random-suffixed names, finds them
 * again by keyword to learn their ids, and then checks codes, messages or rows. The last test
 * renders admin pages and checks each one for an expected fragment.
 */
package com.cms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.UUID;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import com.dalrezo.WebTestBase;
import com.dalrezo.mem.build.Member;
import com.dalrezo.mem.service.MemberService;
import com.dalrezo.rabbit.utils.DecriptUtils;
import com.fasterxml.jackson.databind.JsonNode;

/** folders and files, events, players, sign-ups, leave words */
public class FolderEventLeavewordTest extends WebTestBase {

	@Autowired
	MemberService memberService;


	/**
	 * Appends the first 8 characters of a random UUID to the prefix, so "fold" gives a
	 * 12-character name and a keyword search finds only this test's record.
	 */
	private static String uid(String p) {
		return p + UUID.randomUUID().toString().substring(0, 8);
	}

	/** the admin session, on the web app's servlet context (uploads ask it for the real path) */
	private MockHttpSession adminSession() {
		MockHttpSession s = new MockHttpSession(wac.getServletContext());
		// Copies the USER attribute from the base class's admin() session, so every admin request
		// gets a new session with the same login.
		s.setAttribute("USER", admin().getAttribute("USER"));
		return s;
	}

	private JsonNode asAdmin(MockHttpServletRequestBuilder req) throws Exception {
		return call(req.session(adminSession()));
	}

	/**
	 * Stores the SHA-1 of "pw1" as the password, with status "1". Later calls read m.getHostId(),
	 * so they rely on insert filling it in; byMember sends the plain "pw1".
	 */
	private Member member() {
		Member m = new Member();
		m.setUname(uid("m"));
		m.setPwd(DecriptUtils.SHA1("pw1"));
		m.setStatus("1");
		memberService.insert(m);
		return m;
	}

	private JsonNode byMember(Member m, String url, Object body) throws Exception {
		return call(mobile(postJson(url, body), m.getUname(), "pw1"));
	}

	/**
	 * Creates the event, then searches by its title and takes the first record's eventId. This
	 * works because titles come from uid().
	 */
	private long newEvent(String title) throws Exception {
		asAdmin(postJson("/event/create.shtml", map("title", title, "status", "1")));
		return asAdmin(post("/event/find.shtml").param("kw", title)).get("records").get(0).get("eventId").asLong();
	}

	@Test
	public void folderGetsAnUploadedFileThatLists() throws Exception {
		String name = uid("fold");
		asAdmin(postJson("/folder/create.shtml", map("name", name, "hostId", 1, "sys", "1")));
		String foldId = asAdmin(post("/folder/find.shtml").param("kw", name)).get("records").get(0).get("foldId").asText();
		MockMultipartFile file = new MockMultipartFile("file", "report.txt", "text/plain", "hello".getBytes());
		// hostId "1" and the folder id go as form params next to the file; "01" marks a successful
		// upload.
		assertEquals("01", asAdmin(multipart("/cmsfile/diyupload.shtml").file(file).param("foldId", foldId).param("hostId", "1")).get("code").asText());
		JsonNode f = asAdmin(post("/cmsfile/find.shtml").param("foldId", foldId).param("sys", "1")).get("records").get(0);
		assertEquals("report", f.get("name").asText());
		assertEquals("txt", f.get("ext").asText());
		File stored = new File("src/main/webapp/upload/" + f.get("fpath").asText());
		// The stored copy lives under src/main/webapp/upload at the listed fpath. delete() must
		// succeed, which proves the file was written and also removes it from the source tree.
		assertTrue(stored.getPath(), stored.delete());
		asAdmin(postJson("/cmsfile/save.shtml", map("fileId", f.get("fileId").asLong(), "name", "renamed")));
		assertEquals("renamed", asAdmin(post("/cmsfile/find.shtml").param("foldId", foldId).param("qry", "q")).get("records").get(0).get("name").asText());
		assertEquals("共有【1】条记录被删除", asAdmin(post("/cmsfile/delete.shtml").param("ids", f.get("fileId").asText())).get("msg").asText());
		assertEquals("共有【1】条记录被删除", asAdmin(post("/folder/delete.shtml").param("ids", foldId)).get("msg").asText());
		// a file that can't be read is reported, not taken as uploaded
		MockMultipartFile broken = new MockMultipartFile("file", "cut.txt", "text/plain", "x".getBytes()) {
			@Override
			public InputStream getInputStream() throws IOException {
				throw new IOException("upload cut off");
			}
		};
		assertEquals("00", asAdmin(multipart("/cmsfile/diyupload.shtml").file(broken).param("foldId", foldId).param("hostId", "1")).get("code").asText());
		// saves without their ids are refused
		assertEquals("00", asAdmin(postJson("/cmsfile/save.shtml", map("name", "x"))).get("code").asText());
		// A folder save that carries only foldId 5 is also answered "00".
		assertEquals("00", asAdmin(postJson("/folder/save.shtml", map("foldId", 5))).get("code").asText());
	}

	@Test
	public void eventPlayerAndSignUp() throws Exception {
		String title = uid("ev");
		long eventId = newEvent(title);
		assertEquals(title, call(get("/event/fetch.shtml").param("eventId", "" + eventId)).get("content").get("title").asText());
		asAdmin(postJson("/eventplayer/create.shtml", map("activeId", eventId, "name", "player1")));
		// Players are linked by activeId but listed with hostId set to the event id. A find with
		// no hostId returns no rows.
		assertEquals("player1", asAdmin(post("/eventplayer/find.shtml").param("hostId", "" + eventId)).get("records").get(0).get("name").asText());
		assertEquals(0, asAdmin(post("/eventplayer/find.shtml")).get("rowCount").asInt());

		Member m = member();
		Map<String, Object> sign = map("hostId", m.getHostId(), "eventId", eventId, "uname", "张三");
		// Joining without a phone is refused. Adding the phone makes the same map succeed, and the
		// response's recordId is the event id.
		assertEquals("00", byMember(m, "/eventsign/join.shtml", sign).get("code").asText());
		sign.put("phone", "13900000000");
		JsonNode r = byMember(m, "/eventsign/join.shtml", sign);
		assertEquals("01", r.get("code").asText());
		assertEquals(eventId, r.get("recordId").asLong());
		assertEquals("您已经报名成功", byMember(m, "/eventsign/join.shtml", sign).get("msg").asText());
		JsonNode mine = call(mobile(get("/eventsign/fetch.shtml").param("hostId", "" + m.getHostId()), m.getUname(), "pw1")).get("content");
		assertEquals(1, mine.size());
		// The member sees one sign-up in status "1". Passing it turns it into "2", and failing it
		// turns it into "3".
		assertEquals("1", mine.get(0).get("status").asText());
		String signId = mine.get(0).get("signId").asText();
		asAdmin(post("/eventsign/passed.shtml").param("ids", signId));
		assertEquals("2", asAdmin(postJson("/eventsign/find.shtml", map("eventId", eventId))).get("records").get(0).get("status").asText());
		asAdmin(post("/eventsign/failed.shtml").param("ids", signId));
		assertEquals("3", asAdmin(post("/eventsign/search.shtml").param("eventId", "" + eventId)).get("records").get(0).get("status").asText());
		// Cancelling removes the sign-up, so the admin search returns zero rows. The same cancel
		// without eventId is refused.
		assertEquals("01", byMember(m, "/eventsign/logout.shtml", sign).get("code").asText());
		assertEquals(0, asAdmin(post("/eventsign/search.shtml").param("eventId", "" + eventId)).get("rowCount").asInt());
		sign.remove("eventId");
		assertEquals("00", byMember(m, "/eventsign/logout.shtml", sign).get("code").asText());
	}

	/**
	 * A leave word needs a phone number, a reply needs replay text, and a replied word is found
	 * with status "1".
	 */
	@Test
	public void memberLeavesWordAndAdminReplies() throws Exception {
		Member m = member();
		Map<String, Object> word = map("hostId", 1, "uname", m.getUname(), "lvword", "何时开课？");
		// Without tel the save is refused; with it, recordId carries the new lwId.
		assertEquals("00", byMember(m, "/leaveword/save.shtml", word).get("code").asText());
		word.put("tel", "13900000001");
		long lwId = byMember(m, "/leaveword/save.shtml", word).get("recordId").asLong();
		// An update with only lwId is refused; adding replay text makes it succeed.
		assertEquals("00", asAdmin(postJson("/leaveword/update.shtml", map("lwId", lwId))).get("code").asText());
		assertEquals("01", asAdmin(postJson("/leaveword/update.shtml", map("lwId", lwId, "replay", "下周一"))).get("code").asText());
		// Searching by the member's name with status "1" finds the replied word and its reply
		// text.
		JsonNode row = asAdmin(post("/leaveword/find.shtml").param("kw", m.getUname()).param("status", "1")).get("records").get(0);
		assertEquals(lwId, row.get("lwId").asLong());
		assertEquals("下周一", row.get("replay").asText());
		asAdmin(post("/leaveword/delete.shtml").param("ids", "" + lwId));
		assertEquals(0, asAdmin(post("/leaveword/find.shtml").param("kw", m.getUname())).get("rowCount").asInt());
	}

	@Test
	public void adminPagesRender() throws Exception {
		String fold = uid("pf");
		asAdmin(postJson("/folder/create.shtml", map("name", fold)));
		String foldId = asAdmin(post("/folder/find.shtml").param("kw", fold)).get("records").get(0).get("foldId").asText();
		String ev = uid("pe");
		long eventId = newEvent(ev);
		asAdmin(postJson("/eventplayer/create.shtml", map("activeId", eventId, "name", "pp")));
		String playId = asAdmin(post("/eventplayer/find.shtml").param("hostId", "" + eventId)).get("records").get(0).get("playId").asText();
		// Pairs of a page path and a fragment its HTML must contain. The edit pages expect the
		// names or values created above.
		String[] pages = { "/folder/list", "文件夹管理", "/folder/addUI", "新增文件夹", "/folder/editUI?id=" + foldId, fold,
				"/folder/upload?id=" + foldId, "diyupload", "/folder/files?id=" + foldId, "/cmsfile/find", "/event/list", "活动管理",
				"/event/addUI", "新增活动", "/event/editUI?id=" + eventId, ev, "/eventplayer/list?id=" + eventId, "活动选手",
				"/eventplayer/addUI?activeId=" + eventId, "新增选手", "/eventplayer/editUI?id=" + playId, "value=\"pp\"",
				"/eventplayer/sign?id=" + eventId, "/eventsign/passed", "/leaveword/list", "留言管理", "/leaveword/edit?id=7", "回复留言" };
		for (int i = 0; i < pages.length; i += 2) {
			// Inserts ".shtml" before any query string: "/folder/editUI?id=12" becomes
			// "/folder/editUI.shtml?id=12", and "/folder/list" becomes "/folder/list.shtml".
			String url = pages[i].replaceFirst("^([^?]*)", "$1.shtml");
			MockHttpServletResponse r = mvc.perform(get(url).session(adminSession())).andReturn().getResponse();
			String html = r.getContentAsString();
			// Status 200, the fragment and a closing </html> tag must all be present. The failure
			// message includes the URL and the page.
			assertTrue(url + html, r.getStatus() == 200 && html.contains(pages[i + 1]) && html.contains("</html>"));
		}
	}
}
