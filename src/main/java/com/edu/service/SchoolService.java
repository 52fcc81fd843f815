/*
 * Service contract for School; SchoolServiceImpl stamps the creation time on insert, otherwise
 * delegating to SchoolMapper.
 */
package com.edu.service;

import com.edu.build.School;
import com.edu.cond.EduQueryCondtion;

import java.util.List;

public interface SchoolService {

	void insert(School school);
	
	void update(School school);
	
	long count(EduQueryCondtion cond);
	
	List<School> find(EduQueryCondtion cond);
}
