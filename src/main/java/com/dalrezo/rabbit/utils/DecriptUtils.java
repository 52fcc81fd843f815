/*
 * Hashes a string's UTF-8 bytes with SHA-1 and returns the 20-byte digest as 40 lowercase hex
 * characters.
 */
package com.dalrezo.rabbit.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 摘要加密
 */
public class DecriptUtils {

	/** SHA1摘要，小写十六进制 */
	public static String SHA1(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				// A negative byte is formatted as unsigned, so -1 becomes "ff", and every byte
				// yields exactly two digits.
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
