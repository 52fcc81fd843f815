/*
 * Inserts, updates and deletes Lesson records, and counts or lists those matching an
 * EduQueryCondtion.
 */
package com.edu.map;

import com.edu.build.Lesson;
import com.edu.cond.EduQueryCondtion;

import java.util.List;

public interface LessonMapper {

	void insert(Lesson Lesson);
	
	void update(Lesson Lesson);
	
	void delete(Lesson Lesson);
	
	long count(EduQueryCondtion comm);
	
	List<Lesson> find(EduQueryCondtion comm);
	
}
