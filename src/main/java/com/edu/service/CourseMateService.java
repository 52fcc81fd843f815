package com.edu.service;

import com.edu.build.CourseMate;
import com.edu.cond.EduQueryCondtion;

import java.util.List;

/**
 * Contract for CourseMate. CourseMateServiceImpl forwards every call straight to the mapper.
 */
public interface CourseMateService {
	
	void insert(CourseMate courseMate);
	
	void update(CourseMate courseMate);
	
	long count(EduQueryCondtion cond);
	
	List<CourseMate> find(EduQueryCondtion cond);
	
}
