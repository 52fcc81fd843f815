/*
 * Persistence contract for School: one-record writes, plus counting and listing by an
 * EduQueryCondtion.
 */
package com.edu.map;

import com.edu.build.School;
import com.edu.cond.EduQueryCondtion;

import java.util.List;

public interface SchoolMapper {
	
	void insert(School school);
	
	void update(School school);
	
	long count(EduQueryCondtion cond);
	
	List<School> find(EduQueryCondtion cond);
}
