/*
 * Tests member registration, login, password change and reset, profile saving, daily sign-in and
 * avatar upload, sending every request with the mobile User-Agent. Members are either inserted
 * directly or registered with a code read from the received mail, from the stored flow in dev
 * mode, or from a local SMS gateway stub's output. The flow code returned by a send must accompany
 * the code, and each code works once.
 */
package com.dalrezo.mem;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.mail.internet.MimeMessage;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.util.ReflectionTestUtils;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import com.dalrezo.WebTestBase;
import com.dalrezo.flow.control.FlowControl;
import com.dalrezo.flow.service.FlowEntityService;
import com.dalrezo.mem.build.Member;
import com.dalrezo.mem.control.MemberControl;
import com.dalrezo.mem.service.MemberService;
import com.dalrezo.quartz.RunningReportWork;
import com.dalrezo.rabbit.utils.DecriptUtils;
import com.fasterxml.jackson.databind.JsonNode;

public class MemberControlTest extends WebTestBase {

	@Autowired
	MemberService memberService;
	@Autowired
	FlowEntityService flowService;
	@Autowired
	RunningReportWork limitWork;

	/**
	 * Appends nanoTime modulo 100000000 to "139": a clock ending in 1234567890 gives
	 * "13934567890".
	 */
	private static String phone() {
		return "139" + (System.nanoTime() % 100000000L);
	}


	private MockHttpServletRequestBuilder app(MockHttpServletRequestBuilder req) {
		return req.header("User-Agent", MOBILE);
	}

	private JsonNode login(String uname, String pwd) throws Exception {
		return call(app(postJson("/member/loginSubmit.shtml", map("uname", uname, "pwd", pwd))));
	}

	/**
	 * Always registers with password "pw1", which the tests then use to log in.
	 */
	private JsonNode regist(String phone, String code, String flowCode) throws Exception {
		return call(app(postJson("/member/regist.shtml", map("phone", phone, "pwd", "pw1", "code", code, "flowCode", flowCode))));
	}

	private JsonNode reset(String phone, String pwd, String code, String flowCode) throws Exception {
		return call(app(postJson("/member/resetpwd.shtml", map("phone", phone, "pwd", pwd, "code", code, "flowCode", flowCode))));
	}

	/**
	 * Inserts an enabled member (status "1") with grade 50, the starting score that the sign-in
	 * and profile tests check against. pwd holds the SHA-1 of the plain password.
	 */
	private Member member(String uname, String pwd) {
		Member m = new Member();
		m.setUname(uname);
		m.setPwd(DecriptUtils.SHA1(pwd));
		m.setStatus("1");
		m.setGrade(50);
		memberService.insert(m);
		return m;
	}

	/** the code of the last mail to the address; its subject carries the site name */
	private String mailCode(String to) throws Exception {
		MimeMessage[] got = new MimeMessage[0];
		// Polls up to 50 times and sleeps 100 ms after each empty result, so a mail has about five
		// seconds to arrive. If none does, got stays empty and the next line fails with an index
		// error.
		for (int i = 0; i < 50 && got.length == 0; i++, Thread.sleep(100)) {
			got = mail().getReceivedMessagesForDomain(to);
		}
		// The last message is used, so an earlier mail to the same address can't supply a stale
		// code.
		MimeMessage msg = got[got.length - 1];
		assertTrue(msg.getSubject(), msg.getSubject().startsWith("资讯平台 "));
		Matcher m = Pattern.compile("<b>(\\d{6})</b>").matcher((String) msg.getContent());
		assertTrue(m.find());
		return m.group(1);
	}

	@Test
	public void registByMailCodeThenLogin() throws Exception {
		mail();
		String em = "m" + System.nanoTime() + "@mail.example";
		JsonNode r = call(app(get("/member/spendEmail.shtml").param("em", em)));
		assertEquals("01", r.get("code").asText());
		String flowCode = r.get("content").asText();
		String code = mailCode(em);
		// Picks a code that surely differs from the real one: "111111" if the mail carried
		// "000000", otherwise "000000".
		assertEquals("验证码不正确", regist(em, code.equals("000000") ? "111111" : "000000", flowCode).get("msg").asText());
		r = regist(em, code, flowCode);
		assertEquals("01", r.get("code").asText());
		assertEquals(em, memberService.findOne(r.get("content").asLong()).getEmail());
		assertEquals("01", login(em, "pw1").get("code").asText());
		assertEquals("邮箱已注册", call(app(get("/member/spendEmail.shtml").param("em", em))).get("msg").asText());
	}

	@Test
	public void registBySmsCodeInDevModeThenLogin() throws Exception {
		String phone = phone();
		assertEquals("当前账户不存在", login(phone, "pw1").get("msg").asText());
		// In dev mode the send returns a flow code, and the code itself can be read from the
		// stored flow under type "regist".
		String flowCode = call(app(get("/member/regist/" + phone + ".shtml"))).get("content").asText();
		String code = flowService.fetch("regist", flowCode).getContent();
		// The same code and flow are refused as not sent when paired with a different phone, so a
		// code is tied to its phone.
		assertEquals("验证码未发送或发送失败请重新获取", regist(phone(), code, flowCode).get("msg").asText());
		assertEquals("01", regist(phone, code, flowCode).get("code").asText());
		assertEquals("01", login(phone, "pw1").get("code").asText());
		// After a successful registration, the same code and flow no longer work.
		assertEquals("验证码未发送或发送失败请重新获取", regist(phone, code, flowCode).get("msg").asText());
	}

	@Test
	public void changePasswordAndProfileAreSeenByNextLoginAndGuard() throws Exception {
		String phone = phone();
		Member m = member(phone, "old1");
		String one = "/member/findOne.shtml?hostId=" + m.getHostId();
		// A wrong password on a mobile request is answered with the re-login message.
		assertEquals("账户信息变更，请重新登陆", call(mobile(get(one), phone, "bad")).get("msg").asText());
		assertEquals(phone, call(mobile(get(one), phone, "old1")).get("content").get("uname").asText());
		assertEquals("原密码不正确", call(app(postJson("/member/updatepwd.shtml", map("phone", phone, "pwd", "bad", "npwd", "new1")))).get("msg").asText());
		assertEquals("01", call(app(postJson("/member/updatepwd.shtml", map("phone", phone, "pwd", "old1", "npwd", "new1")))).get("code").asText());
		assertEquals("密码不正确", login(phone, "old1").get("msg").asText());
		assertEquals("账户信息变更，请重新登陆", call(mobile(get(one), phone, "old1")).get("msg").asText());
		// The save sends nick, status "0" and grade 900. Nick is stored, while the next login
		// still succeeds and reports grade 50.
		JsonNode r = call(mobile(postJson("/member/save.shtml", map("hostId", m.getHostId(), "nick", "nk", "status", "0", "grade", 900)), phone, "new1"));
		assertEquals("01", r.get("code").asText());
		assertEquals("nk", memberService.findOne(m.getHostId()).getNick());
		assertEquals(50, login(phone, "new1").get("content").get("grade").asInt());
		Member other = member(phone(), "pw2");
		// A member can't save another member's profile or sign in for them: the save is refused,
		// sign returns recordId "0", and the other member's grade stays 50.
		assertEquals("00", call(mobile(postJson("/member/save.shtml", map("hostId", other.getHostId(), "nick", "nk", "status", "0")), phone, "new1")).get("code").asText());
		assertEquals("0", call(mobile(get("/member/sign.shtml?hostId=" + other.getHostId()), phone, "new1")).get("recordId").asText());
		assertEquals(50, login(other.getUname(), "pw2").get("content").get("grade").asInt());
		// pwd is nulled on the object before update. The test then expects the locked message at
		// login and the unavailable message from the mobile guard.
		m.setStatus("0");
		m.setPwd(null);
		memberService.update(m);
		assertEquals("当前账户已被锁定", login(phone, "new1").get("msg").asText());
		assertEquals("当前用户不可用", call(mobile(get(one), phone, "new1")).get("msg").asText());
	}

	@Test
	public void resetPasswordByMailCode() throws Exception {
		mail();
		String em = "r" + System.nanoTime() + "@mail.example";
		member(em, "old1");
		String flowCode = call(app(get("/flow/sendPwdEmail.shtml").param("em", em))).get("content").asText();
		String code = mailCode(em);
		assertEquals("01", login(em, "old1").get("code").asText());
		// A wrong code yields "00" with the wrong-code message and leaves the old password in
		// place.
		JsonNode r = reset(em, "new1", code.equals("000000") ? "111111" : "000000", flowCode);
		assertEquals("00", r.get("code").asText());
		assertEquals("验证码不正确", r.get("msg").asText());
		assertEquals("01", login(em, "old1").get("code").asText());
		assertEquals("01", reset(em, "new1", code, flowCode).get("code").asText());
		assertEquals("密码不正确", login(em, "old1").get("msg").asText());
		assertEquals("01", login(em, "new1").get("code").asText());
		// Reusing the consumed code fails as not sent, and the password stays new1.
		assertEquals("验证码未发送或发送失败请重新获取", reset(em, "new2", code, flowCode).get("msg").asText());
		assertEquals("01", login(em, "new1").get("code").asText());
	}

	@Test
	public void signOnceADay() throws Exception {
		String phone = phone();
		Member m = member(phone, "pw1");
		String q = ".shtml?hostId=" + m.getHostId();
		assertEquals(50, login(phone, "pw1").get("content").get("grade").asInt());
		assertEquals("0", call(mobile(get("/member/hasSign" + q), phone, "pw1")).get("recordId").asText());
		JsonNode r = call(mobile(get("/member/sign" + q), phone, "pw1"));
		assertEquals("1", r.get("recordId").asText());
		// Signing in adds 5 to the grade, so 50 becomes 55; the new grade is returned as content
		// with recordId "1".
		assertEquals(55, r.get("content").asInt());
		// A second sign on the same day returns recordId "0". hasSign now reports "1", and the
		// stored grade stays 55.
		assertEquals("0", call(mobile(get("/member/sign" + q), phone, "pw1")).get("recordId").asText());
		assertEquals("1", call(mobile(get("/member/hasSign" + q), phone, "pw1")).get("recordId").asText());
		assertEquals(55, memberService.findOne(m.getHostId()).getGrade());
		assertEquals(55, login(phone, "pw1").get("content").get("grade").asInt());
		// Changing the password must leave the grade at 55.
		assertEquals("01", call(app(postJson("/member/updatepwd.shtml", map("phone", phone, "pwd", "pw1", "npwd", "pw2")))).get("code").asText());
		assertEquals(55, memberService.findOne(m.getHostId()).getGrade());
	}

	@Test
	public void avatarIsStoredAndSetAsLogo() throws Exception {
		String phone = phone();
		Member m = member(phone, "pw1");
		assertEquals("01", login(phone, "pw1").get("code").asText());
		ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
		// A 4x4 black JPEG is wrapped in a data URL, the form the upload takes in attach.
		ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
		String attach = "data:image/jpeg;base64," + Base64.getEncoder().encodeToString(jpeg.toByteArray());
		assertEquals("请选择图片", call(mobile(postJson("/headlogo/upload.shtml", map("hostId", m.getHostId())), phone, "pw1")).get("msg").asText());
		JsonNode r = call(mobile(postJson("/headlogo/upload.shtml", map("hostId", m.getHostId(), "attach", attach)), phone, "pw1"));
		String logo = r.get("content").asText();
		assertTrue(logo, logo.startsWith("/head/"));
		// The file at src/main/webapp/upload plus the returned /head/ path must hold exactly the
		// posted bytes, and login then reports that path as logo.
		assertArrayEquals(jpeg.toByteArray(), Files.readAllBytes(new File("src/main/webapp/upload" + logo).toPath()));
		assertEquals(logo, login(phone, "pw1").get("content").get("logo").asText());
		Member other = member(phone(), "pw2");
		// Uploading for another member is refused and leaves that member's logo null.
		assertEquals("00", call(mobile(postJson("/headlogo/upload.shtml", map("hostId", other.getHostId(), "attach", attach)), phone, "pw1")).get("code").asText());
		assertEquals(null, memberService.findOne(other.getHostId()).getLogo());
	}

	@Test
	public void smsCodesGoThroughTheGatewayWhenNotDev() throws Exception {
		MemberControl mc = wac.getBean(MemberControl.class);
		FlowControl fc = wac.getBean(FlowControl.class);
		String gateway = System.getProperty("sms.gateway");
		int port;
		// Binds port 0 to get a free port, then closes the socket so the stub can bind it.
		try (ServerSocket s = new ServerSocket(0)) {
			port = s.getLocalPort();
		}
		System.setProperty("sms.gateway", "http://localhost:" + port + "/sms.aspx?action=send");
		// Switches both controllers' running field from dev to qa so that codes go out through the
		// gateway URL. The finally block switches them back.
		ReflectionTestUtils.setField(mc, "running", "qa");
		ReflectionTestUtils.setField(fc, "running", "qa");
		Process gw = null;
		try {
			String phone = phone();
			assertEquals("0", call(app(get("/member/regist/" + phone + ".shtml"))).get("code").asText());
			gw = new ProcessBuilder("python3", "stubs/sms-gateway.py", "" + port).redirectErrorStream(true).start();
			// Tries to connect up to 50 times, 100 ms apart, giving the stub about five seconds to
			// start listening.
			for (int i = 0; i < 50; i++, Thread.sleep(100)) {
				try (Socket s = new Socket("localhost", port)) {
					break;
				} catch (Exception e) {
				}
			}
			BufferedReader out = new BufferedReader(new InputStreamReader(gw.getInputStream(), "UTF-8"));
			JsonNode r = call(app(get("/member/regist/" + phone + ".shtml")));
			assertEquals("01", r.get("code").asText());
			assertEquals("01", regist(phone, smsCode(out, phone), r.get("content").asText()).get("code").asText());
			// The scheduled job runs once between the registration send and the reset send to the
			// same phone.
			limitWork.work();
			r = call(app(get("/flow/resetpwd.shtml").param("phone", phone)));
			assertEquals("01", r.get("code").asText());
			assertEquals("01", reset(phone, "new1", smsCode(out, phone), r.get("content").asText()).get("code").asText());
			assertEquals("01", login(phone, "new1").get("code").asText());
		} finally {
			ReflectionTestUtils.setField(mc, "running", "dev");
			ReflectionTestUtils.setField(fc, "running", "dev");
			System.setProperty("sms.gateway", gateway);
			if (gw != null) {
				gw.destroy();
			}
		}
	}

	/** the code in the gateway's next printed message, which must be to the phone */
	private static String smsCode(BufferedReader out, String phone) throws Exception {
		// Reads one line, which must begin "SMS to <phone>:", and returns the six digits inside
		// the first braces; "...{123456}..." gives "123456".
		String line = out.readLine();
		assertTrue(line, line.startsWith("SMS to " + phone + ":"));
		Matcher m = Pattern.compile("\\{(\\d{6})\\}").matcher(line);
		assertTrue(line, m.find());
		return m.group(1);
	}
}
