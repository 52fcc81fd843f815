/*
 * Calls the advert post and advert services directly. Each post is inserted with a run-unique
 * name, so keyword searches and counts see only this test's rows. The post test updates the name
 * with a null status and checks the stored status is kept, then checks list, count, find and a
 * missing id. The advert test inserts, updates only the link, reads back, counts by post and
 * deletes.
 */
package com.milania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import com.dalrezo.WebTestBase;
import com.milania.build.AdvertPost;
import com.milania.build.Advertment;
import com.milania.query.AdvertCondition;
import com.milania.service.AdvertPostService;
import com.milania.service.AdvertmentService;

public class AdvertServiceTest extends WebTestBase {

	@Autowired
	AdvertPostService postService;
	@Autowired
	AdvertmentService advertService;

	private final String u = "adv" + System.nanoTime();

	/**
	 * Inserts a post with the unique name and status "1". insert sets postId on this object, as
	 * the check that it is above 0 shows.
	 */
	private AdvertPost post() {
		AdvertPost post = new AdvertPost();
		post.setName(u);
		post.setStatus("1");
		postService.insert(post);
		return post;
	}

	@Test
	public void advertPosts() {
		AdvertPost post = post();
		assertTrue(post.getPostId() > 0);
		post.setName(u + "x");
		// With status null, the update keeps the stored "1", as found below confirms.
		post.setStatus(null);
		postService.update(post);
		AdvertPost found = postService.findOne(post.getPostId());
		assertEquals(u + "x", found.getName());
		assertEquals("1", found.getStatus());
		// contains and the find comparison use equals against the object returned by findOne.
		assertTrue(postService.findAll().contains(found));
		AdvertCondition cond = new AdvertCondition();
		cond.setKw(u);
		assertEquals(1, postService.count(cond));
		assertEquals(found, postService.find(cond).get(0));
		// findOne returns null for an id with no row.
		assertNull(postService.findOne(-1));
	}

	@Test
	public void adverts() {
		long postId = post().getPostId();
		Advertment ad = new Advertment();
		ad.setPostId(postId);
		ad.setTitle(u);
		ad.setStatus("1");
		advertService.insert(ad);
		// insert fills createTime on the passed object.
		assertNotNull(ad.getCreateTime());
		// The change holds only id and link; the title read back stays u, so unset fields are not
		// written.
		Advertment change = new Advertment();
		change.setAdvId(ad.getAdvId());
		change.setLink("http://localhost/a");
		assertEquals(1, advertService.update(change));
		Advertment found = advertService.findOne(ad.getAdvId());
		assertEquals(u, found.getTitle());
		assertEquals("http://localhost/a", found.getLink());
		AdvertCondition cond = new AdvertCondition();
		// The post is new to this test, so counting by postId sees exactly this one advert.
		cond.setPostId(postId);
		assertEquals(1, advertService.count(cond));
		assertEquals(ad.getAdvId(), advertService.find(cond).get(0).getAdvId());
		assertEquals(1, advertService.delete(ad.getAdvId()));
		assertNull(advertService.findOne(ad.getAdvId()));
		assertEquals(0, advertService.count(cond));
	}
}
