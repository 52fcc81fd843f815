/*
 * Declares storage operations for EventSign records: write, delete, approve or reject by id, list
 * by host id, and count or search with a CmsCondition.
 */
package com.cms.map;

import com.cms.build.EventSign;
import com.cms.query.CmsCondition;

import java.util.List;

public interface EventSignMapper
{
	void insert(EventSign eventSign);

	void update(EventSign eventSign);
	
	int delete(EventSign eventSign);

	int deleteById(long signId);

	/**
	 * Approval and rejection take only the id, so the outcome comes from which method is called.
	 */
	int authpass(long signId);

	int authfailed(long signId);

	List<EventSign> fetchUSER(long hostId);

	long count(CmsCondition condition);

	List<EventSign> find(CmsCondition condition);
}
