/*
 * Spring service for Course that delegates to the injected CourseMapper and adds defaults only on
 * insert, while update, count and find pass through unchanged.
 */
package com.edu.service.impl;

import com.edu.build.Course;
import com.edu.cond.EduQueryCondtion;
import com.edu.map.CourseMapper;
import com.edu.service.CourseService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CourseServiceImpl implements CourseService {

	@Autowired
	CourseMapper courseMapper;
	
	@Override
	public void insert(Course course) {
		// Any creation time and status the caller set are overwritten with the current time and
		// "0"; update leaves both as given, so only insert sets them.
		course.setCreateTime(new Date());
		course.setStatus("0");
		courseMapper.insert(course);
	}

	@Override
	public void update(Course course) {
		courseMapper.update(course);
	}

	@Override
	public long count(EduQueryCondtion cond) {
		return courseMapper.count(cond);
	}

	@Override
	public List<Course> find(EduQueryCondtion cond) {
		return courseMapper.find(cond);
	}

}
