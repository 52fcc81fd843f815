/*
 * Runs article endpoints through MockMvc and checks both the JSON replies and the rows read
 * directly through ArticleMapper. Titles get a random suffix from uniq(), so title searches match
 * only this run's rows. create() posts as admin and then finds the new row by title to learn its
 * generated articleId. The tests cover admin editing, marking as today and deleting; refusal of
 * missing fields; reader counts, likes and search; and member reviews with admin removal.
 */
package com.cms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import java.util.UUID;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import com.cms.build.Article;
import com.cms.map.ArticleMapper;
import com.dalrezo.WebTestBase;
import com.dalrezo.mem.build.Member;
import com.dalrezo.mem.map.MemberMapper;
import com.dalrezo.rabbit.utils.DecriptUtils;
import com.fasterxml.jackson.databind.JsonNode;

public class ArticleTest extends WebTestBase {

	@Autowired
	ArticleMapper articles;
	@Autowired
	MemberMapper members;

	static String uniq() {
		// An eight-character UUID prefix, enough to keep titles apart across runs that share a
		// database.
		return UUID.randomUUID().toString().substring(0, 8);
	}


	/** an article created by the admin, found back through /article/find */
	long create(String title, String status) throws Exception {
		JsonNode r = call(postJson("/article/create.shtml", map("boardId", 1, "title", title, "content", "正文", "status", status)).session(admin()));
		assertEquals("01", r.get("code").asText());
		// Exactly one match is required; otherwise the assert fails before records is indexed.
		JsonNode pv = call(post("/article/find.shtml").param("kw", title).param("boardId", "1").session(admin()));
		assertEquals(1, pv.get("rowCount").asInt());
		return pv.get("records").get(0).get("articleId").asLong();
	}

	@Test
	public void adminCreatesEditsMarksTodayAndDeletes() throws Exception {
		String title = "文章" + uniq();
		long id = create(title, "1");
		// Articles created by the admin are expected to carry origin "1".
		assertEquals("1", articles.findOne(id).getOrigin());
		// Sends only the id and a new title.
		call(postJson("/article/save.shtml", map("articleId", id, "title", title + "改")).session(admin()));
		Article a = articles.findOne(id);
		assertEquals(title + "改", a.getTitle());
		// The content stays "正文", so save keeps fields that were not sent.
		assertEquals("正文", a.getContent());
		assertEquals("01", call(get("/article/setToday.shtml").param("ids", "" + id).session(admin())).get("code").asText());
		// Called without a session, today returns the article just marked.
		assertEquals(id, call(get("/article/today.shtml")).get("content").get("articleId").asLong());
		call(post("/article/delete.shtml").param("ids", "" + id).session(admin()));
		assertNull(articles.findOne(id));
	}

	@Test
	public void createAndSaveRefuseMissingFields() throws Exception {
		// Missing boardId, missing title, then save without articleId: each must answer "00".
		assertEquals("00", call(postJson("/article/create.shtml", map("title", "t", "content", "c")).session(admin())).get("code").asText());
		assertEquals("00", call(postJson("/article/create.shtml", map("boardId", 1, "content", "c")).session(admin())).get("code").asText());
		assertEquals("00", call(postJson("/article/save.shtml", map("title", "t")).session(admin())).get("code").asText());
	}

	@Test
	public void readerFetchesLikesAndSearches() throws Exception {
		String title = "读者" + uniq();
		long id = create(title, "1");
		// This draft (status "0") has a title that contains the published title, yet search still
		// expects one row, so drafts must be left out.
		create(title + "草稿", "0");
		call(get("/article/fetch.shtml").param("artId", "" + id));
		JsonNode r = call(get("/article/fetch.shtml").param("artId", "" + id));
		// Two fetches give readnum 2, so each fetch counts one read, the current one included.
		assertEquals(2, r.get("content").get("readnum").asInt());
		assertEquals("01", call(get("/article/agree.shtml").param("artId", "" + id)).get("code").asText());
		assertEquals(1, articles.findOne(id).getAgree());
		JsonNode pv = call(postJson("/article/search.shtml", map("kw", title)));
		assertEquals(1, pv.get("rowCount").asInt());
		// A just-created article is expected to show "刚刚".
		assertEquals("刚刚", pv.get("records").get(0).get("fornow").asText());
	}

	@Test
	public void memberReviewsAndReviewsList() throws Exception {
		long id = create("评论" + uniq(), "1");
		Member m = new Member();
		m.setUname("rev" + uniq());
		// The stored password is the SHA1 of "pw1", while the requests below send the plain "pw1".
		m.setPwd(DecriptUtils.SHA1("pw1"));
		m.setStatus("1");
		members.insert(m);
		JsonNode r = call(mobile(postJson("/article/review/spend.shtml", map("articleId", id, "spendId", m.getHostId(), "content", "好文")), m.getUname(), "pw1"));
		assertEquals("01", r.get("code").asText());
		// A review without content is refused.
		assertEquals("00", call(mobile(postJson("/article/review/spend.shtml", map("articleId", id, "spendId", m.getHostId())), m.getUname(), "pw1")).get("code").asText());
		// A wrong password, "bad", is refused, so only the first review counts towards the total
		// of 1.
		assertEquals("00", call(mobile(postJson("/article/review/spend.shtml", map("articleId", id, "spendId", 1, "content", "x")), m.getUname(), "bad")).get("code").asText());
		assertEquals(1, articles.findOne(id).getReview());
		// The review listing takes the article id in the hostId field.
		JsonNode pv = call(postJson("/article/review/fetch.shtml", map("hostId", id)));
		assertEquals(1, pv.get("rowCount").asInt());
		assertEquals("好文", pv.get("records").get(0).get("content").asText());
		assertEquals(m.getUname(), pv.get("records").get(0).get("spendName").asText());
		long reviewId = pv.get("records").get(0).get("reviewId").asLong();
		assertEquals(1, call(post("/article/review/find.shtml").param("hostId", "" + id).session(admin())).get("rowCount").asInt());
		call(get("/article/review/delete/" + reviewId + ".shtml").session(admin()));
		// After the delete, the admin listing for this article holds no rows.
		assertEquals(0, call(post("/article/review/find.shtml").param("hostId", "" + id).session(admin())).get("rowCount").asInt());
	}
}
