/*
 * Turns a stored quick order into payment parameters for a client. The /pay/fastpay handler loads
 * the order by id, rejects missing or already paid orders, and scales the order sum by 100. For
 * the WeChat pay type it places a unified order through rebuidWxPay, retrying once, then signs the
 * fields the client needs to start payment. Any other pay type falls through to building an Alipay
 * direct-pay request. The client IP resolved by getRemoteHost is passed to both providers as the
 * request origin, and notify URLs come from injected properties.
 */
package com.velverel.control;

import com.alipay.config.AlipayConfig;
import com.alipay.util.AlipaySubmit;
import com.dalrezo.comm.BaseControl;
import com.dalrezo.comm.Constaints;
import com.dalrezo.comm.RespResult;
import com.velverel.build.FastOrder;
import com.velverel.service.FastOrderService;
import com.tencent.WXPay;
import com.tencent.common.Configure;
import com.tencent.common.RandomStringGenerator;
import com.tencent.common.Signature;
import com.tencent.common.XMLParser;
import com.tencent.common.report.service.ReportService;
import com.tencent.protocol.unified_order_protocol.UnifiedOrderReqData;

import java.net.URLDecoder;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/pay")
public class PayControl extends BaseControl {

    @Value("#{configProperties['spBillCreateIP']}")
    private String spBillCreateIP = "";

    /**
     * rebuidWxPay overwrites this field with its URL-decoded form each time it runs.
     */
    @Value("#{configProperties['tencentNotifyUrl']}")
    private String tencentNotifyUrl = "";

    @Value("#{configProperties['alipayNotify']}")
    private String alipayNotify = "";

    @Autowired
    FastOrderService fastOrderService;

    @Override
    public String getRemoteHost(HttpServletRequest request) {
        // Headers are tried in order: x-forwarded-for, then Proxy-Client-IP, then
        // WL-Proxy-Client-IP. Each one counts as missing when it is null, empty or the literal
        // "unknown", and the socket address is the last fallback.
        String ip = request.getHeader("x-forwarded-for");
        if (ip == null || ip.length() == 0 || "unknown".equalsIgnoreCase(ip)) {
            ip = request.getHeader("Proxy-Client-IP");
        }
        if (ip == null || ip.length() == 0 || "unknown".equalsIgnoreCase(ip)) {
            ip = request.getHeader("WL-Proxy-Client-IP");
        }
        if (ip == null || ip.length() == 0 || "unknown".equalsIgnoreCase(ip)) {
            ip = request.getRemoteAddr();
        }
        ip = ip.split(",")[0].trim();
        return ip.equals("0:0:0:0:0:0:0:1") ? "127.0.0.1" : ip;
    }

    /**
     * Returns the WeChat XML reply parsed into a map, or null if any step throws, so callers must
     * check both null and return_code.
     */
    protected Map<String, Object> rebuidWxPay(String scene, FastOrder order, int sum, String spBillCreateIP) {
        String createTime = ReportService.getTime();
        try {
            tencentNotifyUrl = URLDecoder.decode(tencentNotifyUrl, "UTF-8");
            // Scene "2" selects JSAPI; every other value, including null, keeps APP. Decoding
            // these ASCII literals leaves them unchanged.
            String wx_trade_type = "APP";
            if ("2".equals(scene)) {
                wx_trade_type = URLDecoder.decode("JSAPI", "UTF-8");
            } else {
                wx_trade_type = URLDecoder.decode(wx_trade_type, "UTF-8");
            }
            // The order id is passed in three argument positions, and sum is the amount already
            // multiplied by 100.
            UnifiedOrderReqData reqData = new UnifiedOrderReqData(order.getOrdId(), order.getOrdId(), sum,
                    spBillCreateIP, createTime, tencentNotifyUrl, wx_trade_type, order.getOrdId());
            String wxresp = WXPay.doPayOrderBusiness(reqData);
            return XMLParser.getMapFromXML(wxresp);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @RequestMapping(value = "/fastpay", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
    public RespResult pay(String ordId, String payType, String scene, HttpServletRequest request,
                          HttpServletResponse reponse) {
        RespResult result = new RespResult();
        String spBillCreateIP = getRemoteHost(request);
        FastOrder order = fastOrderService.fetch(ordId);
        // Both a missing order and a paid order return code "00", told apart only by the message.
        if (order == null || Constaints.HAS_PAYED.equals(order.getPayStatus())) {
            result.setCode("00");
            result.setMsg(order == null ? "订单不存在" : "当前订单已经支付");
            return result;
        }
        // The WeChat amount is the order sum times 100, so a sum of 25 becomes 2500; the Alipay
        // branch sends the unscaled sum instead.
        int sum = order.getSum() * 100;
        // 微信
        if (Constaints.PAY_WX.equals(payType)) {
            Map<String, Object> attach = new HashMap<String, Object>();
            Map<String, Object> map = rebuidWxPay(scene, order, sum, spBillCreateIP);
            // A single retry is made when the first call threw or answered FAIL.
            if (map == null || "FAIL".equals(map.get("return_code"))) {
                map = rebuidWxPay(scene, order, sum, spBillCreateIP);
            }
            // If the retry also fails, build "0" is returned; return_msg is read only when a reply
            // map exists.
            if (map == null || "FAIL".equals(map.get("return_code"))) {
                attach.put("build", "0");
                result.setCode("00");
                result.setContent(attach);
                result.setMsg(map == null ? "微信下单失败" : map.get("return_msg").toString());
                return result;
            }
            // The timestamp is in seconds, not milliseconds.
            long timeStamp = new Date().getTime() / 1000;
            attach.put("appid", Configure.getAppid());
            attach.put("noncestr", RandomStringGenerator.getRandomStringByLength(32));
            attach.put("package", "Sign=WXPay");
            attach.put("partnerid", Configure.getMchid());
            attach.put("prepayid", map.get("prepay_id"));
            attach.put("timestamp", Long.toString(timeStamp));
            // The signature covers exactly the six fields put so far; sum, packageValue and build
            // are added after signing, so they stay outside the signed set.
            attach.put("sign", Signature.getSign(attach));
            attach.put("sum", sum);
            attach.put("packageValue", "Sign=WXPay");
            attach.put("build", "1");
            result.setCode("01");
            result.setContent(attach);
            return result;
        }
        // 支付宝下单
        Map<String, String> map = new HashMap<>();
        // Reached for every payType other than the WeChat constant, including null.
        map.put("service", "create_direct_pay_by_user");
        map.put("partner", AlipayConfig.partner);
        map.put("seller_id", AlipayConfig.seller_id);
        map.put("_input_charset", AlipayConfig.input_charset);
        map.put("payment_type", "1");
        map.put("notify_url", alipayNotify);
        map.put("out_trade_no", order.getOrdId());
        map.put("subject", order.getOrdId());
        map.put("total_fee", String.valueOf(order.getSum()));
        map.put("body", order.getPname() + "[" + order.getAmount() + "]件");
        map.put("exter_invoke_ip", spBillCreateIP);
        // The parameters become a GET request with a confirm button label; the result code is left
        // as constructed.
        result.setContent(AlipaySubmit.buildRequest(map, "get", "确认"));
        return result;
    }
}
