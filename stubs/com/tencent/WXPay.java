// Stand-in for the WeChat Pay SDK class of the same name: answers a unified order
// locally, with the XML reply WeChat Pay would send (return_code and result_code
// SUCCESS, prepay_id "wx" + out_trade_no, signed with Signature). No network; it
// never reports a payment, so the order stays unpaid.
package com.tencent;

import java.util.LinkedHashMap;
import java.util.Map;

import com.tencent.common.Configure;
import com.tencent.common.RandomStringGenerator;
import com.tencent.common.Signature;
import com.tencent.protocol.unified_order_protocol.UnifiedOrderReqData;

public class WXPay {

	public static String doPayOrderBusiness(UnifiedOrderReqData req) {
		Map<String, Object> reply = new LinkedHashMap<>();
		reply.put("return_code", "SUCCESS");
		reply.put("return_msg", "OK");
		reply.put("appid", Configure.getAppid());
		reply.put("mch_id", Configure.getMchid());
		reply.put("nonce_str", RandomStringGenerator.getRandomStringByLength(32));
		reply.put("result_code", "SUCCESS");
		reply.put("prepay_id", "wx" + req.getOut_trade_no());
		reply.put("trade_type", req.getTrade_type());
		reply.put("sign", Signature.getSign(reply));
		StringBuilder xml = new StringBuilder("<xml>");
		for (Map.Entry<String, Object> e : reply.entrySet()) {
			xml.append('<').append(e.getKey()).append("><![CDATA[").append(e.getValue()).append("]]></")
					.append(e.getKey()).append('>');
		}
		return xml.append("</xml>").toString();
	}
}
