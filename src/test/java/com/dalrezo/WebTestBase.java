/*
 * Gives each test class a MockMvc built over the Spring contexts named in the hierarchy. It also
 * provides helpers that build JSON POST bodies, admin sessions and mobile-app requests, and one
 * that performs a call and parses its JSON answer. Subclasses compose them as
 * call(mobile(postJson(url, map(...)), uname, pwd)) or call(req.session(admin())). A GreenMail
 * SMTP server is started lazily, once per JVM, for tests that read mail.
 */
package com.dalrezo;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.ContextHierarchy;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.context.web.WebAppConfiguration;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.filter.CharacterEncodingFilter;

import com.dalrezo.comm.UserClient;
import com.dalrezo.filter.AuthenFilter;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

/**
 * MockMvc over the same XML contexts and filters as web.xml, on the MariaDB database.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@WebAppConfiguration("src/main/webapp")
@ContextHierarchy({ @ContextConfiguration("classpath:applicationContext.xml"),
		@ContextConfiguration("classpath:spring-mvc.xml") })
public abstract class WebTestBase {

	// The iPhone user agent that mobile() puts on requests so the server handles them as app
	// calls.
	public static final String MOBILE = "Mozilla/5.0 (iPhone; CPU iPhone OS 16_0 like Mac OS X) Mobile/15E148";
	// One ObjectMapper shared by all tests, both for writing bodies and for reading answers.
	protected static final ObjectMapper JSON = new ObjectMapper();
	private static GreenMail greenMail;

	@Autowired
	protected WebApplicationContext wac;
	protected MockMvc mvc;

	@Before
	public void setUpMvc() {
		mvc = MockMvcBuilders.webAppContextSetup(wac).addFilter(new CharacterEncodingFilter("UTF-8", true))
				.addFilter(new AuthenFilter(), "/system/*").build();
	}

	/** the SMTP stand-in on the port config.properties (or -Dmail.port) names */
	protected static synchronized GreenMail mail() {
		// Synchronized lazy start: the first caller starts the server on mail.port, or 3025 when
		// that is unset, and later callers get the same instance.
		if (greenMail == null) {
			greenMail = new GreenMail(new ServerSetup(Integer.parseInt(System.getProperty("mail.port", "3025")), "localhost", "smtp"));
			greenMail.start();
		}
		return greenMail;
	}

	/** a session of the seeded admin */
	protected MockHttpSession admin() {
		MockHttpSession session = new MockHttpSession(wac.getServletContext());
		UserClient client = new UserClient();
		client.setHostId(1);
		// The admin is a UserClient with hostId 1 and utype "1", stored under the USER attribute.
		client.setUtype("1");
		client.setUname("admin");
		session.setAttribute("USER", client);
		return session;
	}

	/** a map of the given keys and values, as JSON bodies are written */
	protected static Map<String, Object> map(Object... kv) {
		Map<String, Object> map = new HashMap<String, Object>();
		// Reads the arguments as key-value pairs, so map("a", 1, "b", 2) gives {a=1, b=2}. An odd
		// count throws ArrayIndexOutOfBoundsException, a non-String key throws ClassCastException,
		// and a repeated key keeps its last value.
		for (int i = 0; i < kv.length; i += 2) {
			map.put((String) kv[i], kv[i + 1]);
		}
		return map;
	}

	/** a JSON POST body */
	protected static MockHttpServletRequestBuilder postJson(String url, Object body) throws Exception {
		return post(url).contentType(MediaType.APPLICATION_JSON).content(JSON.writeValueAsString(body));
	}

	/** a mobile call as the app makes it */
	protected static MockHttpServletRequestBuilder mobile(MockHttpServletRequestBuilder req, String uname, String pwd) {
		// uname and pwd go as request parameters, even on a JSON POST.
		return req.header("User-Agent", MOBILE).param("uname", uname).param("pwd", pwd);
	}

	/** performs the call and reads the JSON answer */
	protected JsonNode call(MockHttpServletRequestBuilder req) throws Exception {
		String body = mvc.perform(req).andReturn().getResponse().getContentAsString();
		// A body that is not JSON, such as a rendered page, makes readTree throw, so page checks
		// call mvc directly instead.
		return JSON.readTree(body);
	}
}
