/*
 * Serves the login page, the password-change page and the main index, whose menu tree depends on
 * the user stored in the session under "USER".
 */
package com.dalrezo.upms.control;

import com.dalrezo.comm.BaseControl;
import com.dalrezo.comm.Constaints;
import com.dalrezo.comm.UserClient;
import com.dalrezo.rabbit.utils.ResourceTreeUtils;
import com.dalrezo.upms.build.Resource;
import com.dalrezo.upms.build.Role;
import com.dalrezo.upms.service.ResourceService;
import com.dalrezo.upms.service.RoleService;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@Controller
@RequestMapping("/system")
public class SystemControl extends BaseControl{
	
	@Autowired
	ResourceService resourceService;
	
	@Autowired
	RoleService roleService;
	
	@RequestMapping(value="/login",method=RequestMethod.GET)
	public String login(Model model){
		return "system/login";
	}
	
	@RequestMapping(value="/index",method=RequestMethod.GET)
	public String index(HttpServletRequest request){
		// With no session user, the login view is rendered instead of the index.
		if(request.getSession().getAttribute("USER")==null){
			return "system/login";
		}
		List<Resource> list = null;
		UserClient client = (UserClient) request.getSession().getAttribute("USER");
		// Admin-type users get the resources granted to their host id. Every other user type gets
		// the resources of the role whose sign is "merchant", or an empty list if no such role
		// exists.
		if(Constaints.USER_ADMIN.equals(client.getUtype())){
			list = resourceService.findByUSER(client.getHostId());
		}else{
			Role role = roleService.findBySign("merchant");
			if(role==null){
				list = new ArrayList<Resource>();
			}else{
				list = resourceService.findByROLE(role.getRoleId());
			}
		}
		// ResourceTreeUtils nests the flat list, and the tree reaches the view as the request
		// attribute "list".
		List<Resource> tree = ResourceTreeUtils.buildTree(list);
		request.setAttribute("list", tree);
		return "system/index";
	}
	
	@RequestMapping(value="/user/updatePassword",method=RequestMethod.GET)
	public String updatepwd(){
		return "system/sys/user/updatePassword";
	}

}
