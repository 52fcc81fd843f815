/*
 * Makes random identifiers: hyphen-free UUIDs and long literals usable as serialVersionUID.
 */
package com.dalrezo.rabbit.utils;

import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

/**
 * 序列号生成
 */
public class SerialNumberUtil {

	/** 32位无横线UUID */
	public static String buildUUID() {
		// 36 characters minus four hyphens leaves 32 hex characters.
		return UUID.randomUUID().toString().replace("-", "");
	}

	/** serialVersionUID用的long字面量，如 -1234L */
	public static String buildHashCode() {
		// The value may be negative, as in "-42L".
		return ThreadLocalRandom.current().nextLong() + "L";
	}
}
