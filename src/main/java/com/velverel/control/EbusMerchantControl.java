/*
 * Serves the merchant admin pages and JSON endpoints under /ebus/merchant. The GET page handlers
 * put a "merch" model attribute and return a view name. create first registers a Member account,
 * then stores the Merchant under that member's hostId. save makes sure the account carries the
 * merchant type, then inserts or updates the merchant row. find returns one page of merchants
 * built from a Condition.
 */
package com.velverel.control;

import com.dalrezo.comm.BaseControl;
import com.dalrezo.comm.Constaints;
import com.dalrezo.comm.RespResult;
import com.dalrezo.comm.build.Condition;
import com.dalrezo.mem.build.Member;
import com.dalrezo.mem.service.MemberService;
import com.dalrezo.plugin.PageView;
import com.dalrezo.rabbit.utils.DecriptUtils;
import com.velverel.build.Merchant;
import com.velverel.service.MerchantService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/ebus/merchant")
public class EbusMerchantControl extends BaseControl {
	
	@Autowired
	MerchantService merchantService;
	@Autowired
	MemberService memberService; 
	
	@RequestMapping(
			value = "/addUI",
            method = RequestMethod.GET
    )
	public String addUI(Model model){
		
		// An empty Merchant lets the shared merchEdit view bind a blank form; eidtUI fills the
		// same view with a stored record.
		model.addAttribute("merch", new Merchant());
		
		return "system/ebus/merchEdit";
	}
	
	@RequestMapping(
			value = "/show",
            method = RequestMethod.GET
    )
	public String show(long id, Model model){
		
		Merchant merch = merchantService.findOne(id);
		model.addAttribute("merch", merch);
		
		return "system/ebus/merchShow";
	}
	
	@RequestMapping(
			value = "/editUI",
            method = RequestMethod.GET
    )
	public String eidtUI(long id, Model model){
		
		Merchant merch = merchantService.findOne(id);
		model.addAttribute("merch", merch);
		
		return "system/ebus/merchEdit";
	}
	
	@RequestMapping(
			value = "/list",
            method = RequestMethod.GET
    )
	public String list(){
		
		
		
		// The list page carries no data; its rows come from the separate /find call.
		return "system/ebus/merchList";
	}
	
	@RequestMapping(
			value = "/create",
			method = RequestMethod.POST,
			produces = MediaType.APPLICATION_JSON_VALUE
	)
	@ResponseBody
	public RespResult put(@RequestBody Merchant merch){
		RespResult result = new RespResult();
		
		// All eleven fields are required. StringUtils.isEmpty is true for both null and "", so any
		// missing field ends the request with code "00" before any lookup runs.
		if(StringUtils.isEmpty(merch.getName())||
				StringUtils.isEmpty(merch.getDegree()) || 
				StringUtils.isEmpty(merch.getInfo()) ||
				StringUtils.isEmpty(merch.getLink()) || 
				StringUtils.isEmpty(merch.getPhone()) ||
				StringUtils.isEmpty(merch.getPayType()) ||
				StringUtils.isEmpty(merch.getPayAcct()) ||
				StringUtils.isEmpty(merch.getPayPwd()) ||
				StringUtils.isEmpty(merch.getUname()) || 
				StringUtils.isEmpty(merch.getPwd()) ||
				StringUtils.isEmpty(merch.getEmail())){
			result.setCode("00");
			result.setMsg("商户信息不完善");
			return result;
		}
		
		if(memberService.findByUname(merch.getUname()) != null){
			result.setCode("00");
			result.setMsg("当前用户已经注册");
			return result;
		}
		
		// The phone number is looked up through findByUname, so an existing member whose username
		// equals this phone number blocks the registration.
		if(memberService.findByUname(merch.getPhone()) != null){
			result.setCode("00");
			result.setMsg("当前手机号已经注册");
			return result;
		}
		
		/* 注册会员用户 */
		Member member = new Member();
		// The new account takes the merchant type, its nick comes from the merchant name, and it
		// starts enabled.
		member.setUtype(Constaints.USER_MERCHANT);
		member.setUname(merch.getUname());
		member.setEmail(merch.getEmail());
		member.setNick(merch.getName());
		member.setPhone(merch.getPhone());
		member.setCreateTime(new Date());
		member.setStatus(Constaints.STATUS_ONE); // 默认都是启用
		
		// The stored password is the DecriptUtils.SHA1 output, not the submitted text.
		member.setPwd(DecriptUtils.SHA1(merch.getPwd()));
		
		memberService.insert(member);
		// This runs right after the insert and before the hostId check, so it happens even when no
		// id was assigned.
		memberService.cleanUnameCache(merch.getUname());
		// The insert is expected to write the generated id back into member. A hostId of 0 means
		// no account exists, so the merchant row is not written.
		if(member.getHostId() == 0){
			result.setCode("00");
			result.setMsg("注册会员失败");
			return result;
		}
		
		// The merchant row reuses the member id. update and fetch depend on this when they look up
		// merchants by the member id.
		merch.setMerchId(member.getHostId());
		
		int n = merchantService.insert(merch);
		
		if(n != 1){
			result.setCode("00");
			result.setMsg("保存失败");
			return result;
		}
		
		return result;
	}
	
	@RequestMapping(
			value = "/save",
			method = RequestMethod.POST,
			produces = MediaType.APPLICATION_JSON_VALUE
	)
	@ResponseBody
	public RespResult update(@RequestBody Merchant merch){
		RespResult result = new RespResult();
		
		if(merch.getMerchId() == 0){
			result.setCode("00");
			result.setMsg("未知商户");
			return result;
		}
		
		Member mem = memberService.findOne(merch.getMerchId());
		if(mem == null){
			result.setCode("00");
			result.setMsg("未知商户");
			return result;
		}
		// When the account exists but has another type, a new Member carrying only the id and the
		// merchant type is passed to update.
		if(!Constaints.USER_MERCHANT.equals(mem.getUtype())){
			
			mem = new Member();
			mem.setHostId(merch.getMerchId());
			mem.setUtype(Constaints.USER_MERCHANT);
			memberService.update(mem);
		}
		
		int n = 0;
		Merchant _merch = merchantService.findOne(merch.getMerchId());
		// A missing row, or a row with an empty name, counts as not yet created and leads to an
		// insert; any other row is updated. For example, merchId 42 with no row is inserted.
		if(_merch == null || StringUtils.isEmpty(_merch.getName())){
			
			n = merchantService.insert(merch);
		}else{
			
			n = merchantService.update(merch);
		}
		
		if(n != 1){
			result.setCode("00");
			result.setMsg("保存失败");
			return result;
		}
		
		return result;
	}
	
	@RequestMapping(
            value = "/lock",
            method = {RequestMethod.GET, RequestMethod.POST}
            
    )
    @ResponseBody
    public RespResult lock(String ids){
    	RespResult result = new RespResult();
    	
    	// The ids string is passed through unparsed; the service decides its format.
    	merchantService.updateLock(ids);
    	return result;
    }
	
	@RequestMapping(
			value = "/fetch",
           method = RequestMethod.GET
   )
   @ResponseBody
   public RespResult fetch(long merchId){
   	RespResult result = new RespResult();
   	
   	Merchant merch = merchantService.findOne(merchId);
   	if(merch != null){
   		
   		result.setContent(merch);
   	}else{
   		
   		result.setCode("00");
   		result.setMsg("还未开通任何店铺");
   	}
   	
   	return result;
   }
	
	@RequestMapping(
            value = "/find",
            method = RequestMethod.POST,
            produces = MediaType.APPLICATION_JSON_VALUE
    )
    @ResponseBody
    public PageView search(Condition cond){
    	// PageView takes the page number before cond.init() runs. count and find use the same
    	// cond, so the total matches the filter. An empty or null result becomes an empty list, so
    	// records is never null.
    	PageView pageView = new PageView(cond.getPageNow());
    	
    	cond.init();
    	long total = merchantService.count(cond);
    	pageView.setRowCount(total);
    	
    	List<Merchant> list = merchantService.find(cond);
		if(CollectionUtils.isEmpty(list)){
			list = new ArrayList<Merchant>(0);
		}
		
		pageView.setRecords(list);
    	
		return pageView;
    }
	
	
}
