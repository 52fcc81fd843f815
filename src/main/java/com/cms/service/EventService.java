/*
 * Declares Event operations: create, change, remove and fetch by id, and count or list events that
 * match a CmsCondition.
 */
package com.cms.service;

import com.cms.build.Event;
import com.cms.query.CmsCondition;

import java.util.List;

public interface EventService {

	int insert(Event event);

	int update(Event event);

	int delete(long eventId);

	Event findOne(long eventId);

	long count(CmsCondition cond);

	List<Event> find(CmsCondition cond);

}
