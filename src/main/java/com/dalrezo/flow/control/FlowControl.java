/*
 * Handles password-reset code requests. Each endpoint checks that the given phone or email is an
 * existing member's uname and makes a code with RandomUtil.randomFor6. It then delivers the code
 * by SMS or email, or not at all in dev mode, and stores it as a FLOW_REPWD FlowEntity through
 * FlowEntityService. On success the response content is the generated flowCode; with the flow
 * type, that is the key FlowEntityService.fetch takes.
 */
package com.dalrezo.flow.control;

import com.alibaba.druid.util.StringUtils;
import com.alipay.util.UtilDate;
import com.cms.build.ProtalConfig;
import com.cms.service.ProtalConfigService;
import com.dalrezo.annotion.OpenServlet;
import com.dalrezo.annotion.RequestLimit;
import com.dalrezo.comm.BaseControl;
import com.dalrezo.comm.Constaints;
import com.dalrezo.comm.RespResult;
import com.dalrezo.flow.build.FlowEntity;
import com.dalrezo.flow.service.FlowEntityService;
import com.dalrezo.mem.build.Member;
import com.dalrezo.mem.service.MemberService;
import com.dalrezo.rabbit.email.Email;
import com.dalrezo.rabbit.email.MailService;
import com.dalrezo.rabbit.ffcs.sms.TemplateSms;
import com.dalrezo.rabbit.ffcs.util.RandomUtil;

import java.io.UnsupportedEncodingException;
import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value="/flow")
public class FlowControl extends BaseControl{
	
	/**
	 * Compared with Constaints.RUNNING_DEV in sendPwdCode; when they are equal, no SMS is sent.
	 */
	@Value("#{configProperties['running']}")
	private String running=Constaints.RUNNING_DEV;
	
	/**
	 * Sender address for every reset email built in sendPwdEmail.
	 */
	@Value("#{configProperties['fromEmail']}")
	private String fromEmail="sender@mail.example";
	@Autowired
	FlowEntityService flowService;
	@Autowired
	MemberService memberService;
	@Autowired
	ProtalConfigService configService;
	@Autowired
	MailService mailService;
	
	
	@RequestMapping(value="/resetpwd",method=RequestMethod.GET,produces="application/json")
	@OpenServlet
	@RequestLimit(count=1)
	public RespResult sendPwdCode(String phone){
		RespResult result=new RespResult();
		if(StringUtils.isEmpty(phone)){
			result.setCode("00");
			result.setMsg("请填写正确电话号码");
			return result;
		}
		// The phone number is used as the login name, so it must match a member's uname exactly.
		Member member=memberService.findByUname(phone);
		if(member==null){
			result.setCode("00");
			result.setMsg("当前账户不存在");
			return result;
		}
		
		// The code is kept only as the flow's content; the client gets flowCode, never the code.
		String scode= RandomUtil.randomFor6();
		
		FlowEntity flow=new FlowEntity();
		flow.setFlowHost(phone);
		flow.setCreateTime(new Date());
		flow.setFlowType(Constaints.FLOW_REPWD);
		flow.setStatus("0");
		flow.setContent(scode);
		
		// flowCode is the lookup key handed back to the client instead of the record id.
		String flowCode=UtilDate.getOrderNum();
		flow.setFlowCode(flowCode);
		
		// Dev mode skips the SMS gateway but still saves the flow, so the flow can be tested
		// without a phone.
		if(running.equals(Constaints.RUNNING_DEV)){
			result.setCode("01");
			result.setContent(flowCode);
			try {
				flowService.save(flow);
			} catch (Exception e) {
				e.printStackTrace();
				result.setCode("00");
				result.setMsg("验证码保存失败");
				// Content is cleared so a failed save never hands out a flowCode with no stored
				// record behind it.
				result.setContent(null);
			}
			return result;
		}
		
		try {
			// The flow is saved only after the gateway answers "0", so nothing is stored when
			// sending fails.
			String resCode=TemplateSms.sendRandCode(phone, scode);
			if("0".equals(resCode)){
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
			}else{
				// Any other gateway answer returns with no message and no saved flow.
				result.setCode("0");
			}
		} catch (UnsupportedEncodingException e) {
			result.setCode("0");
			result.setMsg("天翼短信发送异常");
		}
		
		return result;
	}
	
	@RequestMapping(value="/sendPwdEmail",method=RequestMethod.GET,produces="application/json")
	@OpenServlet
	public RespResult sendPwdEmail(String em){
		RespResult result=new RespResult();
		if(StringUtils.isEmpty(em)){
			result.setCode("00");
			result.setMsg("邮箱地址为空");
			return result;
		}
		
		Member member=memberService.findByUname(em);
		if(member==null){
			result.setCode("00");
			result.setMsg("账户不存在");
			return result;
		}
		
		String scode=RandomUtil.randomFor6();
		// Portal config with id 1 supplies the site name used in the subject.
		ProtalConfig config=configService.fetch(1L);
		try {
			Email email=new Email();
			email.setFromAddress(fromEmail);
			email.setToAddress(em);
			email.setSubject(config.getSiteName()+" 用户密码找回");
			email.setContent("尊敬的用户，您正在进行密码找回，验证码为：<b>"+scode+"</b>,若非您本人操作，请忽视此邮件");
			// If saving throws after this send, the response still reports a mail failure and
			// carries no flowCode.
			mailService.sendMail(email);
			
			result.setMsg("邮件发送成功，请注意收邮件");
			
			FlowEntity flow=new FlowEntity();
			flow.setFlowHost(em);
			flow.setCreateTime(new Date());
			flow.setFlowType(Constaints.FLOW_REPWD);
			flow.setStatus("0");
			flow.setContent(scode);
			
			String flowCode=UtilDate.getOrderNum();
			flow.setFlowCode(flowCode);
			
			flowService.save(flow);
			
			result.setContent(flowCode);
			
		} catch (Exception e) {
			result.setCode("00");
			result.setMsg("邮件发送失败");
		}
		return result;
	}

}
