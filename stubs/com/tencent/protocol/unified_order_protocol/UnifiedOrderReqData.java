// Stand-in for the WeChat Pay SDK class of the same name: the fields of a unified
// order request, signed with Signature over its own fields. No network.
package com.tencent.protocol.unified_order_protocol;

import java.util.HashMap;
import java.util.Map;

import com.tencent.common.Configure;
import com.tencent.common.RandomStringGenerator;
import com.tencent.common.Signature;

/**
 * Holds a unified-order request: the constructor takes the ids from Configure, a 32-character
 * nonce and the caller's values, then signs toMap() last; Signature skips the still-null sign.
 */
public class UnifiedOrderReqData {

	private String appid;
	private String mch_id;
	private String nonce_str;
	private String sign;
	private String body;
	private String out_trade_no;
	private int total_fee;
	private String spbill_create_ip;
	private String time_start;
	private String notify_url;
	private String trade_type;
	private String product_id;

	public UnifiedOrderReqData(String body, String outTradeNo, int totalFee, String spBillCreateIP, String timeStart,
			String notifyUrl, String tradeType, String productId) {
		this.appid = Configure.getAppid();
		this.mch_id = Configure.getMchid();
		this.nonce_str = RandomStringGenerator.getRandomStringByLength(32);
		this.body = body;
		this.out_trade_no = outTradeNo;
		this.total_fee = totalFee;
		this.spbill_create_ip = spBillCreateIP;
		this.time_start = timeStart;
		this.notify_url = notifyUrl;
		this.trade_type = tradeType;
		this.product_id = productId;
		this.sign = Signature.getSign(toMap());
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new HashMap<>();
		map.put("appid", appid);
		map.put("mch_id", mch_id);
		map.put("nonce_str", nonce_str);
		map.put("sign", sign);
		map.put("body", body);
		map.put("out_trade_no", out_trade_no);
		map.put("total_fee", total_fee);
		map.put("spbill_create_ip", spbill_create_ip);
		map.put("time_start", time_start);
		map.put("notify_url", notify_url);
		map.put("trade_type", trade_type);
		map.put("product_id", product_id);
		return map;
	}

	public String getOut_trade_no() {
		return out_trade_no;
	}

	public String getTrade_type() {
		return trade_type;
	}
}
