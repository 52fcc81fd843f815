/*
 * Service contract for Lesson, matching LessonMapper: one-record writes and deletion, plus
 * condition-filtered counting and listing.
 */
package com.edu.service;

import com.edu.build.Lesson;
import com.edu.cond.EduQueryCondtion;

import java.util.List;

public interface LessonService {

	void insert(Lesson lesson);
	
	void update(Lesson lesson);
	
	void delete(Lesson lesson);
	
	long count(EduQueryCondtion cond);
	
	List<Lesson> find(EduQueryCondtion cond);
	
}
