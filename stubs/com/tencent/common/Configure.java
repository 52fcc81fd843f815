// Stand-in for the WeChat Pay SDK class of the same name: the merchant settings
// (app id, merchant id, signing key). Placeholder values; no network.
package com.tencent.common;

public class Configure {

	private static String key = "YOUR_WXPAY_KEY";

	private static String appID = "YOUR_APPID";

	private static String mchID = "YOUR_MCHID";

	public static String getKey() {
		return key;
	}

	public static String getAppid() {
		return appID;
	}

	public static String getMchid() {
		return mchID;
	}
}
