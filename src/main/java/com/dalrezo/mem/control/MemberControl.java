/*
 * Front-end member endpoints: login into the session, code-based registration by phone or email,
 * password change and reset, profile edit, lookup, paging, and daily sign-in points. Registration
 * and reset take two steps. The first stores a random six-digit code in a FlowEntity under a
 * generated flow code and returns that flow code. The submit must then send back the flow code,
 * the same phone or email, and the code, after which the flow is removed. Passwords are kept and
 * compared as SHA1 of the trimmed input. Results use "01" for success and mostly "00" for failure.
 */
package com.dalrezo.mem.control;

import com.alibaba.druid.util.StringUtils;
import com.alipay.util.UtilDate;
import com.cms.build.ProtalConfig;
import com.cms.service.ProtalConfigService;
import com.dalrezo.annotion.OpenServlet;
import com.dalrezo.annotion.RequestLimit;
import com.dalrezo.comm.BaseControl;
import com.dalrezo.comm.Constaints;
import com.dalrezo.comm.RespResult;
import com.dalrezo.comm.UserClient;
import com.dalrezo.comm.UserParams;
import com.dalrezo.comm.build.Condition;
import com.dalrezo.flow.build.FlowEntity;
import com.dalrezo.flow.service.FlowEntityService;
import com.dalrezo.mem.build.Member;
import com.dalrezo.mem.build.UserSign;
import com.dalrezo.mem.service.MemberService;
import com.dalrezo.mem.service.UserSignService;
import com.dalrezo.plugin.PageView;
import com.dalrezo.rabbit.email.Email;
import com.dalrezo.rabbit.email.MailService;
import com.dalrezo.rabbit.ffcs.sms.TemplateSms;
import com.dalrezo.rabbit.ffcs.util.RandomUtil;
import com.dalrezo.rabbit.utils.DecriptUtils;

import java.io.UnsupportedEncodingException;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 前台用户处理
 * */
@RestController
@RequestMapping("/member")
public class MemberControl extends BaseControl {

	/**
	 * Compared against RUNNING_DEV in the phone code request. In that mode no SMS is sent, and the
	 * code exists only in the saved flow.
	 */
	@Value("#{configProperties['running']}")
	private String running = Constaints.RUNNING_DEV;
	
	/**
	 * Sender address for the registration code email.
	 */
	@Value("#{configProperties['fromEmail']}")
    private String fromEmail = "sender@mail.example";
	
	@Autowired
	MemberService memberService;
	
	@Autowired
	FlowEntityService flowService;
	
	@Autowired
	UserSignService signService;
	
	@Autowired
	MailService mailService;
	
	@Autowired
	ProtalConfigService configService;
	
	@RequestMapping(value = "/loginSubmit", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public RespResult login(@RequestBody UserParams param, HttpServletRequest request) {
		
		RespResult result = new RespResult();
		
		do {
			
			if ( StringUtils.isEmpty(param.getUname()) || StringUtils.isEmpty(param.getPwd()) ) {
				result.setCode("00");
				result.setMsg("用户名 密码 为空");
				break;
			}
			
			Member memb = memberService.findByUname(param.getUname());
			if (memb == null) {
				result.setCode("00");
				result.setMsg("当前账户不存在");
				break;
			}
			
			// Accounts whose status equals STATUS_ZERO are refused before the password is checked.
			if (Constaints.STATUS_ZERO.equals(memb.getStatus())) {
				result.setCode("00");
				result.setMsg("当前账户已被锁定");
				break;
			}
			
			
			// The trimmed password is hashed with SHA1 and compared to the stored hash, so leading
			// or trailing spaces typed by the user make no difference.
			String pwd = DecriptUtils.SHA1(param.getPwd().trim());
			
			if ( pwd.equals(memb.getPwd()) ) {

				result.setCode("01");
				result.setContent(memb);
				
				// The session attribute "USER" holds a UserClient marking a person-type user with
				// supman "0". The response content is the full member record.
				UserClient client = new UserClient();
				client.setHostId(memb.getHostId());
				client.setUtype(Constaints.USER_PERSON);
				client.setUname(memb.getUname());
				client.setNick(memb.getNick());
				client.setSupman("0");
				
				request.getSession().setAttribute("USER", client);

			} else {
				result.setCode("00");
				result.setMsg("密码不正确");
			}
			
			
		} while (false);
		
		return result;
	}
	
	/**
	 * 注册邮箱地址
	 * */
	@RequestMapping(value = "/spendEmail", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
	@OpenServlet
	public RespResult registEmail(String em) {
		
		RespResult result = new RespResult();
		
		do {
			
			if ( StringUtils.isEmpty(em)) {
				result.setCode("00");
				result.setMsg("邮箱地址为空");
				break;
			}
			
			// The email address serves as the user name, so an existing member with that name
			// blocks a new code.
			Member member = memberService.findByUname(em);
			if (member != null) {
				result.setCode("00");
				result.setMsg("邮箱已注册");
				break;
			}
			
			String scode = RandomUtil.randomFor6();
			
			// Site settings are read from config record 1 to put the site name in the subject.
			// This read sits outside the try block.
			ProtalConfig config = this.configService.fetch(1L);
			
			try {
				
				Email email = new Email();
	    		email.setFromAddress(this.fromEmail);
	    		email.setToAddress(em);
	    		email.setSubject(config.getSiteName() + " 用户注册邮件");
	    		email.setContent("尊敬的用户您好，你的注册验证码为：<b>" + scode + "</b>,若非您本人操作，请忽视此邮件");
	    		
	    		// The mail is sent before the flow is saved. Any exception from either step,
	    		// including a failed save after the mail went out, gives code "00" with the
	    		// mail-failed message.
	    		mailService.sendMail(email);
	    		
	    		result.setMsg("邮件发送成功，请注意收邮件");
	    		
	    		FlowEntity flow = new FlowEntity();
	    		flow.setFlowHost(em);
	    		flow.setCreateTime(new Date());
	    		flow.setFlowType(Constaints.FLOW_REGIST);
	    		// The flow is created with status "0" and type FLOW_REGIST. The submit step later
	    		// fetches it by that type and the flow code.
	    		flow.setStatus("0");
	    		flow.setContent(scode);
	    		
	    		// The flow code from UtilDate.getOrderNum is the handle returned to the client and
	    		// sent back later together with the code.
	    		String flowCode = UtilDate.getOrderNum();
	    		flow.setFlowCode(flowCode);
	    		
	    		flowService.save(flow);
	    		
	     		result.setContent(flowCode);
				
			} catch (Exception e) {
				result.setCode("00");
				result.setMsg("邮件发送失败");
			}
	    	
			
		
		} while(false);
		
		return result;
	}
	

	/**
	 * 注册
	 * */
	@RequestMapping(value = "/regist/{phone}", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
	@RequestLimit(count=1)
	public RespResult regist(@PathVariable String phone) {
		
		RespResult result = new RespResult();
		
		do {
			
			if ( StringUtils.isEmpty(phone)) {
				result.setCode("00");
				result.setMsg("电话号码为空");
				break;
			}
			
			Member member = memberService.findByUname(phone);
			if (member != null) {
				result.setCode("00");
				result.setMsg("当前手机号已被注册");
				break;
			}
			
			String scode = RandomUtil.randomFor6();
		
    		
    		FlowEntity flow = new FlowEntity();
    		flow.setFlowHost(phone);
    		flow.setCreateTime(new Date());
    		flow.setFlowType(Constaints.FLOW_REGIST);
    		flow.setStatus("0");
    		flow.setContent(scode);
    		
    		String flowCode = UtilDate.getOrderNum();
    		flow.setFlowCode(flowCode);
    		
			// In dev mode no SMS is sent. The flow is saved and its flow code returned at once, so
			// the code itself is only in the saved flow's content.
			if ( running.equals(Constaints.RUNNING_DEV)) {
				result.setCode("01");
				result.setContent(flowCode);
	    		try {
					flowService.save(flow);
				} catch (Exception e) {
					e.printStackTrace();
					result.setCode("00");
					result.setMsg("验证码保存失败");
					result.setContent(null);
				}
	    		
			} else {
				String resCode;
				try {
					// A result of "0" from sendRandCode counts as delivered, and only then is the
					// flow saved and its flow code returned. Any other result sets code "0" with
					// no message.
					resCode = TemplateSms.sendRandCode(phone, scode);
					if ("0".equals(resCode)) {
		    			result.setCode("01");
		    			result.setContent(flowCode);
		    			try {
		    				flowService.save(flow);
		    			} catch (Exception e) {
		    				e.printStackTrace();
		    				result.setCode("00");
		    				result.setMsg("验证码保存失败");
		    				result.setContent(null);
		    			}
	    			} else {
	    				result.setCode("0");
	    			}
				} catch (UnsupportedEncodingException e) {
					result.setCode("0");
					result.setMsg("天翼短信发送异常");
					break;
				}
			}
		
		} while(false);
		
		return result;
	}
	
	
	
	@RequestMapping(value = "/regist", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public RespResult regist(@RequestBody UserParams param) {
		
		RespResult result = new RespResult();
		
		do {
			
			if ( StringUtils.isEmpty(param.getPhone()) || 
					StringUtils.isEmpty(param.getPwd()) ||
					StringUtils.isEmpty(param.getCode()) ||
					StringUtils.isEmpty(param.getFlowCode())) {
				result.setCode("00");
				result.setMsg("用户名|密码或验证码为空");
				break;
			}
			
			// The flow must be of type FLOW_REGIST, be found by its flow code, and belong to the
			// same phone or email that is registering.
			FlowEntity flow = flowService.fetch(Constaints.FLOW_REGIST, param.getFlowCode());
			if( flow == null || !flow.getFlowHost().equals(param.getPhone()) ) {
				result.setCode("00");
				result.setMsg("验证码未发送或发送失败请重新获取");
				break;
			}
			
			if (!flow.getContent().equals(param.getCode())) {
				result.setCode("00");
				result.setMsg("验证码不正确");
				break;
			}
			
			Member member = new Member();
			// Matching properties are copied from the request first. Uname, pwd, auth, status and
			// grade are then set over them below.
			BeanUtils.copyProperties(param, member);
			
			member.setUname(param.getPhone());
			
			String pwd = DecriptUtils.SHA1(param.getPwd().trim());
			member.setPwd(pwd);
			
			// An '@' marks the identifier as an email. It goes into email and phone is blanked,
			// while uname keeps the address.
			if ( param.getPhone().indexOf("@") != -1  ) {
				 member.setEmail(param.getPhone());
				 member.setPhone("");
			}
			
			member.setAuth(Constaints.USER_UNAUTH);
			member.setStatus(Constaints.STATUS_ONE);
			
			member.setGrade(Constaints.REGIST_GRADE);
			
			memberService.insert(member);
			
			// Removing the flow stops the same code from being used to register again.
			flowService.remove(flow.getFlowId());
			
			memberService.cleanUnameCache(param.getPhone());
			
			// Content is the member's host id as read after the insert.
			result.setContent(member.getHostId());
		
		} while(false);
		
		return result;
	}

	
	/**
	 * 用户修改密码
	 * */
	@RequestMapping(value = "/updatepwd", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public RespResult updatepwd(@RequestBody UserParams param) {
		
		RespResult result = new RespResult();
		
		do {
			
			if ( StringUtils.isEmpty(param.getPhone()) || StringUtils.isEmpty(param.getPwd()) ||
					StringUtils.isEmpty(param.getNpwd()) ) {
				result.setCode("00");
				result.setMsg("用户名或密码为空");
				break;
			}
			
			Member memb =  memberService.findByUname(param.getPhone());
			if (memb == null) {
				result.setCode("00");
				result.setMsg("当前账户不存在");
				break;
			}
			
			if (Constaints.STATUS_ZERO.equals(memb.getStatus())) {
				result.setCode("00");
				result.setMsg("当前账户已被锁定");
				break;
			}

			// The old password must hash to the stored value before the SHA1 of the trimmed new
			// password replaces it.
			String _pwd = DecriptUtils.SHA1(param.getPwd().trim());
			
			if ( _pwd.equals(memb.getPwd()) ) {
				
				result.setCode("01");
				
				// Uname and phone are blanked on the loaded record before it is passed to update.
				memb.setUname("");
				memb.setPhone("");
				memb.setPwd(DecriptUtils.SHA1(param.getNpwd().trim()));
				
				memberService.update(memb);

			} else {
				result.setCode("00");
				result.setMsg("原密码不正确");
				break;
			}
		
		} while (false);
		
		return result;
	}
	
	
	/**
	 * 用户信息编辑
	 * */
	@RequestMapping(value = "/save", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public RespResult update(@RequestBody Member member) {
		
		RespResult result = new RespResult();
		do {
			
			Member self = memberService.findByUname(getPara("uname"));
			// Rejected when the body has host id 0, or when a caller found by the "uname"
			// parameter has a different host id.
			if (member.getHostId() == 0 || (self != null && self.getHostId() != member.getHostId())) {
				
				result.setCode("00");
				result.setMsg("FAILED");
				break;
			}
			
			// Phone and password are always blanked here. Status, auth, utype and grade are
			// blanked only when the caller was found by uname.
			member.setPhone("");
			member.setPwd("");
			if (self != null) {
				member.setStatus("");
				member.setAuth("");
				member.setUtype("");
				member.setGrade(0);
			}
			
			
			memberService.update(member);
			
			result.setCode("01");
			
		} while (false);
				
		return result;
	}

	/**
	 * 重置密码
	 * */
	@RequestMapping(value = "/resetpwd", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	@OpenServlet
	public RespResult resetPwd(@RequestBody UserParams param) {
		
		RespResult result = new RespResult();
		
		do {
			
			if ( StringUtils.isEmpty(param.getPhone()) || 
					StringUtils.isEmpty(param.getPwd()) ||
					StringUtils.isEmpty(param.getCode()) ||
					StringUtils.isEmpty(param.getFlowCode())) {
				result.setCode("00");
				result.setMsg("用户名|密码或验证码为空");
				break;
			}
			
			// Reset looks only at FLOW_REPWD flows, so a registration code cannot reset a
			// password.
			FlowEntity flow = flowService.fetch(Constaints.FLOW_REPWD, param.getFlowCode());
			if( flow == null || !flow.getFlowHost().equals(param.getPhone()) ) {
				result.setCode("00");
				result.setMsg("验证码未发送或发送失败请重新获取");
				break;
			}
			
 			if (!flow.getContent().equals(param.getCode())) {
 				result.setCode("00");
 				result.setMsg("验证码不正确");
 				break;
 			}
 			
 			// Only uname and the new hash are set on the member passed to update.
 			Member member = new Member();
 			member.setUname(param.getPhone());
 			
 			String pwd = DecriptUtils.SHA1(param.getPwd().trim());
 			member.setPwd(pwd);
 			
 			memberService.update(member);
 			
 			flowService.remove(flow.getFlowId());
 			
		} while(false);
		
		return result;
		
	}
	
	@RequestMapping(value = "/findOne", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
	public RespResult findOne(long hostId) {
		
		RespResult result = new RespResult();
		
		do {
			
			// A host id of 0 returns code "00" with no content and no lookup.
			if (hostId == 0) {
				result.setCode("00");
				break;
			}
			
			Member member = memberService.findOne(hostId);
			
			result.setContent(member);
			
		} while (false);
		
		return result;
	}
	

	@RequestMapping(value = "/find", method = RequestMethod.POST)
	public @ResponseBody PageView find(Condition cond) {
		
		// The page view is built from pageNow before cond.init() runs. It is then filled with the
		// total row count and the page of members matching the same condition.
		PageView pageView = new PageView(cond.getPageNow());
		cond.init();
		
		long rowCount = memberService.count(cond);
		pageView.setRowCount(rowCount);
		
		List<Member> records = memberService.find(cond);
		
		pageView.setRecords(records);
		
		return pageView;
		
		
	}
	
	@RequestMapping(value = "/hasSign", method = RequestMethod.GET)
	public @ResponseBody RespResult hasSign(long hostId) {
		RespResult result = new RespResult();
		
		// A recordId of "1" means the member has signed, and "0" means not.
		boolean flag = signService.hasSign(hostId);
		
		if (flag) {
			result.setRecordId("1");
		} else {
			result.setRecordId("0");
		}
		
		return result;
		
	}
	
	@RequestMapping(value = "/sign", method = RequestMethod.GET)
	public @ResponseBody RespResult sign(long hostId) {
		RespResult result = new RespResult();
		
		Member self = memberService.findByUname(getPara("uname"));
		// A caller found by uname may only sign for its own host id. Otherwise recordId "0" is
		// returned with no insert.
		if (self != null && self.getHostId() != hostId) {
			result.setRecordId("0");
			return result;
		}
		
		UserSign sign = new UserSign();
		sign.setHostId(hostId);
		
		int n = signService.insert(sign);

		// The grade is raised only when the insert reports exactly one row. For example, a member
		// at grade 10 ends at 10 plus SIGN_GRADE, and that total is also returned as content. Any
		// other count gives recordId "0".
		if ( n == 1 ) {
			
			Member mem = memberService.findOne(hostId);
			
			
			int grade = mem.getGrade() + Constaints.SIGN_GRADE;
			mem.setGrade(grade);
			
			memberService.updateGrade(mem);
			
			result.setRecordId("1");
			result.setContent(grade);
		} else {
			result.setRecordId("0");
		}
		
		return result;
	}
}
