/*
 * Spring service that passes each CourseMateService call straight to the injected CourseMateMapper
 * and returns its result unchanged, adding no validation or defaults.
 */
package com.edu.service.impl;

import com.edu.build.CourseMate;
import com.edu.cond.EduQueryCondtion;
import com.edu.map.CourseMateMapper;
import com.edu.service.CourseMateService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CourseMateServiceImpl implements CourseMateService {

	/**
	 * Spring fills this in after construction, and every method uses it, so an instance created
	 * with new fails on its first call.
	 */
	@Autowired
	private CourseMateMapper mateMapper;
	
	
	@Override
	public void insert(CourseMate courseMate) {
		mateMapper.insert(courseMate);
	}

	@Override
	public void update(CourseMate courseMate) {
		mateMapper.update(courseMate);
	}

	@Override
	public long count(EduQueryCondtion cond) {
		return mateMapper.count(cond);
	}

	@Override
	public List<CourseMate> find(EduQueryCondtion cond) {
		return mateMapper.find(cond);
	}

}
