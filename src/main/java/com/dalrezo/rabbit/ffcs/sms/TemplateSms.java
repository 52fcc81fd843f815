/*
 * Sends an SMS code through ChanzorMsg and turns its boolean result into "0" or, on failure, "1".
 */
package com.dalrezo.rabbit.ffcs.sms;

import java.io.UnsupportedEncodingException;

import com.dalrezo.rabbit.chanzor.ChanzorMsg;

/*
 * 发送短信验证码：交给 ChanzorMsg 发送，成功返回 "0"
 */
public class TemplateSms {

	public static String sendRandCode(String phone, String code) throws UnsupportedEncodingException {
		return ChanzorMsg.spendCode(phone, code) ? "0" : "1";
	}
}
