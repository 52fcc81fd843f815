/*
 * Runs the rental endpoints as admin. One test builds a product with two spec rows, edits a spec
 * row and the price, then reads the product with and without details. It deletes a spec row and
 * searches by name and city. Another creates and updates an order and finds it by customer and
 * status. Further tests render the product and order pages and check that incomplete bodies are
 * refused by all six write endpoints.
 */
package com.elvotec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import org.junit.Test;
import org.springframework.test.web.servlet.MvcResult;

import com.dalrezo.WebTestBase;
import com.fasterxml.jackson.databind.JsonNode;


public class RentTest extends WebTestBase {

	/**
	 * The product name and customer id are unique per instance, so searches by name or custId
	 * match only rows this test made.
	 */
	private final String u = "rent" + System.nanoTime();
	private final long cust = System.nanoTime();

	private JsonNode json(String url, Object body) throws Exception {
		return call(postJson(url, body).session(admin()));
	}

	/**
	 * Creates a product with fixed type, merchant and city and returns the new prodId from the
	 * reply's content.
	 */
	private long prod() throws Exception {
		return json("/rent/prod/create.shtml", map("typeId", 1, "merchId", 2, "rtype", "1", "province", "浙江", "city", "杭州", "name", u)).get("content").asLong();
	}

	/**
	 * Creates an order for the given product and customer and returns the order number from the
	 * reply's content as text.
	 */
	private String ord(long prodId) throws Exception {
		return json("/rent/ord/create.shtml", map("prodId", prodId, "custId", cust, "merchId", 2, "custname", "李四", "custphone", "139", "name", u,
				"rtype", "1", "paytype", "2")).get("content").asText();
	}

	@Test
	public void productWithSpecRows() throws Exception {
		long id = prod();
		long info = json("/rent/prod_info/add.shtml", map("prodId", id, "title", "颜色", "info", "红")).get("content").asLong();
		// A second spec row gets a larger id than the first.
		assertTrue(json("/rent/prod_info/add.shtml", map("prodId", id, "title", "尺寸", "info", "L")).get("content").asLong() > info);
		assertEquals("01", json("/rent/prod_info/save.shtml", map("infoId", info, "info", "蓝")).get("code").asText());
		assertEquals("01", json("/rent/prod/save.shtml", map("prodId", id, "price", 300)).get("code").asText());
		// detail=1 includes the spec rows; the request without it below returns an empty details
		// array.
		JsonNode p = call(get("/rent/prod/" + id + ".shtml").param("detail", "1").session(admin())).get("content");
		assertEquals("0", p.get("status").asText());
		assertEquals(300, p.get("price").asInt());
		assertEquals(2, p.get("details").size());
		// The first detail shows the value written by the spec save, "蓝" instead of "红".
		assertEquals("蓝", p.get("details").get(0).get("info").asText());
		assertEquals(0, call(get("/rent/prod/" + id + ".shtml").session(admin())).get("content").get("details").size());
		// After deleting one of the two spec rows, fetch returns one.
		call(delete("/rent/prod_info/" + info + ".shtml").session(admin()));
		assertEquals(1, call(get("/rent/prod_info/fetch/" + id + ".shtml").session(admin())).get("content").size());
		JsonNode page = call(post("/rent/prod/search.shtml").param("kw", u).param("city", "杭州").session(admin()));
		assertEquals(1, page.get("rowCount").asInt());
		assertEquals(id, page.get("records").get(0).get("prodId").asLong());
	}

	@Test
	public void order() throws Exception {
		String num = ord(9);
		// The order number has 19 characters.
		assertEquals(19, num.length());
		// The update sets status "1" and payamt 50, which lets the find below, filtered by this
		// customer and status "1", return exactly this order.
		assertEquals("01", json("/rent/ord/update.shtml", map("ordNum", num, "ordstatus", "1", "payamt", 50)).get("code").asText());
		JsonNode page = call(post("/rent/ord/find.shtml").param("custId", "" + cust).param("status", "1").session(admin()));
		assertEquals(1, page.get("rowCount").asInt());
		assertEquals(num, page.get("records").get(0).get("ordNum").asText());
		assertEquals(50, page.get("records").get(0).get("payamt").asInt());
	}

	@Test
	public void pagesRender() throws Exception {
		long id = prod();
		String num = ord(id);
		// Each row holds a URL, the expected view and a text the HTML must contain: the form
		// target on the list and add pages, the product name on the product edit page, the order
		// number on the order edit page.
		String[][] pages = { { "/rent/prod/list.shtml", "system/rent/prodList", "/rent/prod/search.shtml" },
				{ "/rent/prod/addUI.shtml", "system/rent/prodEdit", "/rent/prod/create.shtml" },
				{ "/rent/prod/editUI.shtml?id=" + id, "system/rent/prodEdit", u },
				{ "/rent/ord/editUI.shtml?ordNum=" + num, "system/rent/orderEdit", num } };
		for (String[] p : pages) {
			MvcResult r = mvc.perform(get(p[0]).session(admin())).andReturn();
			assertEquals(p[1], r.getModelAndView().getViewName());
			String html = r.getResponse().getContentAsString();
			assertTrue(html, html.contains(p[2]));
		}
	}

	@Test
	public void missingFieldsAreRefused() throws Exception {
		for (String url : new String[] { "/rent/prod/create", "/rent/prod/save", "/rent/prod_info/add", "/rent/prod_info/save",
				"/rent/ord/create", "/rent/ord/update" }) {
			// The same name-and-zero-prodId body goes to all six endpoints, and each must answer
			// "00" with "FAILED".
			JsonNode r = json(url + ".shtml", map("name", u, "prodId", 0));
			assertEquals(url, "00", r.get("code").asText());
			assertEquals(url, "FAILED", r.get("msg").asText());
		}
	}
}
