/*
 * Exposes REST endpoints under /teacher that check a posted Teacher before passing it to
 * TeacherService for insert or update, plus a search endpoint that returns a count and list. Each
 * handler builds its own RespResult, and rejected input gets code "00" and message FAILED before
 * any service call.
 */
package com.edu.control;

import com.dalrezo.comm.BaseControl;
import com.dalrezo.comm.RespResult;
import com.dalrezo.comm.SamplePage;
import com.edu.build.Teacher;
import com.edu.cond.EduQueryCondtion;
import com.edu.service.TeacherService;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/teacher")
public class TeacherControl extends BaseControl {

	@Autowired
	TeacherService teacherService;
	
	@RequestMapping(method=RequestMethod.PUT , produces = "application/json" )
	public RespResult put(@RequestBody Teacher teach){
		RespResult result = new RespResult();
		// A teachId of 0 counts as missing, so the caller must supply the id for a new teacher,
		// along with a non-empty name and phone.
		if(teach.getTeachId() ==0 || StringUtils.isEmpty(teach.getName()) 
				|| StringUtils.isEmpty(teach.getPhone()) ){
			result.setCode("00");
			result.setMsg("FAILED");
			return result;
		}
		// New teachers always start with auth and status "0", replacing whatever the request sent.
		teach.setAuth("0");
		teach.setStatus("0");
		teacherService.insert(teach);
		return result;
	}
	
	@RequestMapping(method=RequestMethod.POST , produces = "application/json" )
	public RespResult update(@RequestBody Teacher teach){
		RespResult result = new RespResult();
		// Update checks only the id, so every other field is passed to the service as sent.
		if(teach.getTeachId() == 0){
			result.setCode("00");
			result.setMsg("FAILED");
			return result;
		}
		teacherService.update(teach);
		return result;
	}
	
	@RequestMapping(value = "/search", method=RequestMethod.POST , produces = "application/json" )
	public SamplePage search(@RequestBody EduQueryCondtion cond){
		SamplePage pageView = new SamplePage();
		// init() runs before count and find, so both queries use the same prepared condition.
		cond.init();
		// The total comes from its own count query, separate from the list fetched below.
		long total = teacherService.count(cond);
		pageView.setTotal(total);
		List<Teacher> list = teacherService.find(cond);
		pageView.setContent(list);
		return pageView;
	}
	
	
}
