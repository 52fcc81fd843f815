/*
 * Renders each admin page as a logged-in admin and checks both the HTTP status and the view name.
 * The array holds pairs of a request path and the expected view name below "system/sys/", and the
 * loop turns each path into its ".shtml" URL before sending it.
 */
package com.dalrezo.upms;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

import org.junit.Test;
import org.springframework.test.web.servlet.MvcResult;

import com.dalrezo.WebTestBase;

public class AdminPagesTest extends WebTestBase {

	@Test
	public void eachAdminPageRenders() throws Exception {
		// Entries alternate between path and view, and the loop steps by two, so the array must
		// keep an even length.
		String[] pages = { "/user/list", "user/list", "/user/memlist", "user/memlist", "/user/addUI", "user/add",
				"/user/editUI?hostId=1", "user/edit", "/system/role/selRole?userId=1", "user/roleSelect",
				"/system/user/updatePassword", "user/updatePassword", "/system/role/list", "role/list",
				"/system/role/addUI", "role/add", "/system/role/editUI?roleId=1", "role/edit",
				"/system/resource/list", "resources/list", "/system/resource/addUI", "resources/add",
				"/system/resource/editUI?resId=3", "resources/edit", "/system/resource/permissions?roleId=1", "resources/permissions" };
		for (int i = 0; i < pages.length; i += 2) {
			// The regex inserts ".shtml" before the first "?" or at the end:
			// "/user/editUI?hostId=1" becomes "/user/editUI.shtml?hostId=1", and "/user/list"
			// becomes "/user/list.shtml".
			MvcResult r = mvc.perform(get(pages[i].replaceFirst("(\\?|$)", ".shtml$1")).session(admin())).andReturn();
			// The original path is the assertion message, so a failure names the page.
			assertEquals(pages[i], 200, r.getResponse().getStatus());
			assertEquals("system/sys/" + pages[i + 1], r.getModelAndView().getViewName());
		}
	}
}
