/*
 * Exposes courses over REST at /course: PUT creates, POST updates and POST /search returns one
 * page of matches with a total. Each write handler checks its required fields first. On failure it
 * returns code "00" with a message and never calls the service; otherwise it delegates to
 * CourseService and returns the result as built.
 */
package com.edu.control;

import com.dalrezo.comm.BaseControl;
import com.dalrezo.comm.RespResult;
import com.dalrezo.comm.SamplePage;
import com.edu.build.Course;
import com.edu.cond.EduQueryCondtion;
import com.edu.service.CourseService;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/course")
public class CourseControl extends BaseControl{

	@Autowired
	CourseService courseService;
	
	@RequestMapping(method=RequestMethod.PUT , produces = "application/json" )
	public RespResult put(@RequestBody Course course){
		RespResult result = new RespResult();
		// A teachId or typeId of 0 counts as missing, and StringUtils.isEmpty rejects a name or
		// info that is null or "".
		if(course.getTeachId() == 0 || course.getTypeId() == 0 || StringUtils.isEmpty(course.getName()) 
				|| StringUtils.isEmpty(course.getInfo()) ){
			result.setCode("00");
			result.setMsg("课程信息为空");
			return result;
		}
		courseService.insert(course);
		// Read after insert, so the returned id is whatever value the service left on the course
		// object.
		result.setContent(course.getCourseId());
		return result;
	}
	
	@RequestMapping(method=RequestMethod.POST , produces = "application/json" )
	public RespResult update(@RequestBody Course course){
		RespResult result = new RespResult();
		// Updates are keyed by courseId, so 0 is refused before the service is reached.
		if(course.getCourseId() ==0){
			result.setCode("00");
			result.setMsg("FAILED");
			return result;
		}
		courseService.update(course);
		return result;
	}
	
	@RequestMapping(value = "/search", method=RequestMethod.POST , produces = "application/json" )
	public SamplePage search(@RequestBody EduQueryCondtion cond){
		SamplePage pageView = new SamplePage();
		// init() runs before both count and find, so the two queries see the same prepared
		// condition.
		cond.init();
		long total = courseService.count(cond);
		pageView.setTotal(total);
		List<Course> list = courseService.find(cond);
		// A null or empty result becomes an empty list, so content is never null; total still
		// comes from the separate count.
		if( CollectionUtils.isEmpty(list) ){
			list = new ArrayList<Course>();
		}
		pageView.setContent(list);
		return pageView;
	}
	
	
	
}
