/*
 * Runs create, change and search against five education endpoints with JSON bodies in an admin
 * session. For each endpoint a PUT creates a row and a POST changes one field on that row by its
 * id. A keyword search by the run-unique name must then return exactly that row with the change. A
 * last test sends a name-only body to every endpoint and checks both create and change are
 * refused.
 */
package com.edu;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;

import java.util.Map;

import org.junit.Test;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import com.dalrezo.WebTestBase;
import com.fasterxml.jackson.databind.JsonNode;

public class EduControlTest extends WebTestBase {

	/**
	 * The nanoTime suffix makes the name unique per instance, so each keyword search matches only
	 * the row this test created.
	 */
	private final String u = "edu" + System.nanoTime();


	/**
	 * Sets the JSON content type and writes the body with the JSON mapper, so any object or map
	 * can be sent.
	 */
	private JsonNode send(MockHttpServletRequestBuilder req, Object body) throws Exception {
		return call(req.session(admin()).contentType(MediaType.APPLICATION_JSON).content(JSON.writeValueAsString(body)));
	}

	/** PUT creates, POST changes one field, /search by kw finds the row with the change */
	private JsonNode crud(String url, String key, Map<String, Object> bean, String field, String value) throws Exception {
		JsonNode r = send(put(url + ".shtml"), bean);
		assertEquals("01", r.get("code").asText());
		// The id comes from the bean when the caller supplied the key, as teacher does with its
		// own teachId, else from the create reply's content. The cast to Long holds because
		// nanoTime boxes as a Long; an Integer there would throw.
		long id = bean.containsKey(key) ? (Long) bean.get(key) : r.get("content").asLong();
		assertEquals("01", send(post(url + ".shtml"), map(key, id, field, value)).get("code").asText());
		JsonNode page = send(post(url + "/search.shtml"), map("kw", u));
		// The reply's total field must be 1, which relies on the run-unique name.
		assertEquals(1, page.get("total").asInt());
		JsonNode row = page.get("content").get(0);
		assertEquals(id, row.get(key).asLong());
		assertEquals(value, row.get(field).asText());
		return row;
	}

	@Test
	public void school() throws Exception {
		JsonNode row = crud("/school", "shoolId", map("name", u, "linkman", "张三", "phone", "138", "info", "i", "province", "浙江"), "city", "杭州");
		assertEquals("浙江", row.get("province").asText());
	}

	@Test
	public void teacher() throws Exception {
		JsonNode row = crud("/teacher", "teachId", map("teachId", System.nanoTime(), "name", u, "phone", "139"), "phone", "137");
		// The new teacher's auth reads "0", a value the create body did not set.
		assertEquals("0", row.get("auth").asText());
	}

	@Test
	public void course() throws Exception {
		JsonNode row = crud("/course", "courseId", map("teachId", 3, "typeId", 2, "name", u, "info", "i"), "recmm", "好课");
		assertEquals("0", row.get("status").asText());
	}

	@Test
	public void courseMate() throws Exception {
		JsonNode row = crud("/course/mate", "mateId", map("courseId", 5, "hostId", 7, "uname", u), "status", "1");
		assertEquals(7, row.get("hostId").asLong());
	}

	@Test
	public void lesson() throws Exception {
		JsonNode row = crud("/lesson", "lessonId", map("courseId", 5, "name", u, "fpath", "/f.ppt"), "vpath", "/v.mp4");
		assertEquals("/f.ppt", row.get("fpath").asText());
	}

	@Test
	public void missingFieldsAreRefused() throws Exception {
		for (String url : new String[] { "/school", "/teacher", "/course", "/course/mate", "/lesson" }) {
			JsonNode r = send(put(url + ".shtml"), map("name", u));
			assertEquals(url, "00", r.get("code").asText());
			// "/course" refuses with its own message; the other four return "FAILED".
			assertEquals(url, "/course".equals(url) ? "课程信息为空" : "FAILED", r.get("msg").asText());
			assertEquals(url, "00", send(post(url + ".shtml"), map("name", u)).get("code").asText());
		}
	}
}
