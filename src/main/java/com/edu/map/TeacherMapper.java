/*
 * Persists Teacher records and counts or lists those matching an EduQueryCondtion.
 */
package com.edu.map;

import com.edu.build.Teacher;
import com.edu.cond.EduQueryCondtion;

import java.util.List;

public interface TeacherMapper {
	
	void insert(Teacher Teacher);
	
	void update(Teacher Teacher);
	
	long count(EduQueryCondtion comm);
	
	List<Teacher> find(EduQueryCondtion comm);
	
}
