/*
 * Exercises the board, site-settings, region and admin-page endpoints through the MockMvc of
 * WebTestBase, mostly under the admin session. Boards are created and then found again by keyword
 * to learn their ids, so each name carries a unique suffix from ArticleTest.uniq(). Several
 * assertions also rely on rows already in the database, such as a board named 资讯 and the children
 * of region 440000.
 */
package com.cms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpServletResponse;

import com.cms.build.Article;
import com.cms.map.ArticleMapper;
import com.cms.map.BoardMapper;
import com.dalrezo.WebTestBase;
import com.fasterxml.jackson.databind.JsonNode;

public class CmsSiteTest extends WebTestBase {

	@Autowired
	BoardMapper boards;
	@Autowired
	ArticleMapper articles;

	/**
	 * Creates a board under supId (0 for a top-level one) and returns its id by searching for the
	 * name. The first search record is taken, so the name must be unique.
	 */
	long board(String name, long supId) throws Exception {
		call(postJson("/board/create.shtml", map("name", name, "supId", supId, "sign", "3")).session(admin()));
		JsonNode pv = call(post("/board/find.shtml").param("kw", name).session(admin()));
		return pv.get("records").get(0).get("boardId").asLong();
	}

	@Test
	public void boardWithChildRefusesDeletion() throws Exception {
		String name = "版" + ArticleTest.uniq();
		long sup = board(name, 0);
		long child = board(name + "子", sup);
		// A board created with a non-zero parent is expected to get prop "2".
		assertEquals("2", boards.findOne(child).getProp());
		assertEquals(1, call(get("/board/child/" + sup + ".shtml").session(admin())).size());
		// Deleting parent and child together removes only one row. The later delete of the parent
		// alone still counts one, so the row removed here is the child.
		JsonNode r = call(get("/board/delete.shtml").param("ids", sup + "," + child).session(admin()));
		assertEquals("共有【1】条记录被删除", r.get("msg").asText());
		// Saving with path "/x" still leaves the parent's path empty, as the next assertion
		// checks.
		call(postJson("/board/save.shtml", map("boardId", sup, "prop", "1", "status", "1", "path", "/x")).session(admin()));
		assertEquals("", boards.findOne(sup).getPath());
		assertEquals("共有【1】条记录被删除", call(get("/board/delete.shtml").param("ids", "" + sup).session(admin())).get("msg").asText());
		// A create without a name, a save without an id and a fetch with sign 9 are each expected
		// to answer code "00".
		assertEquals("00", call(postJson("/board/create.shtml", map("sign", "1")).session(admin())).get("code").asText());
		assertEquals("00", call(postJson("/board/save.shtml", map("name", "x")).session(admin())).get("code").asText());
		assertEquals("00", call(get("/board/fetch.shtml").param("sign", "9").session(admin())).get("code").asText());
		assertEquals("资讯", call(get("/board/fetch.shtml").param("sign", "2").session(admin())).get("content").get(0).get("name").asText());
	}

	@Test
	public void siteSettingsSavedAndReadBack() throws Exception {
		String old = call(get("/protal/fetch.shtml")).get("content").get("siteName").asText();
		String name = "站点" + ArticleTest.uniq();
		call(postJson("/protal/save.shtml", map("configId", 9, "siteName", name)).session(admin()));
		assertEquals(name, call(get("/protal/fetch.shtml")).get("content").get("siteName").asText());
		// Puts the earlier site name back, so tests that later read the site name see the value it
		// had before.
		call(postJson("/protal/save.shtml", map("siteName", old)).session(admin()));
	}

	@Test
	public void regionsOfParentListed() throws Exception {
		JsonNode list = call(get("/nation/child.shtml").param("parent", "440000"));
		assertEquals(2, list.size());
		assertEquals("广州市", list.get(0).get("name").asText());
	}

	@Test
	public void adminPagesRender() throws Exception {
		Article a = new Article();
		a.setTitle("页" + ArticleTest.uniq());
		articles.insert(a);
		// Pairs of page path and a text the rendered page must contain. The edit page of the
		// article inserted above must show its title.
		String[] pages = { "/article/list", "文章管理", "/article/addUI", "新增文章", "/article/editUI?id=" + a.getArticleId(), a.getTitle(),
				"/article/reviewUI?id=1", "文章评论", "/board/list", "栏目管理", "/board/addUI", "新增栏目",
				"/board/editUI?id=1", "资讯", "/protal/config", "站点设置" };
		for (int i = 0; i < pages.length; i += 2) {
			// Splits off any query so ".shtml" goes before it: "/article/editUI?id=5" becomes
			// "/article/editUI.shtml?id=5".
			String[] u = pages[i].split("\\?");
			MockHttpServletResponse res = mvc.perform(get(u[0] + ".shtml" + (u.length > 1 ? "?" + u[1] : "")).session(admin())).andReturn().getResponse();
			assertEquals(pages[i], 200, res.getStatus());
			assertTrue(pages[i], res.getContentAsString().contains(pages[i + 1]));
		}
	}
}
