/*
 * Spring MVC controller for admin user accounts. Page routes return view names, and the JSON
 * endpoints work through AdminService and answer with a RespResult whose code is "00" on every
 * rejection. Passwords are stored as DecriptUtils.SHA1 digests, and create, pwd and loginSubmit
 * all compare or store digests, so they must keep using the same function. A successful login uses
 * up the session captcha and stores a UserClient under the session key "USER".
 */
package com.dalrezo.upms.control;

import com.dalrezo.comm.BaseControl;
import com.dalrezo.comm.Constaints;
import com.dalrezo.comm.LoginParams;
import com.dalrezo.comm.RespResult;
import com.dalrezo.comm.UserClient;
import com.dalrezo.comm.UserParams;
import com.dalrezo.comm.build.Condition;
import com.dalrezo.plugin.PageView;
import com.dalrezo.rabbit.utils.DecriptUtils;
import com.dalrezo.upms.build.Admin;
import com.dalrezo.upms.service.AdminService;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/user")
public class UserControl extends BaseControl {

	/**
	 * AdminService is the only data access this controller uses.
	 */
	@Autowired
	private AdminService	adminService;


	@RequestMapping("/list")
	public String list() {
		return "system/sys/user/list";
	}
	
	@RequestMapping("/memlist")
	public String member() {
		return "system/sys/user/memlist";
	}

	@RequestMapping("/addUI")
	public String addUI(Model model) throws Exception {
		return "system/sys/user/add";
	}

	@RequestMapping("/editUI")
	public String editUI(long hostId, Model model) throws Exception {
		// A hostId of zero or below renders the edit view with no "user" attribute in the model.
		if (hostId > 0) {
			Admin admin = adminService.findOne(hostId);
			model.addAttribute("user", admin);
		}
		return "system/sys/user/edit";
	}

	@RequestMapping(value="/find",method=RequestMethod.POST)
	@ResponseBody
	public PageView find(Condition cond) {
		// The PageView is built from pageNow before cond.init() runs, so it sees the page exactly
		// as the request sent it.
		PageView pageView = new PageView(cond.getPageNow());
		cond.init();
		// When no status filter is given, the listing is limited to Constaints.STATUS_ONE, so
		// other statuses show only if the caller asks for them.
		if(StringUtils.isEmpty(cond.getStatus())){
			cond.setStatus(Constaints.STATUS_ONE);
		}
		// The count runs before the query so the PageView holds the total row count next to the
		// current page of records.
		long rowCount=adminService.count(cond);
		pageView.setRowCount(rowCount);
		List<Admin> records = adminService.find(cond);
		pageView.setRecords(records);
		return pageView;
	}
	
	@RequestMapping(value="/create",method=RequestMethod.POST,produces = "application/json")
	@ResponseBody
	public RespResult create(@RequestBody Admin admin){
		RespResult result=new RespResult();
		// All four fields are required, and any one of them empty stops the request before the
		// database is touched.
		if(StringUtils.isEmpty(admin.getUname())||StringUtils.isEmpty(admin.getEmail())||StringUtils.isEmpty(admin.getPhone())||StringUtils.isEmpty(admin.getPwd())){
			result.setCode("00");
			result.setMsg("用户名密码邮箱等必填！");
			return result;
		}
		// User names must be unique, so an existing uname rejects the create.
		Admin _admin=adminService.findByUname(admin.getUname());
		if(_admin!=null){
			result.setCode("00");
			result.setMsg("当前账户已经存在");
			return result;
		}
		// The plain password is replaced by its digest before insert, and login later compares
		// against this stored value.
		String secpwd=DecriptUtils.SHA1(admin.getPwd());
		admin.setPwd(secpwd);
		// Empty type, status and supman are given the defaults "1", STATUS_ONE and "0".
		if(StringUtils.isEmpty(admin.getType())){
			admin.setType("1");
		}
		if(StringUtils.isEmpty(admin.getStatus())){
			admin.setStatus(Constaints.STATUS_ONE);
		}
		if(StringUtils.isEmpty(admin.getSupman())){
			admin.setSupman("0");
		}
		adminService.insert(admin);
		// The new id is read back from the admin object after insert.
		result.setRecordId(admin.getAdminId());
		return result;
	}
	
	@RequestMapping(value="/save",method=RequestMethod.POST,produces = "application/json")
	@ResponseBody
	public RespResult update(@RequestBody Admin admin){
		RespResult result=new RespResult();
		// The request is rejected only when both the id is 0 and uname is empty; for example, id 0
		// with a uname passes.
		if(admin.getAdminId()==0&&StringUtils.isEmpty(admin.getUname())){
			result.setCode("00");
			result.setMsg("操作失败，请求参数缺失");
			return result;
		}
		// The password is blanked before update, so this endpoint never writes a client-sent
		// password; changes go through /pwd.
		admin.setPwd("");
		adminService.update(admin);
		result.setCode("01");
		return result;
	}
	
	@RequestMapping(value="/pwd",method=RequestMethod.POST,produces = "application/json")
	@ResponseBody
	public RespResult updatepwd(@RequestBody UserParams param){
		RespResult result=new RespResult();
		if(StringUtils.isEmpty(param.getUname())||StringUtils.isEmpty(param.getPwd())||StringUtils.isEmpty(param.getNpwd())){
			result.setCode("00");
			result.setMsg("修改失败，用户名或密码为空！");
			return result;
		}
		Admin admin=adminService.findByUname(param.getUname());
		String secpwd=DecriptUtils.SHA1(param.getPwd());
		// An unknown user and a wrong old password return the same message.
		if(admin==null||!secpwd.equals(admin.getPwd())){
			result.setCode("00");
			result.setMsg("修改失败，原密码不正确！");
			return result;
		}
		String npwd=DecriptUtils.SHA1(param.getNpwd());
		admin.setPwd(npwd);
		adminService.update(admin);
		return result;
	}
	
	@RequestMapping(value="/loginSubmit", method=RequestMethod.POST,produces = "application/json")
	@ResponseBody
	public RespResult login(@RequestBody LoginParams param, HttpServletRequest request){
		RespResult result=new RespResult();
		if(StringUtils.isEmpty(param.getCode())){
			result.setCode("00");
			result.setMsg("验证码为空");
			return result;
		}
		if(StringUtils.isEmpty(param.getUname())||StringUtils.isEmpty(param.getPwd())){
			result.setCode("00");
			result.setMsg("用户名或密码为空！");
			return result;
		}
		// The captcha is removed from the session before it is compared, so each captcha allows
		// one attempt even when it is wrong. A null value, meaning none was issued or it was
		// already used, fails the check.
		String capText=(String)request.getSession().getAttribute("KAPTCHA_SESSION_KEY");
		//验证码只用一次
		request.getSession().removeAttribute("KAPTCHA_SESSION_KEY");
		//忽略大小写
		if(capText==null||!param.getCode().toLowerCase().equals(capText.toLowerCase())){
			result.setCode("00");
			result.setMsg("验证码错误");
			return result;
		}
		
		Admin admin = adminService.findByUname(param.getUname());

		if(admin == null){
			result.setCode("00");
			result.setMsg("用户密码错误！");
			return result;
		}
		// A locked account is refused before its password is checked.
		if(Constaints.STATUS_ZERO.equals(admin.getStatus())){
			result.setCode("00");
			result.setMsg("账户锁定！");
			return result;
		}
		String secpwd=DecriptUtils.SHA1(param.getPwd());
		if(!secpwd.equals(admin.getPwd())){
			result.setCode("00");
			result.setMsg("用户密码错误！");
			return result;
		}

		// The digest is blanked so the admin returned as content does not carry it.
		admin.setPwd("");
		UserClient client=new UserClient();
		client.setHostId(admin.getAdminId());
		client.setUtype(Constaints.USER_ADMIN);
		client.setUname(admin.getUname());
		client.setNick(admin.getName());
		client.setSupman(admin.getSupman());
		request.getSession().setAttribute("USER", client);
		result.setCode("01");
		result.setContent(admin);
		return result;
	}
}
