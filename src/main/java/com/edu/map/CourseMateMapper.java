/*
 * Persistence contract for CourseMate: one-record writes, plus counting and listing by an
 * EduQueryCondtion.
 */
package com.edu.map;

import com.edu.build.CourseMate;
import com.edu.cond.EduQueryCondtion;

import java.util.List;

public interface CourseMateMapper {

	void insert(CourseMate courseMate);

	void update(CourseMate courseMate);

	long count(EduQueryCondtion cond);

	List<CourseMate> find(EduQueryCondtion cond);

}
