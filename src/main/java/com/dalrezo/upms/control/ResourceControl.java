/*
 * Serves the admin pages and JSON endpoints for resource records held by ResourceService. GET
 * routes return view names, some after loading one record or the whole resource tree into the
 * Model. The JSON routes create, update, delete and list resources. Create and save check their
 * input first and return a RespResult: on each rejected or failed path its code is set to "00"
 * with a message, and on success it is returned unchanged.
 */
package com.dalrezo.upms.control;

import com.dalrezo.comm.BaseControl;
import com.dalrezo.comm.Constaints;
import com.dalrezo.comm.RespResult;
import com.dalrezo.rabbit.utils.TreeUtils;
import com.dalrezo.upms.build.Resource;
import com.dalrezo.upms.service.ResourceService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/system/resource")
public class ResourceControl extends BaseControl{
	
	/**
	 * Injected by Spring; every handler here that reads or writes resource data goes through this
	 * service.
	 */
	@Autowired
	ResourceService resourceService;
	
	@RequestMapping(value="/list",method=RequestMethod.GET)
	public String list (){
		return "system/sys/resources/list";
	}
	
	@RequestMapping(value="/addUI",method=RequestMethod.GET)
	public String add (){
		return "system/sys/resources/add";
	}
	
	@RequestMapping(value="/editUI",method=RequestMethod.GET)
	public String edit (long resId,Model model){
		// resId is bound from the request parameter of the same name, and as a primitive long that
		// parameter must be present.
		Resource resource = resourceService.findOne(resId);
		model.addAttribute("resources", resource);
		model.addAttribute("parentId", resource.getPId());
		return "system/sys/resources/edit";
	}
	
	@RequestMapping(value="/treelists",method={RequestMethod.GET,RequestMethod.POST},produces={"application/json"})
	@ResponseBody
	public Map<String,Object> tree(){
		Map<String,Object> resFormMap = new HashMap<String,Object>();
		List<Resource> list = resourceService.findAll();
		TreeUtils treeUtil = new TreeUtils();
		// Nests the flat list from findAll with 1L as the root argument. permissions() builds its
		// tree the same way, so both pages show the same hierarchy.
		List<Resource> tree = treeUtil.buildTree(list, 1L);
		resFormMap.put("treelists", tree);
		return resFormMap;
	}
	
	@RequestMapping(value="/delete",method={RequestMethod.GET,RequestMethod.POST})
    @ResponseBody
	public RespResult delete(String ids,Model model){
		RespResult result = new RespResult();
		// ids is a comma-separated list: "3,5" deletes 3 and then 5 in separate service calls. An
		// id that Long.parseLong rejects throws after the ids before it have already been deleted.
		String[] resIds = ids.split(",");
		for(String id : resIds){
			resourceService.delete(Long.parseLong(id));
		}
		return result;
	}
	
	@RequestMapping(value="/create",method=RequestMethod.POST,produces={"application/json"})
	@ResponseBody
	public RespResult create(@RequestBody Resource resource){
		RespResult result = new RespResult();
		// Name and resSign are required for every resource type, and a null or empty string counts
		// as missing.
		if(StringUtils.isEmpty(resource.getName()) || StringUtils.isEmpty(resource.getResSign())){
			result.setCode("00");
			result.setMsg("名称和KEY标识为空");
			return result;
		}
		// Only menu-type resources (Constaints.RES_MENU) must also carry a url; other types may
		// leave it empty.
		if(Constaints.RES_MENU.equals(resource.getRtype()) && StringUtils.isEmpty(resource.getUrl())){
			result.setCode("00");
			result.setMsg("菜单链接路径为空");
			return result;
		}
        // insert returns a count: 0 is reported as a failed save, and any other value as success.
        int n =resourceService.insert(resource);
        if(n==0) {
			result.setCode("00");
			result.setMsg("保存资源失败");
			return result;
		}
        return result;
	}
	
	@RequestMapping(value="/save",method=RequestMethod.POST,produces={"application/json"})
	@ResponseBody
	public RespResult save(@RequestBody Resource resource){
		RespResult result = new RespResult();
		// An id of 0 means the body names no existing record, so nothing is written.
		if(resource.getId()==0){
			result.setCode("00");
			result.setMsg("请求有误！");
			return result;
		}
        // Same count check as create: 0 rows updated is reported as a failure.
        int n =resourceService.update(resource);
        if(n==0){
			result.setCode("00");
			result.setMsg("保存资源失败");
			return result;
		}
        return result;
	}
	
	@RequestMapping(value="/parent",method=RequestMethod.GET,produces={"application/json"})
	@ResponseBody
	public List<Resource> fetchFold() {
		// Returns only resources whose type is Constaints.RES_FOLD.
		return resourceService.findByType(Constaints.RES_FOLD);
	}
	
	@RequestMapping(value="/role/{roleId}",method=RequestMethod.GET,produces={"application/json"})
	@ResponseBody
	public List<Resource> fetchRole(@PathVariable long roleId) {
		// Same lookup as findRoleRes, which takes roleId as a query parameter instead of a path
		// segment.
		return resourceService.findByROLE(roleId);
	}
	
	@RequestMapping(value="/grant/{hostId}",method=RequestMethod.GET,produces={"application/json"})
	@ResponseBody
	public List<Resource> fetchHost(@PathVariable long hostId) {
		return resourceService.findByUSER(hostId);
	}
	
	@RequestMapping(value="/permissions",method=RequestMethod.GET)
	public String permissions(long roleId,Model model) {
		// roleId is only passed through to the view. The tree holds every resource, not just the
		// ones the role has.
		List<Resource> list = resourceService.findAll();
		TreeUtils treeUtil = new TreeUtils();
		List<Resource> tree = treeUtil.buildTree(list, 1L);
		model.addAttribute("permissions", tree);
		model.addAttribute("roleId", roleId);
		return "system/sys/resources/permissions";
	}
	
	@RequestMapping(value="/findRes",method=RequestMethod.GET)
	@ResponseBody
	public List<Resource>	findRoleRes(long roleId) {
		return resourceService.findByROLE(roleId);
	}
}
