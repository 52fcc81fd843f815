/*
 * Persistence contract for Lesson: one-record insert, update and delete, plus counting and listing
 * by an EduQueryCondtion.
 */
package com.edu.map;

import com.edu.build.Lesson;
import com.edu.cond.EduQueryCondtion;

import java.util.List;

public interface LessonMapper {

	void insert(Lesson lesson);
	
	void update(Lesson lesson);
	
	void delete(Lesson lesson);
	
	long count(EduQueryCondtion cond);
	
	List<Lesson> find(EduQueryCondtion cond);
	
}
