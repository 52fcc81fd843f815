// Stand-in for the Alipay SDK class of the same name: the merchant settings
// AlipaySubmit signs with. Placeholder values; no network.
package com.alipay.config;

public class AlipayConfig {

	public static String partner = "YOUR_PARTNER";

	public static String seller_id = partner;

	public static String key = "YOUR_ALIPAY_KEY";

	public static String input_charset = "utf-8";

	public static String sign_type = "MD5";
}
