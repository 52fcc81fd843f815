package com.edu.service.impl;

import com.edu.build.Teacher;
import com.edu.cond.EduQueryCondtion;
import com.edu.map.TeacherMapper;
import com.edu.service.TeacherService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Unlike the course and school services, insert sets no createTime; the Teacher reaches the mapper
 * as received.
 */
@Service
public class TeacherServiceImpl implements TeacherService {

	@Autowired
	TeacherMapper teacherMapper;
	
	@Override
	public void insert(Teacher Teacher) {
		teacherMapper.insert(Teacher);
	}

	@Override
	public void update(Teacher Teacher) {
		teacherMapper.update(Teacher);
	}

	@Override
	public long count(EduQueryCondtion comm) {
		return teacherMapper.count(comm);
	}

	@Override
	public List<Teacher> find(EduQueryCondtion comm) {
		return teacherMapper.find(comm);
	}

}
