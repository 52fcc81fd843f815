/*
 * Implements EventService as a Spring bean over the injected EventMapper. insert sets the event's
 * create time to now before storing it. update leaves createTime as the caller supplies it. The
 * remaining methods forward their argument and return the mapper's result unchanged.
 */
package com.cms.service.impl;

import com.cms.build.Event;
import com.cms.map.EventMapper;
import com.cms.query.CmsCondition;
import com.cms.service.EventService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class EventServiceImpl implements EventService {

	@Autowired
	EventMapper eventMapper;

	@Override
	public int insert(Event event) {
		// Any createTime on the incoming event is overwritten.
		event.setCreateTime(new Date());
		int n = eventMapper.insert(event);
		return n;
	}

	@Override
	public int update(Event event) {
		int n = eventMapper.update(event);
		return n;
	}

	@Override
	public int delete(long eventId) {
		int n = eventMapper.delete(eventId);
		return n;
	}

	@Override
	public Event findOne(long eventId) {
		Event event = eventMapper.findOne(eventId);
		return event;
	}

	/**
	 * count and find share the CmsCondition type, so one filter can yield a total and its list.
	 */
	@Override
	public long count(CmsCondition cond) {
		long row = eventMapper.count(cond);
		return row;
	}

	@Override
	public List<Event> find(CmsCondition cond) {
		List<Event> events = eventMapper.find(cond);
		return events;
	}

}
