/*
 * Makes six-digit numeric codes from a single shared SecureRandom.
 */
package com.dalrezo.rabbit.ffcs.util;

import java.security.SecureRandom;

public class RandomUtil {

	private static final SecureRandom random = new SecureRandom();

	/*
	 * 6位随机数字验证码
	 */
	public static String randomFor6() {
		// Pads with zeros, so 4217 becomes "004217".
		return String.format("%06d", random.nextInt(1000000));
	}
}
