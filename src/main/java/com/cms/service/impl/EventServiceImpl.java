/*
 * Spring service for events that delegates to the injected EventMapper and returns its results
 * unchanged. Insert alone adds work, stamping the creation time before the write.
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
		// Replaces any caller-supplied createTime with the current time; update leaves createTime
		// to the caller.
		event.setCreateTime(new Date());
		return eventMapper.insert(event);
	}

	@Override
	public int update(Event event) {
		return eventMapper.update(event);
	}

	@Override
	public int delete(long eventId) {
		return eventMapper.delete(eventId);
	}

	@Override
	public Event findOne(long eventId) {
		return eventMapper.findOne(eventId);
	}

	@Override
	public long count(CmsCondition cond) {
		return eventMapper.count(cond);
	}

	@Override
	public List<Event> find(CmsCondition cond) {
		return eventMapper.find(cond);
	}

}
