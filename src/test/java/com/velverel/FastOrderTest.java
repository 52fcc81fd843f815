/*
 * Tests fast orders end to end: a buyer orders a merchant's product, the merchant is mailed, the
 * buyer changes, reminds, lists and removes orders, an admin views them, and the order is paid by
 * two pay types. order() creates a fresh buyer, address and product and stores the buyer and
 * product in fields. Later steps and the pay test read those fields, so order() must run first.
 * Mail goes to a shared GreenMail server, so message counts are taken relative to what it held
 * before the test.
 */
package com.velverel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.springframework.http.HttpMethod.GET;
import static org.springframework.http.HttpMethod.POST;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import javax.mail.internet.MimeMessage;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import com.dalrezo.mem.build.Member;
import com.fasterxml.jackson.databind.JsonNode;
import com.icegreen.greenmail.util.GreenMail;
import com.velverel.build.FastOrder;
import com.velverel.build.Product;
import com.velverel.service.FastOrderService;

/** fast orders and the admin edit page; paying one */
public class FastOrderTest extends OrdTestBase {

	@Autowired
	FastOrderService fastOrderService;

	private Member buyer;
	private Product prod;

	/**
	 * Creates the buyer with a saved address and a product priced 40 with freight 8 for the given
	 * merchant. It then orders 3 of that product with a request price of 1 and returns the order
	 * id.
	 */
	private String order(Member merchant) throws Exception {
		buyer = member("3", null);
		addr(buyer);
		prod = product(merchant.getHostId(), 40, 8);
		JsonNode r = call(as(buyer, POST, "/fastord/create.shtml", map("hostId", buyer.getHostId(), "prodId", prod.getProdId(),
				"price", 1, "amount", 3, "pname", prod.getName(), "style", "蓝色")));
		assertEquals("01", r.get("code").asText());
		return r.get("recordId").asText();
	}

	/**
	 * Waits up to 5000 ms until the server holds n messages in all. It then scans from the newest
	 * back and returns subject plus body of the first message whose first recipient equals to, or
	 * an empty string if none matches.
	 */
	private String mailTo(GreenMail mail, String to, int n) throws Exception {
		assertTrue(mail.waitForIncomingEmail(5000, n));
		MimeMessage[] all = mail.getReceivedMessages();
		for (int i = all.length - 1; i >= 0; i--) {
			if (to.equals(all[i].getAllRecipients()[0].toString())) {
				return all[i].getSubject() + all[i].getContent();
			}
		}
		return "";
	}

	@Test
	public void createUpdateRemindFindRemove() throws Exception {
		GreenMail mail = mail();
		int before = mail.getReceivedMessages().length;
		// The merchant is a utype 2 member with its own address, so its notices can be told apart
		// by recipient.
		Member merchant = member("2", "m" + uniq() + "@mail.example");
		String ordId = order(merchant);
		JsonNode ord = call(as(buyer, GET, "/fastord/fetch.shtml?ordId=" + ordId, null)).get("content");
		// The sum ignores the request price of 1: 40 × 3 + 8 = 128. The address is joined from the
		// buyer's saved address with spaces.
		assertEquals(40 * 3 + 8, ord.get("sum").asInt());
		assertEquals("浙江 杭州 西湖区 文三路1号", ord.get("addr").asText());
		assertEquals("UnPay", ord.get("ordStatus").asText());
		String sent = mailTo(mail, merchant.getEmail(), before + 1);
		assertTrue(sent, sent.contains("商户订单通知") && sent.contains(ordId) && sent.contains("128"));

		// Updates carry the version the client read. The first update with version 1 succeeds and
		// returns the new version 2, and replaying the same body with the stale version 1 is
		// rejected with a changed-order message.
		Object change = map("ordId", ordId, "version", 1, "ordStatus", "UnConfirm", "remark", "快点");
		assertEquals(2, call(as(buyer, POST, "/fastord/update.shtml", change)).get("recordId").asInt());
		assertEquals("当前订单已经变更", call(as(buyer, POST, "/fastord/update.shtml", change)).get("msg").asText());

		assertEquals("01", call(as(buyer, GET, "/fastord/remind.shtml?ordId=" + ordId, null)).get("code").asText());
		sent = mailTo(mail, merchant.getEmail(), before + 2);
		assertTrue(sent, sent.contains("买家催促") && sent.contains(ordId));

		JsonNode mine = call(as(buyer, POST, "/fastord/find.shtml", map("hostId", buyer.getHostId())));
		assertEquals(ordId, mine.get("records").get(0).get("ordId").asText());
		JsonNode page = call(post("/fastord/search.shtml").param("hostId", "" + buyer.getHostId()).session(admin()));
		assertEquals("快点", page.get("records").get(0).get("remark").asText());
		String html = mvc.perform(get("/order/editUI.shtml?ordId=" + ordId).session(admin())).andReturn().getResponse().getContentAsString();
		assertTrue(html, html.contains(ordId) && html.contains("/fastord/update.shtml") && html.contains("快点"));

		Object mineOnly = map("ordId", ordId, "hostId", buyer.getHostId());
		// Once its status is UnConfirm, the owner's remove is refused with 00. A fresh unpaid
		// order is refused for hostId 1 but removed for its buyer, after which fetch returns null.
		assertEquals("00", call(as(buyer, POST, "/fastord/remove.shtml", mineOnly)).get("code").asText());
		String unpaid = order(merchant);
		assertEquals("00", call(as(buyer, POST, "/fastord/remove.shtml", map("ordId", unpaid, "hostId", 1))).get("code").asText());
		assertEquals("01", call(as(buyer, POST, "/fastord/remove.shtml", map("ordId", unpaid, "hostId", buyer.getHostId()))).get("code").asText());
		assertNull(fastOrderService.fetch(unpaid));

		// Marking an order Delete and then calling remove() with no arguments purges it, so it can
		// no longer be fetched.
		FastOrder mark = new FastOrder();
		mark.setOrdId(ordId);
		mark.setOrdStatus("Delete");
		fastOrderService.update(mark);
		fastOrderService.remove();
		assertNull(fastOrderService.fetch(ordId));

		Member other = member("3", null);
		String theirs = order(merchant);
		// Another member's update is refused and leaves the version at 1.
		assertEquals("00", call(as(other, POST, "/fastord/update.shtml", map("ordId", theirs, "version", 1, "remark", "改"))).get("code").asText());
		assertEquals(1, fastOrderService.fetch(theirs).getVersion());
		// This member has no saved address, so the order keeps the addr given in the request.
		JsonNode noAddr = call(as(other, POST, "/fastord/create.shtml", map("hostId", other.getHostId(), "prodId", prod.getProdId(),
				"price", 1, "amount", 1, "uname", "李四", "phone", "137", "addr", "自提")));
		assertEquals("自提", fastOrderService.fetch(noAddr.get("recordId").asText()).getAddr());
	}

	@Test
	public void payByWechatOrAlipay() throws Exception {
		String ordId = order(member("3", null));
		// payType 2 returns signed app-pay fields. The prepay id is the order id prefixed with wx,
		// and sum is the total in hundredths, 128 × 100 = 12800. The test rebuilds the signature
		// from the returned fields with Signature.getSign and compares the two.
		JsonNode wx = call(as(buyer, GET, "/pay/fastpay.shtml?payType=2&ordId=" + ordId, null));
		assertEquals("01", wx.get("code").asText());
		JsonNode c = wx.get("content");
		assertEquals("wx" + ordId, c.get("prepayid").asText());
		assertEquals(12800, c.get("sum").asInt());
		assertEquals(com.tencent.common.Signature.getSign(map("appid", c.get("appid").asText(), "noncestr", c.get("noncestr").asText(),
				"package", "Sign=WXPay", "partnerid", c.get("partnerid").asText(), "prepayid", "wx" + ordId,
				"timestamp", c.get("timestamp").asText())), c.get("sign").asText());

		// payType 1 returns an HTML form whose total_fee carries 128 in whole units. Asking for
		// either payment leaves payStatus at UnPay.
		String form = call(as(buyer, GET, "/pay/fastpay.shtml?payType=1&ordId=" + ordId, null)).get("content").asText();
		assertTrue(form, form.contains("alipaysubmit") && form.contains("name=\"total_fee\" value=\"128\"") && form.contains(ordId));
		assertEquals("UnPay", fastOrderService.fetch(ordId).getPayStatus());
	}
}
