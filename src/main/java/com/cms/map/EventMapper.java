/*
 * Declares event persistence: insert, update, delete and lookup by id, with count and list
 * filtered by CmsCondition.
 */
package com.cms.map;

import com.cms.build.Event;
import com.cms.query.CmsCondition;

import java.util.List;

public interface EventMapper
{
	int insert(Event record);
	
	int update(Event record);

	int delete(long eventId);
	
	Event findOne(long eventId);
	
	long count(CmsCondition condition);
	
	List<Event> find(CmsCondition condition);
}
