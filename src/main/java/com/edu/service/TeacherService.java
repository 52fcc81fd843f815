/*
 * Service contract for Teacher; TeacherServiceImpl forwards every call unchanged to TeacherMapper,
 * adding no defaults.
 */
package com.edu.service;

import com.edu.build.Teacher;
import com.edu.cond.EduQueryCondtion;

import java.util.List;

public interface TeacherService {
	
	void insert(Teacher teacher);
	
	void update(Teacher teacher);
	
	long count(EduQueryCondtion cond);
	
	List<Teacher> find(EduQueryCondtion cond);
	
}
