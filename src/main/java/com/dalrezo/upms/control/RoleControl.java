/*
 * Serves the role admin pages and JSON endpoints backed by RoleService: paged listing, create,
 * save, delete, a role picker for a user, and granting resources to a role. grant makes the role's
 * resource bindings match the submitted ids. It adds missing bindings one at a time, then removes
 * the rest in a single service call.
 */
package com.dalrezo.upms.control;

import com.dalrezo.comm.BaseControl;
import com.dalrezo.comm.RespResult;
import com.dalrezo.comm.build.Condition;
import com.dalrezo.plugin.PageView;
import com.dalrezo.rabbit.utils.Common;
import com.dalrezo.upms.build.Role;
import com.dalrezo.upms.build.RoleResource;
import com.dalrezo.upms.service.RoleService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/system/role")
public class RoleControl extends BaseControl {
	
	@Autowired
	RoleService roleService;
	
	@RequestMapping("/list")
	public String rolelist (){
		return "system/sys/role/list";
	}
	
	@RequestMapping("/addUI")
	public String addUI (){
		return "system/sys/role/add";
	}
	
	@RequestMapping("/editUI")
	public String editUI (long roleId,Model model){
		Role role = roleService.findOne(roleId);
		model.addAttribute("role", role);
		return "system/sys/role/edit";
	}
	
	@RequestMapping("/selRole")
	public String roleSelect(Model model){
		// userId comes from the request parameters through BaseControl.getPara. When it is
		// present, the view gets the user's current roles and, separately, the roles still open to
		// add.
		String userId = this.getPara("userId");
		if(StringUtils.isNotEmpty(userId)){
			List<Role> list = roleService.findUserRole(Long.parseLong(userId));
			String roleIds = "";
			for(Role role : list){
				// Roles 2 and 7 give "2,7," and Common.trimComma is then applied to that string.
				roleIds += role.getRoleId() + ",";
			}
			roleIds = Common.trimComma(roleIds);
			model.addAttribute("txtRoleSelect", roleIds);
			model.addAttribute("userRole", list);
		}
		
		List<Role> roles = null;
		// Without a user, every role is offered; with one, only the roles that user does not
		// already hold.
		if(StringUtils.isEmpty(userId)){
			roles = roleService.findAll();
		}else{
			roles = roleService.findNotUserRole(Long.parseLong(userId));
		}
		model.addAttribute("roles", roles);
		return "system/sys/user/roleSelect";
	}
	
	@RequestMapping(value="/delete",method={RequestMethod.GET,RequestMethod.POST})
    @ResponseBody
	public RespResult delete(String ids,Model model){
		RespResult result = new RespResult();
		String[] roleIds = ids.split(",");
		for(String id : roleIds){
			roleService.delete(Long.parseLong(id));
		}
		return result;
	}
	
	@RequestMapping(value="/find",method=RequestMethod.POST)
    @ResponseBody
	public PageView find(Condition cond){
		// PageView is created from the requested page before cond.init() runs. It is then filled
		// with the total row count and the page's records, both queried with the same condition.
		PageView pageView = new PageView(cond.getPageNow());
		cond.init();
		long rowCount = roleService.count(cond);
		pageView.setRowCount(rowCount);
		List<Role> records = roleService.find(cond);
		pageView.setRecords(records);
		return pageView;
	}
	
	@RequestMapping(value="/create",method=RequestMethod.POST,produces={"application/json"})
	@ResponseBody
	public RespResult create(@RequestBody Role role){
		RespResult result = new RespResult();
		if(StringUtils.isEmpty(role.getRoleName()) || StringUtils.isEmpty(role.getRoleSign())){
			result.setCode("00");
			result.setMsg("角色名或角色Sign为空！");
			return result;
		}
        // The insert result is not inspected; once validation passes, the response is returned
        // unchanged.
        roleService.insert(role);
        return result;
	}
	
	@RequestMapping(value="/save",method=RequestMethod.POST,produces={"application/json"})
	@ResponseBody
	public RespResult save(@RequestBody Role role){
		RespResult result = new RespResult();
		// A roleId of 0 means the body names no existing role, so nothing is updated.
		if(role.getRoleId()==0){
			result.setCode("00");
			result.setMsg("角色名或角色Sign为空！");
			return result;
		}
		roleService.update(role);
        return result;
	}
	
	@RequestMapping(value="/grant",method={RequestMethod.GET,RequestMethod.POST})
    @ResponseBody
	public RespResult grant(Model model) {
		RespResult result = new RespResult();
		String roleId = this.getPara("roleId");
		// The bracketed name matches array parameters sent as resId[]. A null result is replaced
		// with an empty array, so the loop is skipped and the unbind below still runs.
		String[] ids = this.getParaValues("resId[]");
		if(ids==null){
			ids = new String[0];
		}
		// One RoleResource is reused for every id: roleId is set once, resId is overwritten on
		// each pass, and the id is reset to 0 after each bind.
		RoleResource roleRes = new RoleResource();
		roleRes.setRoleId(Long.parseLong(roleId));
		String resIds = "";
		for(String id : ids){
			resIds += id + ",";
			roleRes.setResId(Long.parseLong(id));
			// Binds only pairs that are not already stored, so submitting the same ids again adds
			// no duplicates.
			long count = roleService.countRoleResource(roleRes);
			if(count<=0){
				roleService.bindResource(roleRes);
				roleRes.setId(0);
			}
		}
		// Drops the trailing comma: ids 2 and 7 give "2,7". With no ids the list stays empty and
		// every resource of the role is unbound.
		resIds = resIds.substring(0, Math.max(resIds.lastIndexOf(","), 0));
		System.out.println(resIds);
		Map<String,Object> map=new HashMap<>();
		map.put("roleId", roleId);
		map.put("res", resIds);
		// The service receives the keys roleId and res. res is the joined id list built above, and
		// roleId is still the raw parameter string.
		roleService.delBindResource(map);
	    return result;
	}
}
