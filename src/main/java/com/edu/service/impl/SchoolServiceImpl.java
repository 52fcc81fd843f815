/*
 * Spring service for School that delegates each call to the injected SchoolMapper, stamping the
 * creation time on insert and passing the other calls through unchanged.
 */
package com.edu.service.impl;

import com.edu.build.School;
import com.edu.cond.EduQueryCondtion;
import com.edu.map.SchoolMapper;
import com.edu.service.SchoolService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SchoolServiceImpl implements SchoolService {

	@Autowired
	SchoolMapper schoolMapper;
	
	@Override
	public void insert(School school) {
		// Any caller-supplied creation time is replaced with the current moment before the write;
		// update never changes it, so it keeps the insert time.
		school.setCreateTime(new Date());
		schoolMapper.insert(school);
	}

	@Override
	public void update(School school) {
		schoolMapper.update(school);
	}

	@Override
	public long count(EduQueryCondtion cond) {
		return schoolMapper.count(cond);
	}

	@Override
	public List<School> find(EduQueryCondtion cond) {
		return schoolMapper.find(cond);
	}

}
