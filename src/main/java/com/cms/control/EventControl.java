/*
 * Backs the /event admin pages: the UI methods return view names for the edit form and the list,
 * and the JSON endpoints create, update, delete, fetch and page events through EventService.
 * editUI loads the event into the model, so the same eventEdit view serves both add and edit.
 * Successful create, update and fetch responses leave RespResult at its default code.
 */
package com.cms.control;

import com.cms.build.Event;
import com.cms.query.CmsCondition;
import com.cms.service.EventService;
import com.dalrezo.annotion.OpenServlet;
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
@RequestMapping("/event")
public class EventControl extends BaseControl {
	
	@Autowired
	EventService eventService;
	
	@RequestMapping("/addUI")
	public String addUI(){
		
		return "system/cms/eventEdit";
	}
	
	@RequestMapping("/editUI")
	public String editUI(long id,Model model){
		
		Event event = eventService.findOne(id);
		
		model.addAttribute("event", event);
		
		return "system/cms/eventEdit";
	}
	
	@RequestMapping("/list")
	public String list(){
		
		return "system/cms/eventList";
	}
	
	
	
	@RequestMapping(value = "/create", method = RequestMethod.POST)
    @ResponseBody
    public RespResult  create(@RequestBody Event event){
    	RespResult result = new RespResult();

    	eventService.insert(event);

		return result;
    }
    
    @RequestMapping(value = "/save", method = RequestMethod.POST)
    @ResponseBody
    public RespResult  update(@RequestBody Event event){
    	RespResult result = new RespResult();

    	eventService.update(event);

		return result;
    }
    
     
    @RequestMapping(value = "/delete", method = {RequestMethod.GET,RequestMethod.POST})
    @ResponseBody
    public RespResult  delete(String ids,Model model){
    	
		RespResult result = new RespResult();
		// Every parsed id is counted once delete returns, whether or not a row existed, so n
		// equals the number of ids sent. For example, "4,5,6" reports 3.
		String[] strs = ids.split(",");
		int n = 0;
		for (String id : strs) {
			// A non-numeric id throws NumberFormatException here, leaving the ids before it
			// already deleted.
			eventService.delete(Long.parseLong(id));
		
			n++;
		}
		result.setMsg("共有【"+n+"】条记录被删除");
		return result;
    }
    
    @RequestMapping(value = "/fetch", method = RequestMethod.GET)
    @ResponseBody
    @OpenServlet
    public RespResult  fetch(long eventId){
    	
    	RespResult result = new RespResult();
    	
    	Event event = 	eventService.findOne(eventId);
    	
    	result.setContent(event);
    	
    	return result;
    }
    
    
    @RequestMapping(value = "/find", method = RequestMethod.POST)
    @ResponseBody
    public PageView find(CmsCondition cond) {

		// The page number is read before cond.init(); count and find run on the same condition, so
		// rowCount describes the same filter as the records.
		PageView pageView = new PageView(cond.getPageNow());
		cond.init();
	 
		long rowCount = eventService.count(cond);
		pageView.setRowCount(rowCount);
		
		List<Event> records = eventService.find(cond);
		pageView.setRecords(records);
		
		return pageView;
    }

}
