// Stand-in for the Alipay SDK class of the same name: builds the signed request
// form (parameters sorted, MD5-signed with AlipayConfig.key) the browser would post
// to Alipay. No network; nothing is paid.
package com.alipay.util;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.alipay.config.AlipayConfig;

public class AlipaySubmit {

	private static final String ALIPAY_GATEWAY_NEW = "https://mapi.alipay.com/gateway.do?";

	public static String buildRequest(Map<String, String> sParaTemp, String strMethod, String strButtonName) {
		Map<String, String> sPara = buildRequestPara(sParaTemp);
		StringBuilder html = new StringBuilder();
		html.append("<form id=\"alipaysubmit\" name=\"alipaysubmit\" action=\"").append(ALIPAY_GATEWAY_NEW)
				.append("_input_charset=").append(AlipayConfig.input_charset).append("\" method=\"")
				.append(strMethod).append("\">");
		for (Map.Entry<String, String> e : sPara.entrySet()) {
			html.append("<input type=\"hidden\" name=\"").append(escape(e.getKey())).append("\" value=\"")
					.append(escape(e.getValue())).append("\"/>");
		}
		// The Alipay SDK version hides this button and adds a script that submits the form at
		// once. This stub ends with a visible button and no script. It also HTML-escapes values,
		// which the SDK does not.
		html.append("<input type=\"submit\" value=\"").append(escape(strButtonName)).append("\"></form>");
		return html.toString();
	}

	private static Map<String, String> buildRequestPara(Map<String, String> sParaTemp) {
		List<String> keys = new ArrayList<>();
		for (Map.Entry<String, String> e : sParaTemp.entrySet()) {
			if (e.getValue() == null || e.getValue().isEmpty() || e.getKey().equalsIgnoreCase("sign")
					|| e.getKey().equalsIgnoreCase("sign_type")) {
				continue;
			}
			keys.add(e.getKey());
		}
		Collections.sort(keys);
		Map<String, String> sPara = new LinkedHashMap<>();
		StringBuilder link = new StringBuilder();
		for (String k : keys) {
			if (link.length() > 0) {
				link.append('&');
			}
			link.append(k).append('=').append(sParaTemp.get(k));
			sPara.put(k, sParaTemp.get(k));
		}
		sPara.put("sign", md5(link + AlipayConfig.key, AlipayConfig.input_charset));
		sPara.put("sign_type", AlipayConfig.sign_type);
		return sPara;
	}

	private static String md5(String text, String charset) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName(charset)));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	private static String escape(String s) {
		return s.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
