/*
 * Persistence contract for Teacher: one-record writes, plus counting and listing by an
 * EduQueryCondtion.
 */
package com.edu.map;

import com.edu.build.Teacher;
import com.edu.cond.EduQueryCondtion;

import java.util.List;

public interface TeacherMapper {
	
	void insert(Teacher teacher);
	
	void update(Teacher teacher);
	
	long count(EduQueryCondtion cond);
	
	List<Teacher> find(EduQueryCondtion cond);
	
}
