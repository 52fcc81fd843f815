/*
 * Declares event player persistence keyed by a long id, plus counting and listing filtered by one
 * CmsCondition.
 */
package com.cms.service;

import com.cms.build.EventPlayer;
import com.cms.query.CmsCondition;

import java.util.List;

public interface EventPlayerService {

	int insert(EventPlayer player);

	int update(EventPlayer player);

	int delete(long playerId);

	EventPlayer findOne(long playerId);

	long count(CmsCondition cond);

	List<EventPlayer> find(CmsCondition cond);

}
