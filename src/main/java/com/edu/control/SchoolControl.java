/*
 * Exposes schools over REST at /school: PUT creates, POST updates and POST /search returns a page
 * plus a total count. Invalid input gets code "00" and "FAILED" and never reaches SchoolService.
 * Unlike the other creates, this one checks no id, only text fields.
 */
package com.edu.control;

import com.dalrezo.comm.BaseControl;
import com.dalrezo.comm.RespResult;
import com.dalrezo.comm.SamplePage;
import com.edu.build.School;
import com.edu.cond.EduQueryCondtion;
import com.edu.service.SchoolService;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/school")
public class SchoolControl extends BaseControl {

	@Autowired
	SchoolService schoolService;
	
	@RequestMapping(method=RequestMethod.PUT , produces = "application/json" )
	public RespResult put(@RequestBody School school){
		RespResult result = new RespResult();
		// All four text fields must be neither null nor ""; this StringUtils comes from
		// commons-lang and treats whitespace-only text as non-empty.
		if( StringUtils.isEmpty(school.getName()) || StringUtils.isEmpty(school.getLinkman()) 
				|| StringUtils.isEmpty(school.getPhone()) || StringUtils.isEmpty(school.getInfo()) ){
			result.setCode("00");
			result.setMsg("FAILED");
			return result;
		}
		schoolService.insert(school);
		// The id getter is used as named; its value is read after insert, so it reflects what the
		// service set on the object.
		result.setContent(school.getShoolId());
		return result;
	}
	
	@RequestMapping(method=RequestMethod.POST , produces = "application/json" )
	public RespResult update(@RequestBody School school){
		RespResult result = new RespResult();
		// The school to update is identified by its id; 0 is refused.
		if(school.getShoolId() ==0){
			result.setCode("00");
			result.setMsg("FAILED");
			return result;
		}
		schoolService.update(school);
		return result;
	}
	
	
	@RequestMapping(value = "/search",method=RequestMethod.POST , produces = "application/json" )
	public SamplePage search(@RequestBody EduQueryCondtion cond){
		SamplePage pageView = new SamplePage();
		// Prepares the condition once, before both count and find.
		cond.init();
		long total = schoolService.count(cond);
		pageView.setTotal(total);
		List<School> list = schoolService.find(cond);
		// The list from find is passed through unchanged.
		pageView.setContent(list);
		return pageView;
	}
}
