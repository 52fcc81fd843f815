/*
 * Handles event sign-ups under /eventsign: join and withdraw calls, pass/fail review over
 * comma-separated ids, a per-host listing, and paged search, all through EventSignService. join
 * and logout check hostId and eventId first and reply with code "00" and a message when either is
 * missing, while successful calls set code "01". search and find differ only in how the condition
 * is bound and share findByCond.
 */
package com.cms.control;

import com.cms.build.EventSign;
import com.cms.query.CmsCondition;
import com.cms.service.EventSignService;
import com.dalrezo.comm.BaseControl;
import com.dalrezo.comm.RespResult;
import com.dalrezo.plugin.PageView;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/eventsign")
public class EventSignControl extends BaseControl {

	@Autowired
	EventSignService eventSignService;

	/**
	 * 活动报名
	 * 
	 * @param sign
	 * @return
	 */
	@RequestMapping(value = "/join", method = RequestMethod.POST)
	public RespResult create(@RequestBody EventSign sign) {

		RespResult result = new RespResult();

		// All four of hostId, eventId, uname and phone must be present. A zero id, or a null or
		// empty string, rejects the request before any lookup.
		if(sign.getHostId()==0l||sign.getEventId()==0l||StringUtils.isEmpty(sign.getUname())||StringUtils.isEmpty(sign.getPhone())){
			result.setCode("00");
			result.setMsg("请求信息缺失，请完善");
			return result;
		}
		
		CmsCondition cond = new CmsCondition();
		cond.setHostId(sign.getHostId());
		cond.setEventId(sign.getEventId());
		
		// The duplicate check filters only by host and event, using a condition built here without
		// init().
		long rowCount = eventSignService.count(cond);
		
		// Only a count of exactly 1 returns early; any other count, including 0, goes on to
		// insert.
		if(rowCount==1){
			result.setCode("00");
			result.setMsg("您已经报名成功");
			
			return result;
		}
		// New sign-ups are stored with status "1", whatever status the request carried.
		sign.setStatus("1");
		eventSignService.insert(sign);
		result.setCode("01");
		// recordId carries the event id, not the id of the new sign-up row.
		result.setRecordId(sign.getEventId());
		return result;
	}

	/**
	 * 报名信息更新
	 * 
	 * @param sign
	 * @return
	 */
	@RequestMapping(value = "/update", method = RequestMethod.POST)
	public RespResult update(@RequestBody EventSign sign) {

		RespResult result = new RespResult();

		eventSignService.update(sign);
		result.setCode("01");

		return result;
	}

	/**
	 * 活动退出
	 * 
	 * @param sign
	 * @return
	 */
	@RequestMapping(value = "/logout", method = RequestMethod.POST)
	public RespResult logout(@RequestBody EventSign sign) {

		RespResult result = new RespResult();

		if(sign.getHostId()==0l||sign.getEventId()==0l){
			result.setCode("00");
			result.setMsg("请求信息缺失，请完善");
			return result;
		}

		// The whole EventSign goes to the service, so EventSignService decides which fields select
		// the row to delete.
		eventSignService.delete(sign);
		result.setCode("01");

		return result;
	}

	/**
	 * 活动审核
	 * 
	 * @param ids
	 * @param model
	 * @return
	 */
	@RequestMapping(value = "/failed", method = { RequestMethod.GET, RequestMethod.POST })
	@ResponseBody
	public RespResult failed(String ids, Model model) {

		RespResult result = new RespResult();
		String[] strs = ids.split(",");
		int n = 0;
		// Every id is counted after authfailed returns, so the message reports ids processed. A
		// bad id throws partway through and leaves the earlier ones already marked.
		for (String id : strs) {
			eventSignService.authfailed(Long.parseLong(id));
			n++;
		}
		result.setMsg("共有【"+n+"】条记录被审核失败");
		return result;
	}

	/**
	 * 活动审核
	 * 
	 * @param ids
	 * @param model
	 * @return
	 */
	@RequestMapping(value = "/passed", method = { RequestMethod.GET, RequestMethod.POST })
	@ResponseBody
	public RespResult passed(String ids, Model model) {

		RespResult result = new RespResult();
		String[] strs = ids.split(",");
		int n = 0;
		for (String id : strs) {
			eventSignService.authpass(Long.parseLong(id));
			n++;
		}
		result.setMsg("共有【"+n+"】条记录审核通过");
		return result;
	}

	@RequestMapping(value = "/fetch", method = RequestMethod.GET)
	public RespResult fetch(long hostId) {

		RespResult result = new RespResult();

		// Sign-ups come from fetchUSER for the given host and are returned unpaged as content with
		// code "01".
		List<EventSign> signs = eventSignService.fetchUSER(hostId);

		result.setCode("01");

		result.setContent(signs);

		return result;
	}

	/**
	 * 通过条件高级搜索
	 * 
	 * @param cond
	 * @return
	 */
	@RequestMapping(value = "/search", method = RequestMethod.POST)
	public PageView search(CmsCondition cond) {

		// Binds the condition from form or query parameters, while find reads it from a JSON body.
		return findByCond(cond);
	}

	/**
	 * 高级查询条件
	 * 
	 * @param cond
	 * @return
	 */
	@RequestMapping(value = "/find", method = RequestMethod.POST)
	public PageView find(@RequestBody CmsCondition cond) {

		return findByCond(cond);
	}

	private PageView findByCond(CmsCondition cond) {

		// The page number is read before init(); the count and the record list both come from the
		// initialised condition.
		PageView pageView = new PageView(cond.getPageNow());

		cond.init();

		long rowCount = eventSignService.count(cond);
		pageView.setRowCount(rowCount);

		List<EventSign> records = eventSignService.find(cond);
		pageView.setRecords(records);

		return pageView;
	}

}
