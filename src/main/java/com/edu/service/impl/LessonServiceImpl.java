/*
 * Lesson inserts, updates, deletes, counts and searches go to the injected LessonMapper with no
 * checks or changes. Count and find share one condition type, so a total and its row list can be
 * taken from the same filter.
 */
package com.edu.service.impl;

import com.edu.build.Lesson;
import com.edu.cond.EduQueryCondtion;
import com.edu.map.LessonMapper;
import com.edu.service.LessonService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Pass-through to LessonMapper.
 */
@Service
public class LessonServiceImpl implements LessonService {

	@Autowired
	LessonMapper lessonMapper;

	@Override
	public void insert(Lesson lesson) {
		lessonMapper.insert(lesson);
	}

	@Override
	public void update(Lesson lesson) {
		lessonMapper.update(lesson);
	}

	@Override
	public void delete(Lesson lesson) {
		lessonMapper.delete(lesson);
	}

	@Override
	public long count(EduQueryCondtion cond) {
		return lessonMapper.count(cond);
	}

	@Override
	public List<Lesson> find(EduQueryCondtion cond) {
		return lessonMapper.find(cond);
	}

}
