/*
 * Persistence contract for Course: one-record writes, plus counting and listing by an
 * EduQueryCondtion.
 */
package com.edu.map;

import com.edu.build.Course;
import com.edu.cond.EduQueryCondtion;

import java.util.List;

public interface CourseMapper {

	void insert(Course course);
	
	void update(Course course);
	
	long count(EduQueryCondtion cond);
	
	List<Course> find(EduQueryCondtion cond);
	
}
