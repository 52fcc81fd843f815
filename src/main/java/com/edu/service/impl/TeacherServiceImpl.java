/*
 * Spring service for Teacher that forwards each call unchanged to the injected TeacherMapper;
 * unlike the Course and School services, insert sets no creation time or other defaults.
 */
package com.edu.service.impl;

import com.edu.build.Teacher;
import com.edu.cond.EduQueryCondtion;
import com.edu.map.TeacherMapper;
import com.edu.service.TeacherService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class TeacherServiceImpl implements TeacherService {

	/**
	 * Spring injects this mapper after construction, and all four methods call it, so the class
	 * works only as a Spring-managed bean.
	 */
	@Autowired
	TeacherMapper teacherMapper;
	
	@Override
	public void insert(Teacher teacher) {
		teacherMapper.insert(teacher);
	}

	@Override
	public void update(Teacher teacher) {
		teacherMapper.update(teacher);
	}

	@Override
	public long count(EduQueryCondtion cond) {
		return teacherMapper.count(cond);
	}

	@Override
	public List<Teacher> find(EduQueryCondtion cond) {
		return teacherMapper.find(cond);
	}

}
