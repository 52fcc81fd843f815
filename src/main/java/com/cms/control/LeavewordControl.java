/*
 * Handles visitor messages under /leaveword: save records a new message for a host, update stores
 * an admin reply, and delete and find manage the list through LeavewordService. The two GET
 * methods only return views, and edit passes the message id to its page as lwId.
 */
package com.cms.control;

import com.cms.build.Leaveword;
import com.cms.query.CmsCondition;
import com.cms.service.LeavewordService;
import com.dalrezo.comm.BaseControl;
import com.dalrezo.comm.RespResult;
import com.dalrezo.plugin.PageView;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/leaveword")
public class LeavewordControl extends BaseControl {

	@Autowired
	LeavewordService leavewordService;
	
	
	@RequestMapping(value = "/list" ,method=RequestMethod.GET)
	public String list(){
		
		return "system/cms/lvwordList";
	}
	
	@RequestMapping(value = "/edit",method=RequestMethod.GET)
	public String edit(long id,Model model){
		
		model.addAttribute("lwId", id);
		
		return "system/cms/lvwordEdit";
	}
	
	
	@RequestMapping(value = "/update", method = RequestMethod.POST)
    @ResponseBody
    public RespResult  update(@RequestBody Leaveword word){
    	RespResult result = new RespResult();


		// A reply needs an existing lwId and non-empty replay text; otherwise the response is code
		// "00" with the failure message.
		if(word.getLwId()==0||StringUtils.isEmpty(word.getReplay())){
			result.setCode("00");
			result.setMsg("留言失败，完善请求信息");
			return result;
		}
    	leavewordService.update(word);

		return result;
    }
	
	@RequestMapping(value = "/save", method = RequestMethod.POST,produces="application/json")
    @ResponseBody
    public RespResult  save(@RequestBody Leaveword word){
    	RespResult result = new RespResult();

		// A new message needs hostId, uname, tel and lvword. Any zero or empty value is rejected
		// before insert.
		if(word.getHostId()==0l||StringUtils.isEmpty(word.getUname())||StringUtils.isEmpty(word.getTel())||StringUtils.isEmpty(word.getLvword())){
			result.setCode("00");
			result.setMsg("留言失败，完善请求信息");
			return result;
		}
		
    	leavewordService.insert(word);
    	// recordId is read from word after the insert, so it holds whatever lwId the insert left
    	// on the object.
    	result.setRecordId(word.getLwId());
		return result;
    }
    
     
    @RequestMapping(value = "/delete", method = {RequestMethod.GET,RequestMethod.POST})
    @ResponseBody
    public RespResult  delete(String ids,Model model){
    	
		RespResult result = new RespResult();
		String[] strs = ids.split(",");
		int n = 0;
		// Every id is counted after delete returns, so for "1,2" the message says 2 even if a row
		// was absent.
		for (String id : strs) {
			leavewordService.delete(Long.parseLong(id));
		
			n++;
		}
		result.setMsg("共有【"+n+"】条记录被删除");
		return result;
    }
    
    
    @RequestMapping(value = "/find", method = RequestMethod.POST)
    @ResponseBody
    public PageView find(CmsCondition cond) {

		// The page number is read before init(); count and find use the same initialised
		// condition.
		PageView pageView = new PageView(cond.getPageNow());
		cond.init();
	 
		long rowCount = leavewordService.count(cond);
		pageView.setRowCount(rowCount);
		
		List<Leaveword> records = leavewordService.find(cond);
		pageView.setRecords(records);
		
		return pageView;
    }

}
