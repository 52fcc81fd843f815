/*
 * Manages the players of one event, identified as activeId, under /eventplayer. The view methods
 * pass activeId to the player edit page, the player list and the signer list, and the JSON
 * endpoints create, update, delete and page EventPlayer records through EventPlayerService. The
 * activeId placed in the model ties each page back to its event.
 */
package com.cms.control;

import com.cms.build.EventPlayer;
import com.cms.query.CmsCondition;
import com.cms.service.EventPlayerService;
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
@RequestMapping("/eventplayer")
public class EventPlayerControl extends BaseControl {

	@Autowired
	EventPlayerService playerService;
	
	@RequestMapping("/addUI")
	public String addUI(long activeId,Model model){
		
		model.addAttribute("activeId", activeId);
		
		return "system/cms/palyerEdit";
	}
	
	@RequestMapping("/editUI")
	public String editUI(long id,Model model){
		
		EventPlayer player = playerService.findOne(id);
		
		model.addAttribute("player", player);
		// activeId is read from the loaded player, so editUI needs no separate event id. A null
		// result from findOne would throw at this call.
		model.addAttribute("activeId", player.getActiveId());
		
		return "system/cms/palyerEdit";
	}
	
	@RequestMapping("/list")
	public String list(long id,Model model){
		
		model.addAttribute("activeId", id);
		
		return "system/cms/playerList";
	}
	
	/**
	 * Uses the same activeId convention but renders the signer list instead of the player list.
	 */
	@RequestMapping("/sign")
	public String sign(long id,Model model){
		
		model.addAttribute("activeId", id);
		
		return "system/cms/signerList";
	}
	
	
	@RequestMapping(value = "/create", method = RequestMethod.POST)
    @ResponseBody
    public RespResult  create(@RequestBody EventPlayer player){
    	RespResult result = new RespResult();

    	playerService.insert(player);

		return result;
    }
    
    @RequestMapping(value = "/save", method = RequestMethod.POST)
    @ResponseBody
    public RespResult  update(@RequestBody EventPlayer player){
    	RespResult result = new RespResult();

    	playerService.update(player);

		return result;
    }
    
     
    @RequestMapping(value = "/delete", method = {RequestMethod.GET,RequestMethod.POST})
    @ResponseBody
    public RespResult  delete(String ids,Model model){
    	
		RespResult result = new RespResult();
		String[] strs = ids.split(",");
		int n = 0;
		// Each id is counted once the delete call returns, so n is the number of ids sent, not the
		// number of rows removed.
		for (String id : strs) {
			playerService.delete(Long.parseLong(id));
		
			n++;
		}
		result.setMsg("共有【"+n+"】条记录被删除");
		return result;
    }
	
	
	 @RequestMapping(value = "/find", method = RequestMethod.POST)
	 @ResponseBody
	 public PageView find(CmsCondition cond) {

		PageView pageView = new PageView(cond.getPageNow());
		
		// Without a hostId, the empty PageView returns at once: no count, no query, and no records
		// are set.
		if(cond.getHostId()==0l){
			return pageView;
		}
		
		// The count and the page of records both come from this initialised condition.
		cond.init();
		
		long rowCount = playerService.count(cond);
		pageView.setRowCount(rowCount);
		
		List<EventPlayer> records = playerService.find(cond);
		pageView.setRecords(records);
		
		return pageView;
	 }

}
