/*
 * Tests the shopping cart, and the checkout that turns posted items into an order. Both go through
 * member JSON calls against a fresh product priced 30, with freight 5 and 10 in stock.
 */
package com.velverel;

import static org.junit.Assert.assertEquals;
import static org.springframework.http.HttpMethod.GET;
import static org.springframework.http.HttpMethod.POST;

import java.util.Arrays;
import java.util.Map;

import org.junit.Test;

import com.dalrezo.mem.build.Member;
import com.fasterxml.jackson.databind.JsonNode;
import com.velverel.build.Product;

/** the cart and checkout */
public class CartTest extends OrdTestBase {

	@Test
	public void addMergesUpdateRemoveList() throws Exception {
		Member m = member("3", null);
		Product p = product(0, 30, 5);
		String list = "/shopcart/user/" + m.getHostId() + ".shtml";
		Map<String, Object> entry = map("hostId", m.getHostId(), "prodId", p.getProdId(), "price", 30, "sku", p.getSku(), "name", p.getName(), "pic", "/p.jpg");
		assertEquals("01", call(as(m, POST, "/shopcart/add2cart.shtml", entry)).get("code").asText());
		// The first add carries no amount and this one carries 2, yet the cart then holds a single
		// line of 3. So adds of the same product merge, and a missing amount counts as one.
		entry.put("amount", 2);
		call(as(m, POST, "/shopcart/add2cart.shtml", entry));
		JsonNode cart = call(as(m, POST, list, null)).get("content");
		assertEquals(1, cart.size());
		assertEquals(3, cart.get(0).get("amount").asInt());

		long cartId = cart.get(0).get("cartId").asLong();
		assertEquals("01", call(as(m, POST, "/shopcart/update.shtml", map("cartId", cartId, "hostId", m.getHostId(), "amount", 5))).get("code").asText());
		assertEquals(5, call(as(m, POST, list, null)).get("content").get(0).get("amount").asInt());
		// Removing with another hostId (1) is refused with 00 and leaves the line in place; the
		// owner's remove then empties the cart.
		assertEquals("00", call(as(m, POST, "/shopcart/remove.shtml", map("cartId", cartId, "hostId", 1))).get("code").asText());
		assertEquals("01", call(as(m, POST, "/shopcart/remove.shtml", map("cartId", cartId, "hostId", m.getHostId()))).get("code").asText());
		assertEquals(0, call(as(m, POST, list, null)).get("content").size());
	}

	@Test
	public void checkoutMakesAnOrder() throws Exception {
		Member m = member("3", null);
		Product p = product(0, 30, 5);
		// Item fields as checkout reads them: paramid names the product, and type comes back as
		// the item's color in the order detail.
		Object item = map("paramid", p.getProdId(), "name", p.getName(), "price", 30, "count", 2, "pic", "/p.jpg", "type", "红", "size", "L", "sku", p.getSku());
		JsonNode r = call(as(m, POST, "/shopcart/firstOrd.shtml", map("hostId", m.getHostId(), "name", "张三", "phone", "139",
				"province", "浙江", "city", "杭州", "strict", "西湖区", "addr", "1号", "num", 2, "sum", 60, "content", Arrays.asList(item))));
		assertEquals("01", r.get("code").asText());
		// The recordId of the checkout result is the order number used for the detail lookup.
		JsonNode ord = call(as(m, GET, "/order/detail.shtml?ordNum=" + r.get("recordId").asText(), null)).get("content");
		assertEquals("UnConfirm", ord.get("ordStatus").asText());
		// amt is 30 × 2 = 60; the product's sold count goes from 0 to 2 and its stock from 10 to
		// 8.
		assertEquals(60, ord.get("amt").asInt());
		assertEquals("红", ord.get("items").get(0).get("color").asText());
		assertEquals(2, productMapper.findOne(p.getProdId()).getAmount());
		assertEquals(8, stockService.findSKU(p.getSku()).getStock());
		// A second checkout claims price 1 and sum 2 for the same two items. The order still shows
		// amt 60 and item price 30, so items are priced from the stored product rather than from
		// the request.
		Object cheap = map("paramid", p.getProdId(), "name", p.getName(), "price", 1, "count", 2, "sku", p.getSku());
		r = call(as(m, POST, "/shopcart/firstOrd.shtml", map("hostId", m.getHostId(), "name", "张三", "num", 2, "sum", 2, "content", Arrays.asList(cheap))));
		ord = call(as(m, GET, "/order/detail.shtml?ordNum=" + r.get("recordId").asText(), null)).get("content");
		assertEquals(60, ord.get("amt").asInt());
		assertEquals(30, ord.get("items").get(0).get("price").asInt());
		// A body with only hostId and no items is refused with 00.
		assertEquals("00", call(as(m, POST, "/shopcart/firstOrd.shtml", map("hostId", m.getHostId()))).get("code").asText());
	}
}
