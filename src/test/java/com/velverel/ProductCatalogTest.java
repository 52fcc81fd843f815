/*
 * Tests the catalogue admin. Products are added, edited, searched, given styles, sizes and
 * pictures, shown publicly and delisted; stock rows are kept by sku; picture uploads are checked
 * on disk; and every admin page is rendered. Most calls send JSON with an admin session, while
 * /prod/api/find and /prod/detail are called without one. Skus and ids come from nanoTime, so runs
 * do not meet earlier rows.
 */
package com.velverel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;

import java.io.File;
import java.util.Map;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import com.dalrezo.WebTestBase;
import com.velverel.build.Merchant;
import com.velverel.build.PayType;
import com.velverel.service.MerchantService;
import com.velverel.service.PayTypeService;
import com.fasterxml.jackson.databind.JsonNode;

public class ProductCatalogTest extends WebTestBase {

	@Autowired
	MerchantService merchantService;
	@Autowired
	PayTypeService payTypeService;

	private static MockHttpServletRequestBuilder json(MockHttpServletRequestBuilder req, Object body) throws Exception {
		// Sets the JSON content type and serialises body with JSON.writeValueAsString.
		return req.contentType(MediaType.APPLICATION_JSON).content(JSON.writeValueAsString(body));
	}


	/** adds a product as the admin and returns its id */
	private long addProduct(MockHttpSession admin, String sku) throws Exception {
		// Adds a product priced 990 with a detail image, then reads its prodId back by sku,
		// because the add call returns only a message.
		JsonNode r = call(json(put("/prod.shtml"), map("typeId", 1, "price", 990, "name", "衬衫" + sku, "pic", "/p/c.jpg",
				"img", "/p/detail.jpg", "sku", sku, "state", "1", "status", "1")).session(admin));
		assertEquals("操作成功", r.get("msg").asText());
		return call(get("/prod/sku.shtml").param("sku", sku).session(admin)).get("content").get("prodId").asLong();
	}

	@Test
	public void productAddedEditedSearchedShownAndDelisted() throws Exception {
		MockHttpSession admin = admin();
		String sku = "SKU" + System.nanoTime();
		long id = addProduct(admin, sku);
		// The edit sends only price and info. A search by the sku then shows the admin the new
		// price 880, and the public find sees one match.
		assertEquals("01", call(json(post("/prod.shtml"), map("prodId", id, "price", 880, "info", "L码")).session(admin)).get("code").asText());
		JsonNode found = call(post("/prod/search.shtml").param("kw", sku).session(admin));
		assertEquals(1, found.get("rowCount").asInt());
		assertEquals(880, found.get("records").get(0).get("price").asInt());
		assertEquals(1, call(json(post("/prod/api/find.shtml"), map("sku", sku))).get("rowCount").asInt());
		// Saving a style returns its new id in recordId.
		long styleId = call(json(post("/prod/style/save.shtml"), map("prodId", id, "name", "红色")).session(admin)).get("recordId").asLong();
		assertTrue(styleId > 0);
		call(json(post("/prod/size/save.shtml"), map("prodId", id, "zname", "XL")).session(admin));

		JsonNode prod = call(get("/prod/detail.shtml").param("prodId", "" + id)).get("content");
		assertEquals("L码", prod.get("info").asText());
		// The img given on add appears as the first picture, with type 2.
		assertEquals("/p/detail.jpg", prod.get("pics").get(0).get("fpath").asText());
		assertEquals("2", prod.get("pics").get(0).get("type").asText());
		assertEquals("红色", prod.get("styles").get(0).get("name").asText());
		assertEquals("XL", prod.get("sizes").get(0).get("zname").asText());

		// Delisting reports the count of products taken down. Afterwards the public detail returns
		// a delisted message, and the public find no longer matches the sku.
		assertEquals("操作成功，共下架【1】个商品", call(get("/prod/down.shtml").param("ids", "" + id).session(admin)).get("msg").asText());
		assertEquals("当前产品已下架", call(get("/prod/detail.shtml").param("prodId", "" + id)).get("msg").asText());
		assertEquals(0, call(json(post("/prod/api/find.shtml"), map("sku", sku))).get("rowCount").asInt());
	}

	@Test
	public void stockAddedUpdatedAndReadBySku() throws Exception {
		MockHttpSession admin = admin();
		String sku = "ST" + System.nanoTime();
		Map<String, Object> stock = map("sku", sku, "merchId", 7, "merch", "店", "name", "鞋", "stock", 5, "cost", 100, "price", 150);
		assertEquals("01", call(json(put("/prod/stock.shtml"), stock).session(admin)).get("code").asText());
		stock.put("stock", 12);
		// A POST updates the stock row of an existing sku, here from 5 to 12. An unknown sku is
		// refused with 00 and leaves the first row as it was.
		assertEquals("01", call(json(post("/prod/stock.shtml"), stock).session(admin)).get("code").asText());
		stock.put("sku", sku + "x");
		assertEquals("00", call(json(post("/prod/stock.shtml"), stock).session(admin)).get("code").asText());
		assertEquals(12, call(get("/prod/stock/sku/" + sku + ".shtml").session(admin)).get("content").get("stock").asInt());
		stock.put("sku", sku);
		// A stock of 0 is accepted as an update and read back as 0.
		stock.put("stock", 0);
		assertEquals("01", call(json(post("/prod/stock.shtml"), stock).session(admin)).get("code").asText());
		assertEquals(0, call(get("/prod/stock/sku/" + sku + ".shtml").session(admin)).get("content").get("stock").asInt());
	}

	@Test
	public void uploadedPictureIsStoredUnderWebappUpload() throws Exception {
		long host = System.nanoTime() % 1000000000L;
		// A three-byte PNG is accepted and a text file is refused, so find for this host lists
		// only the picture.
		MockMultipartFile file = new MockMultipartFile("file", "shoe.png", "image/png", new byte[] { 1, 2, 3 });
		MockHttpSession admin = admin();
		call(multipart("/product/picture/diyupload.shtml").file(file).param("hostId", "" + host).param("type", "1").session(admin));
		MockMultipartFile text = new MockMultipartFile("file", "notes.txt", "text/plain", new byte[] { 1 });
		assertEquals("00", call(multipart("/product/picture/diyupload.shtml").file(text).param("hostId", "" + host).param("type", "1").session(admin)).get("code").asText());
		JsonNode records = call(post("/product/picture/find.shtml").param("hostId", "" + host).session(admin)).get("records");
		assertEquals(1, records.size());
		JsonNode pic = records.get(0);
		String fpath = pic.get("fpath").asText();
		// The stored path is /product/, then eight digits, then a word-character name with the
		// .png extension. The record name is the upload name without its extension, and the file
		// under the web app's /upload folder is 3 bytes long.
		assertTrue(fpath, fpath.matches("/product/\\d{8}/\\w+\\.png"));
		assertEquals("shoe", pic.get("name").asText());
		assertEquals(3, new File(wac.getServletContext().getRealPath("/upload") + fpath).length());
	}

	@Test
	public void eachAdminPageRenders() throws Exception {
		MockHttpSession admin = admin();
		long id = addProduct(admin, "PG" + System.nanoTime());
		// A merchant with an id from 1000000000 to 1999999999 and a pay type are inserted so their
		// show and edit pages have a row to load; the pay type's id is read after the insert.
		Merchant merch = new Merchant();
		merch.setMerchId(System.nanoTime() % 1000000000L + 1000000000L);
		merch.setName("页面店");
		merchantService.insert(merch);
		PayType pay = new PayType();
		pay.setName("页面付");
		payTypeService.insert(pay);
		String[] pages = { "/prod/list", "/prod/addUI", "/prod/editUI?id=" + id, "/prod/style?id=" + id, "/prod/sizeEdit?id=" + id,
				"/prod/pictureEdit?id=" + id, "/prod/type/list", "/prod/type/addUI?supId=1", "/prod/type/editUI?id=1",
				"/ebus/merchant/list", "/ebus/merchant/addUI", "/ebus/merchant/show?id=" + merch.getMerchId(),
				"/ebus/merchant/editUI?id=" + merch.getMerchId(), "/paytype/list", "/paytype/addUI", "/paytype/editUI?id=" + pay.getPayId() };
		for (String page : pages) {
			// Each entry is split at ?, so .shtml goes onto the path before any query. A page
			// passes if it answers 200 with HTML that contains </html>.
			String[] p = page.split("\\?");
			MvcResult r = mvc.perform(get(p[0] + ".shtml" + (p.length > 1 ? "?" + p[1] : "")).accept(MediaType.TEXT_HTML).session(admin)).andReturn();
			assertEquals(page, 200, r.getResponse().getStatus());
			assertTrue(page, r.getResponse().getContentAsString().contains("</html>"));
		}
	}
}
