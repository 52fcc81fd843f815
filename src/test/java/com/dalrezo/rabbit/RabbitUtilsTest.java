package com.dalrezo.rabbit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Date;

import org.junit.Test;

import com.dalrezo.rabbit.utils.DateUtils;

public class RabbitUtilsTest {

	private static final long MIN = 60 * 1000;

	@Test
	public void dateSpans() throws Exception {
		Date from = new Date(1500000000000L);
		assertTrue(DateUtils.checkCodeUsed(from, new Date(from.getTime() + 9 * MIN), 10));
		assertFalse(DateUtils.checkCodeUsed(from, new Date(from.getTime() + 65 * MIN), 10));
		assertEquals("1天", DateUtils.dateSubtractDate(from, new Date(from.getTime() + 24 * 60 * MIN)));
		assertEquals("1小时1分钟", DateUtils.dateSubtractDate(from, new Date(from.getTime() + 61 * MIN)));
		assertEquals(1, DateUtils.dateBetwendDate(from, new Date(from.getTime() + 24 * 60 * MIN)));
	}
}
