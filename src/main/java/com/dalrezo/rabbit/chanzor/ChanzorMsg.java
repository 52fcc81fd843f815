/*
 * Sends SMS verification codes through an HTTP gateway. spendCode builds a form-encoded body and
 * chooses the URL, then spend posts it. JaxbUtils turns the XML reply into a Returnsms. spend
 * returns null on a non-200 status, an I/O error or unparseable XML. spendCode treats null, or a
 * status of "Faild", as failure and anything else as success.
 */
package com.dalrezo.rabbit.chanzor;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import lombok.Data;

import org.apache.log4j.Logger;

/*
 * 发送短信
 */
@Data
public class ChanzorMsg {

	static Logger logger = Logger.getLogger(ChanzorMsg.class);
	/**
	 * The base ends in "action=", so appending an action name such as "send" completes the query.
	 */
	private static String postUrl = "http://sms.chanzor.com:8001/sms.aspx?action=";
	private static String account = "YOUR_ACCOUNT";
	private static String password = "YOUR_PASSWORD";

	/**
	 * 用HttpURLConnection发送带参数的POST请求
	 * 
	 * @param postData
	 *            表单格式的请求参数
	 * @param postUrl
	 *            请求地址
	 * @return 解析后的返回结果，失败时为null
	 */
	public static Returnsms spend(String postData, String postUrl) {
		try {
			// 创建连接
			URL url = new URL(postUrl);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			conn.setRequestProperty("Connection", "Keep-Alive");
			conn.setUseCaches(false);
			// Without setDoOutput(true) the body could not be written to the connection.
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Length", "" + postData.length());
			// 发送请求参数
			try (OutputStreamWriter out = new OutputStreamWriter(conn.getOutputStream(), "UTF-8")) {
				out.write(postData);
				out.flush();
			}
			// 根据ResponseCode判断连接是否成功
			int responseCode = conn.getResponseCode();
			// Any status other than 200 ends the call with null, and the response body is never
			// read.
			if (responseCode != 200) {
				logger.error("网络链接失败");
				return null;
			}
			// 接收发送短信的返回结果
			String result = "";
			try (BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream(), "utf-8"))) {
				String line;
				while ((line = in.readLine()) != null) {
					// Every line gets a trailing newline, so the XML reaches the parser with its
					// line breaks kept.
					result += line + "\n";
				}
			}
			return JaxbUtils.XMLStringToBean(result);

		} catch (IOException e) {
			// I/O failures are only printed and then fall through to the null return.
			e.printStackTrace(System.out);
		}
		return null;
	}

	/*
	 * 发送短信验证码
	 */
	public static boolean spendCode(String phone, String code) throws UnsupportedEncodingException {
		StringBuilder builder = new StringBuilder();
		builder.append("userid=&account=").append(account);
		builder.append("&password=").append(password);
		// sendTime is sent with an empty value.
		builder.append("&mobile=").append(URLEncoder.encode(phone, "utf-8")).append("&sendTime=");
		// The code is placed inside the message text before the whole text is URL-encoded as
		// UTF-8.
		builder.append("&content=").append(URLEncoder.encode("尊敬的用户，您的验证码为{"
				+ code + "}，本验证码{10}分钟内有效，感谢您的使用！【够近】", "utf-8"));
		// The "sms.gateway" system property replaces the full URL; otherwise the default base plus
		// "send" is used.
		String requestUrl = System.getProperty("sms.gateway", postUrl + "send");
		// 发送短信
		Returnsms retmsg = spend(builder.toString(), requestUrl);
		// 处理返回值
		if (retmsg != null && !retmsg.getReturnstatus().equals("Faild")) {
			return true;
		}
		return false;
	}

	/**
	 * Manual check: posts a fixed sample message straight to the default send URL and discards the
	 * result.
	 */
	public static void main(String[] args) {
		try {
			String content = "尊敬的用户，您的验证码为{559643}，本验证码{10}分钟内有效，感谢您的使用！【够近】";
			content = URLEncoder.encode(content, "utf-8");
			String PostData = "userid=&account=YOUR_ACCOUNT&password=YOUR_PASSWORD&mobile=10000000000&sendTime=&content="
					+ content;
			
			spend(PostData, "http://sms.chanzor.com:8001/sms.aspx?action=" + "send");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}
}
