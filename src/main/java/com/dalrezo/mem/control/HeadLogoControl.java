/*
 * Takes a base64 JPEG data URL as a member's head logo, writes it to a file under the request's
 * store path in a /head/ folder, and saves that relative path as the member's logo. Each failed
 * check sets code "00" and a message, then breaks out of the do/while(false) block to the single
 * return.
 */
package com.dalrezo.mem.control;

import com.dalrezo.comm.BaseControl;
import com.dalrezo.comm.RespResult;
import com.dalrezo.comm.UserParams;
import com.dalrezo.mem.build.Member;
import com.dalrezo.mem.service.MemberService;
import com.dalrezo.rabbit.utils.Base64Utils;
import com.dalrezo.rabbit.utils.StringUtil;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * 头像上传
 * */
@RestController
@RequestMapping("/headlogo")
public class HeadLogoControl extends BaseControl {

	@Autowired
	MemberService memberService;
	
	@RequestMapping(value = "/upload", method = RequestMethod.POST)
	public RespResult upload(@RequestBody UserParams param,HttpServletRequest request){
		RespResult result = new RespResult();
		do {
			
			// Caller check: when a member is found for the "uname" request parameter, its host id
			// must equal the one in the body. When no member is found, the check is skipped.
			Member self = memberService.findByUname(getPara("uname"));
			if (self != null && self.getHostId() != param.getHostId()) {
				result.setCode("00");
				result.setMsg("无访问权限");
				break;
			}
			
			if( param.getHostId() != 0 && !StringUtils.isEmpty(param.getAttach()) ) {
				if(param.getAttach().startsWith("data:image/jpeg;base64")) {
					// The prefix checked above is 22 characters long. Skipping 23 also drops the
					// separator after it, which leaves only the base64 payload.
					String code64 = param.getAttach().substring(23);
					String store = StringUtil.fetchFileStorePath(request);
					// The file name comes from the current time string. That relative path is
					// stored as the logo and also returned as content.
					String filename = "/head/" + StringUtil.getTimeString() + ".png";
					Base64Utils.GenerateImage(code64, store + filename);
					Member member = new Member();
					member.setHostId(param.getHostId());
					member.setLogo(filename);
					
					memberService.update(member);
					
					result.setContent(filename);
					
					break;
					
				} else {
					result.setCode("00");
					result.setMsg("base64编码出错");
					break;
				}
			} else {
				result.setCode("00");
				result.setMsg("请选择图片");
				break;
			}
			
		} while(false);
		
		return result ;
	}
}
