/*
 * Tests member orders placed with PUT /order.shtml, covering their edit, detail, admin search and
 * per-status lists, and checks that reviews need a prior purchase. buy() places one order for a
 * product and returns its order number, which later calls use.
 */
package com.velverel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.http.HttpMethod.GET;
import static org.springframework.http.HttpMethod.POST;
import static org.springframework.http.HttpMethod.PUT;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.springframework.test.web.servlet.MvcResult;

import com.dalrezo.mem.build.Member;
import com.fasterxml.jackson.databind.JsonNode;
import com.velverel.build.Product;

/** member orders and the admin list page; reviews after a purchase */
public class OrderTest extends OrdTestBase {

	/**
	 * Builds one UnConfirm item and an order whose amt is amount × price; the order number comes
	 * back in content.
	 */
	private String buy(Member m, Product p, int amount) throws Exception {
		Object item = map("hostId", m.getHostId(), "prodId", p.getProdId(), "sku", p.getSku(), "name", p.getName(), "price", p.getPrice(), "amount", amount, "status", "UnConfirm");
		JsonNode r = call(as(m, PUT, "/order.shtml", map("hostId", m.getHostId(), "name", "张三", "phone", "139", "strict", "西湖区",
				"addr", "1号", "amount", amount, "amt", amount * p.getPrice(), "items", Arrays.asList(item))));
		assertEquals("订单生成成功", r.get("msg").asText());
		return r.get("content").asText();
	}

	@Test
	public void createUpdateDetailSearchBought() throws Exception {
		Member m = member("3", null);
		Product p = product(0, 25, 0);
		String ordNum = buy(m, p, 3);
		// Buying 3 of a product with 10 in stock leaves 7, and its sold count becomes 3.
		assertEquals(7, stockService.findSKU(p.getSku()).getStock());
		assertEquals(3, productMapper.findOne(p.getProdId()).getAmount());
		// An order with no items is refused with its own message.
		assertEquals("没有购买任何商品", call(as(m, PUT, "/order.shtml", map("hostId", 1, "name", "a", "phone", "1", "strict", "b", "addr", "c"))).get("msg").asText());

		// A POST with only ordNum and phone changes the phone and keeps the items.
		assertEquals("修改成功", call(as(m, POST, "/order.shtml", map("ordNum", ordNum, "phone", "13800138000"))).get("msg").asText());
		JsonNode ord = call(as(m, GET, "/order/detail.shtml?ordNum=" + ordNum, null)).get("content");
		assertEquals("13800138000", ord.get("phone").asText());
		assertEquals(p.getSku(), ord.get("items").get(0).get("sku").asText());

		JsonNode page = call(post("/order/search.shtml").param("hostId", "" + m.getHostId()).session(admin()));
		assertEquals(1, page.get("rowCount").asInt());
		assertEquals(ordNum, page.get("records").get(0).get("ordNum").asText());
		assertEquals(1, call(as(m, GET, "/order/user.shtml?hostId=" + m.getHostId(), null)).get("content").size());
		// The user list filters by status: the new order counts under UnConfirm and not under
		// Finished.
		assertEquals(1, call(as(m, GET, "/order/user.shtml?status=UnConfirm&hostId=" + m.getHostId(), null)).get("content").size());
		assertEquals(0, call(as(m, GET, "/order/user.shtml?status=Finished&hostId=" + m.getHostId(), null)).get("content").size());

		MvcResult list = mvc.perform(get("/order/list.shtml").session(admin())).andReturn();
		// The admin list page renders the orderList view and links to the search endpoint.
		assertEquals("system/ebus/orderList", list.getModelAndView().getViewName());
		assertTrue(list.getResponse().getContentAsString().contains("/order/search.shtml"));
	}

	@Test
	public void reviewOnlyAfterAPurchase() throws Exception {
		Member m = member("3", null);
		Product p = product(0, 25, 0);
		Map<String, Object> review = map("hostId", m.getHostId(), "prodId", p.getProdId(), "ordNum", "x", "sku", p.getSku(), "content", "很好", "sumgrade", 5);
		// A review before any purchase is refused. Once the product is bought, a review naming a
		// real order number is accepted and shows up on page 1 of the product's reviews.
		assertEquals("您还未购买过当前商品 不允许评论", call(as(m, PUT, "/prod/review.shtml", review)).get("msg").asText());
		buy(m, p, 1);
		review.put("ordNum", buy(m, p, 1));
		assertEquals("01", call(as(m, PUT, "/prod/review.shtml", review)).get("code").asText());
		JsonNode page = call(as(m, GET, "/prod/review/" + p.getProdId() + "/1.shtml", null));
		assertEquals(1, page.get("rowCount").asInt());
		assertEquals("很好", page.get("records").get(0).get("content").asText());
	}
}
