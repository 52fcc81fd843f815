/*
 * Exposes lessons over REST at /lesson: PUT creates, POST updates and POST /search pages through
 * matches with a total. Write handlers validate their key fields first and return code "00" with
 * "FAILED" without calling LessonService when a check fails. On success the result goes back as
 * built; a create also carries the lesson id.
 */
package com.edu.control;

import com.dalrezo.comm.BaseControl;
import com.dalrezo.comm.RespResult;
import com.dalrezo.comm.SamplePage;
import com.edu.build.Lesson;
import com.edu.cond.EduQueryCondtion;
import com.edu.service.LessonService;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/lesson")
public class LessonControl extends BaseControl {

	@Autowired
	LessonService lessonService;
	
	@RequestMapping(method=RequestMethod.PUT , produces = "application/json" )
	public RespResult put(@RequestBody Lesson lesson){
		RespResult result = new RespResult();
		// A lesson must belong to a course (courseId other than 0) and have a name and fpath that
		// are neither null nor "".
		if(lesson.getCourseId() ==0 || StringUtils.isEmpty(lesson.getName()) 
				|| StringUtils.isEmpty(lesson.getFpath()) ){
			result.setCode("00");
			result.setMsg("FAILED");
			return result;
		}
		lessonService.insert(lesson);
		// Read after insert, so it carries whatever id the service assigned to the lesson object.
		result.setContent(lesson.getLessonId());
		return result;
	}
	
	@RequestMapping(method=RequestMethod.POST , produces = "application/json" )
	public RespResult update(@RequestBody Lesson lesson){
		RespResult result = new RespResult();
		// Updates are keyed by lessonId; 0 means no target and is rejected.
		if(lesson.getLessonId() ==0){
			result.setCode("00");
			result.setMsg("FAILED");
			return result;
		}
		lessonService.update(lesson);
		return result;
	}
	
	@RequestMapping(value = "/search", method=RequestMethod.POST , produces = "application/json" )
	public SamplePage search(@RequestBody EduQueryCondtion cond){
		SamplePage pageView = new SamplePage();
		// init() precedes count and find so total and page come from the same condition.
		cond.init();
		long total = lessonService.count(cond);
		pageView.setTotal(total);
		List<Lesson> list = lessonService.find(cond);
		// The list from find is set unchanged.
		pageView.setContent(list);
		return pageView;
	}
	
	
}
