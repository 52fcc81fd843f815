/*
 * Declares EventSign operations: insert and update, delete by a whole EventSign or by id, mark a
 * sign through authpass or authfailed, list signs by a host id, and count or list them by a
 * CmsCondition.
 */
package com.cms.service;

import com.cms.build.EventSign;
import com.cms.query.CmsCondition;

import java.util.List;

public interface EventSignService {

	void insert(EventSign sign);

	void update(EventSign sign);

	int delete(EventSign sign);

	int deleteById(long signId);

	int authpass(long signId);

	int authfailed(long signId);

	List<EventSign> fetchUSER(long hostId);

	long count(CmsCondition cond);

	List<EventSign> find(CmsCondition cond);
}
