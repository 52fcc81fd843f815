/*
 * Exposes course mates over REST at /course/mate: PUT creates, POST updates and POST /search
 * returns one page plus a total. Each write rejects missing keys with code "00" and "FAILED"
 * before calling CourseMateService. Otherwise the result goes back as built, and a create also
 * carries the new mate id.
 */
package com.edu.control;

import com.dalrezo.comm.BaseControl;
import com.dalrezo.comm.RespResult;
import com.dalrezo.comm.SamplePage;
import com.edu.build.CourseMate;
import com.edu.cond.EduQueryCondtion;
import com.edu.service.CourseMateService;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/course/mate")
public class CourseMateControl extends BaseControl {

	@Autowired
	CourseMateService courseMateService;
	
	@RequestMapping(method=RequestMethod.PUT , produces = "application/json" )
	public RespResult put(@RequestBody CourseMate mate){
		RespResult result = new RespResult();
		// A mate needs a courseId and hostId other than 0 and a uname that is neither null nor "".
		if(mate.getCourseId() == 0 || mate.getHostId() ==0
				|| StringUtils.isEmpty(mate.getUname()) ){
			result.setCode("00");
			result.setMsg("FAILED");
			return result;
		}
		courseMateService.insert(mate);
		// Taken from the object after insert, so it reflects any id the service set on it.
		result.setContent(mate.getMateId());
		return result;
	}
	
	@RequestMapping(method=RequestMethod.POST , produces = "application/json" )
	public RespResult update(@RequestBody CourseMate mate){
		RespResult result = new RespResult();
		// mateId identifies the row to update; 0 is rejected.
		if(mate.getMateId() ==0){
			result.setCode("00");
			result.setMsg("FAILED");
			return result;
		}
		courseMateService.update(mate);
		return result;
	}
	
	@RequestMapping(value = "/search", method=RequestMethod.POST , produces = "application/json" )
	public SamplePage search(@RequestBody EduQueryCondtion cond){
		SamplePage pageView = new SamplePage();
		// Condition is initialised before count and find so both use the same state.
		cond.init();
		long total = courseMateService.count(cond);
		pageView.setTotal(total);
		List<CourseMate> mates = courseMateService.find(cond);
		// The list from find is set as it comes, with no empty-list substitution.
		pageView.setContent(mates);
		return pageView;
	}
	
	
}
