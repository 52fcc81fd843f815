/*
 * Service contract for Course; CourseServiceImpl fills defaults on insert and otherwise delegates
 * to CourseMapper.
 */
package com.edu.service;

import com.edu.build.Course;
import com.edu.cond.EduQueryCondtion;

import java.util.List;

public interface CourseService {
	void insert(Course course);
	
	void update(Course course);
	
	long count(EduQueryCondtion cond);
	
	List<Course> find(EduQueryCondtion cond);
}
