/*
 * Checks the date helpers against fixed spans from one instant. Also checks that
 * ChanzorMsg.spendCode posts a URL-encoded form to the gateway named by the sms.gateway property,
 * using a local HTTP server that records the request body.
 */
package com.dalrezo.rabbit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Date;

import org.junit.Test;

import com.dalrezo.rabbit.chanzor.ChanzorMsg;
import com.dalrezo.rabbit.utils.DateUtils;
import com.sun.net.httpserver.HttpServer;

public class RabbitUtilsTest {

	private static final long MIN = 60 * 1000;

	@Test
	public void dateSpans() throws Exception {
		Date from = new Date(1500000000000L);
		// A code 9 minutes old is within a 10-minute window; at 65 minutes it is not.
		assertTrue(DateUtils.checkCodeUsed(from, new Date(from.getTime() + 9 * MIN), 10));
		assertFalse(DateUtils.checkCodeUsed(from, new Date(from.getTime() + 65 * MIN), 10));
		assertEquals("1天", DateUtils.dateSubtractDate(from, new Date(from.getTime() + 24 * 60 * MIN)));
		// 61 minutes reads as 1 hour and 1 minute. A full day reads as 1 day and also counts as 1
		// day between.
		assertEquals("1小时1分钟", DateUtils.dateSubtractDate(from, new Date(from.getTime() + 61 * MIN)));
		assertEquals(1, DateUtils.dateBetwendDate(from, new Date(from.getTime() + 24 * 60 * MIN)));
	}

	@Test
	public void smsFormIsUrlEncoded() throws Exception {
		StringBuilder body = new StringBuilder();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", ex -> {
			try (InputStream in = ex.getRequestBody()) {
				byte[] b = new byte[8192];
				for (int n; (n = in.read(b)) > 0;) {
					body.append(new String(b, 0, n, StandardCharsets.UTF_8));
				}
			}
			// Replies with a success status body, which spendCode must accept in order to return
			// true.
			byte[] reply = "<returnsms><returnstatus>Success</returnstatus></returnsms>".getBytes(StandardCharsets.UTF_8);
			ex.sendResponseHeaders(200, reply.length);
			ex.getResponseBody().write(reply);
			ex.close();
		});
		server.start();
		String gateway = System.getProperty("sms.gateway");
		System.setProperty("sms.gateway", "http://127.0.0.1:" + server.getAddress().getPort() + "/sms.aspx?action=send");
		try {
			assertTrue(ChanzorMsg.spendCode("13800000000", "123456"));
		} finally {
			server.stop(0);
			// Puts the property back as it was, or clears it if it was unset.
			if (gateway == null) {
				System.clearProperty("sms.gateway");
			} else {
				System.setProperty("sms.gateway", gateway);
			}
		}
		String form = body.toString();
		// The raw body must be all ASCII, that is percent-encoded, and must carry the phone as its
		// own mobile field. Decoded, it holds the code in the message template.
		assertTrue(form, form.matches("\\p{ASCII}+") && form.contains("&mobile=13800000000&"));
		assertTrue(form, URLDecoder.decode(form, "UTF-8").contains("&content=尊敬的用户，您的验证码为{123456}，本验证码{10}分钟内有效"));
	}
}
