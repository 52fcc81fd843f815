// Stand-in for the WeChat Pay SDK class of the same name: the MD5 signature of a
// parameter map (keys sorted, empty values and "sign" skipped, "&key=" + the key
// from Configure appended, upper-case hex). No network.
package com.tencent.common;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

public class Signature {

	public static String getSign(Map<String, Object> map) {
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, Object> e : new TreeMap<>(map).entrySet()) {
			if (e.getValue() == null || "".equals(e.getValue().toString()) || "sign".equals(e.getKey())) {
				continue;
			}
			sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
		}
		sb.append("key=").append(Configure.getKey());
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(StandardCharsets.UTF_8));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				hex.append(String.format("%02X", b & 0xff));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
