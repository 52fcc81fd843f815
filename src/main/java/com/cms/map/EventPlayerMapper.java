/*
 * Declares event player persistence keyed by a play id, with insert, update, delete, lookup, and
 * count and list filtered by CmsCondition.
 */
package com.cms.map;

import com.cms.build.EventPlayer;
import com.cms.query.CmsCondition;

import java.util.List;

public interface EventPlayerMapper
{
	int insert(EventPlayer record);
	
	int update(EventPlayer record);
	
	int delete(long playId);
	
	EventPlayer findOne(long playId);
	
	long count(CmsCondition condition);
	
	List<EventPlayer> find(CmsCondition condition);
}
