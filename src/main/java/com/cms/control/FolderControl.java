/*
 * Serves the /folder admin area. GET methods return view names and pass a folder or a foldId to
 * the edit, upload and file-list pages, and POST endpoints create, update, delete and page Folder
 * records through FolderService. The foldId placed in the model by upload and files is the folder
 * those pages act on.
 */
package com.cms.control;

import com.cms.build.Folder;
import com.cms.query.FileCondition;
import com.cms.service.FolderService;
import com.dalrezo.comm.BaseControl;
import com.dalrezo.comm.RespResult;
import com.dalrezo.plugin.PageView;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/folder")
public class FolderControl extends BaseControl {

	@Autowired
	FolderService folderService;
	
	
	@RequestMapping(value = "/addUI", method = RequestMethod.GET)
	public String addUI(){
		
		return "system/cms/folderEdit";
	}
	
	
	@RequestMapping(value = "/editUI", method = RequestMethod.GET)
	public String editUI(long id,Model model){
		
		// The same folderEdit view serves add and edit; only edit supplies a folder in the model.
		Folder folder = folderService.findOne(id);
		
		model.addAttribute("folder", folder);
		
		return "system/cms/folderEdit";
	}
	
	
	@RequestMapping(value = "/upload", method = RequestMethod.GET)
	public String upload(long id,Model model){
		
		model.addAttribute("foldId", id);
		
		return "system/cms/upload";
	}
	
	@RequestMapping(value = "/files", method = RequestMethod.GET)
	public String files(long id,Model model){
		
		model.addAttribute("foldId", id);
		
		return "system/cms/files";
	}
	
	
	@RequestMapping(value = "/list", method = RequestMethod.GET)
	public String list(){
		
		return "system/cms/folderList";
	}
	
	@RequestMapping(value = "/create", method = RequestMethod.POST)
    @ResponseBody
    public RespResult  create(@RequestBody Folder folder){
    	RespResult result = new RespResult();

    	folderService.insert(folder);

		return result;
    }
	
	@RequestMapping(value = "/save", method = RequestMethod.POST)
	@ResponseBody
	public RespResult  update(@RequestBody Folder folder){
		RespResult result = new RespResult();
	
		// An update needs both a folder id and a host id. If either is 0, code "00" is returned
		// without calling the service.
		if(folder.getFoldId()==0||folder.getHostId()==0){
			result.setCode("00");
			result.setMsg("请求失败！！");
			return result;
		}
		
		folderService.update(folder);

		return result;
    }
    
     
    @RequestMapping(value = "/delete", method = {RequestMethod.GET,RequestMethod.POST})
    @ResponseBody
    public RespResult  delete(String ids,Model model){
    	
		RespResult result = new RespResult();
		String[] strs = ids.split(",");
		int n = 0;
		for (String id : strs) {
			// A delete return other than 1 is not counted, so an id with no matching folder leaves
			// n unchanged.
			if(folderService.delete(Long.parseLong(id))==1){
				n++;
			}
		}
		result.setMsg("共有【"+n+"】条记录被删除");
		return result;
    }
    
    
    @RequestMapping(value = "/find", method = RequestMethod.POST)
    @ResponseBody
    public PageView find(FileCondition cond) {

		// The page number is read before init(); count and find share the initialised
		// FileCondition, the same condition type the file search takes.
		PageView pageView = new PageView(cond.getPageNow());
		cond.init();
		long rowCount = folderService.count(cond);
		pageView.setRowCount(rowCount);
		
		List<Folder> records = folderService.find(cond);
		pageView.setRecords(records);
		
		return pageView;
    }

}
