// Stand-in for the Alipay SDK class of the same name: order numbers made from a
// date (yyyyMMddHHmmssSSS) plus a two-digit counter, so calls within one
// millisecond still differ. A string of 19 digits.
package com.alipay.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.atomic.AtomicInteger;

public class UtilDate {

	private static final AtomicInteger counter = new AtomicInteger();

	public static String getOrderNum() {
		return getOrderNum(new Date());
	}

	public static String getOrderNum(Date date) {
		int n = Math.floorMod(counter.getAndIncrement(), 100);
		return new SimpleDateFormat("yyyyMMddHHmmssSSS").format(date) + String.format("%02d", n);
	}
}
