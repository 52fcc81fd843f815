// Stand-in for the WeChat Pay SDK class of the same name: random nonce strings.
package com.tencent.common;

import java.security.SecureRandom;

public class RandomStringGenerator {

	private static final String BASE = "abcdefghijklmnopqrstuvwxyz0123456789";

	private static final SecureRandom random = new SecureRandom();

	public static String getRandomStringByLength(int length) {
		StringBuilder sb = new StringBuilder(length);
		for (int i = 0; i < length; i++) {
			sb.append(BASE.charAt(random.nextInt(BASE.length())));
		}
		return sb.toString();
	}
}
