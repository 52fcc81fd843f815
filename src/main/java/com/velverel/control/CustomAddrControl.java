/*
 * REST endpoints under /custom/addr manage a member's addresses: PUT creates one, POST updates it,
 * DELETE removes it, and two GETs read the default address or the full list for a hostId. Each
 * handler passes the bound MemAddr straight to MemAddrService. A failure is reported by setting
 * code "00" and a message on RespResult. On success the result is returned as constructed, with no
 * code set. A write counts as failed when the service reports fewer than one affected row.
 */
package com.velverel.control;

import com.dalrezo.comm.BaseControl;
import com.dalrezo.comm.RespResult;
import com.velverel.build.MemAddr;
import com.velverel.service.MemAddrService;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/custom/addr")
public class CustomAddrControl extends BaseControl {
	
	@Autowired
	MemAddrService addreService;
	
	@RequestMapping(
			method = RequestMethod.PUT,
			produces = MediaType.APPLICATION_JSON_VALUE
	)
	public RespResult put(@RequestBody MemAddr addr){
		RespResult result = new RespResult();
		// A hostId of 0 is the unset value of a primitive long, so it is treated as missing. The
		// six text fields must each be non-null and non-empty, but whitespace-only values pass.
		if(addr.getHostId() == 0 || 
				StringUtils.isEmpty(addr.getProvince())||
				StringUtils.isEmpty(addr.getCity()) || 
				StringUtils.isEmpty(addr.getStrict()) || 
				StringUtils.isEmpty(addr.getAddr()) || 
				StringUtils.isEmpty(addr.getName()) || 
				StringUtils.isEmpty(addr.getPhone())){
			result.setCode("00");
			result.setMsg("地址信息不完善");
			return result;
		}
		
		int n = addreService.insert(addr);
		
		if(n < 1){
			result.setCode("00");
			result.setMsg("保证地址信息失败");
			return result;
		}
		
		// The record ID sent back is whatever addrId the bound object holds after insert returns.
		result.setRecordId(addr.getAddrId());
		return result;
	}
	
	@RequestMapping(
			method = RequestMethod.POST,
			produces = MediaType.APPLICATION_JSON_VALUE
	)
	public RespResult update(@RequestBody MemAddr addr){
		RespResult result = new RespResult();
		
		// Update checks only addrId and hostId. The other fields go to the service unvalidated.
		if(addr.getAddrId() == 0 || addr.getHostId() == 0){
			
			result.setCode("00");
			result.setMsg("地址信息不完善");
			return result;
		}
		
		int n = addreService.update(addr);
		
		if(n < 1){
			result.setCode("00");
			result.setMsg("保证地址信息失败");
			return result;
		}
		return result;
	}
	
	@RequestMapping(
			method = RequestMethod.DELETE,
			produces = MediaType.APPLICATION_JSON_VALUE
	)
	public RespResult delete(@RequestBody MemAddr addr){
		RespResult result = new RespResult();
		
		if(addr.getAddrId() == 0 || addr.getHostId() == 0 ){
			
			result.setCode("00");
			result.setMsg("地址信息项缺失");
			return result;
		}
		
		int n = addreService.delete(addr);
		if(n < 1){
			result.setCode("00");
			result.setMsg("删除失败");
			return result;
		}
		
		// A successful delete sets only the message and leaves the code at its default.
		result.setMsg("删除成功");
		return result;
	}
	
	@RequestMapping(
			value = "/{hostId}",
			method = RequestMethod.GET,
			produces = MediaType.APPLICATION_JSON_VALUE
	)
	public RespResult fetchDefault(@PathVariable long hostId){
		RespResult result = new RespResult();
		
		// The service result becomes the content as is, with no null check.
		MemAddr addr = addreService.findDefault(hostId);
		result.setContent(addr);
		
		return result;
	}
	
	@RequestMapping(
			value = "/{hostId}/list",
			method = RequestMethod.GET,
			produces = MediaType.APPLICATION_JSON_VALUE
	)
	public RespResult fetchlist(@PathVariable long hostId){
		RespResult result = new RespResult();
		
		List<MemAddr> list = addreService.findList(hostId);
		// A null or empty list is replaced by an empty ArrayList, so clients always get a list.
		if(CollectionUtils.isEmpty(list)){
			list = new ArrayList<MemAddr>(0);
		}
		result.setContent(list);
		
		return result;
	}

}
