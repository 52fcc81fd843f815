/*
 * Implements EventPlayerService as a Spring bean over the injected EventPlayerMapper. insert
 * stamps the player's sign time with the current moment before storing it. The other methods pass
 * their argument through and return the mapper's result unchanged.
 */
package com.cms.service.impl;

import com.cms.build.EventPlayer;
import com.cms.map.EventPlayerMapper;
import com.cms.query.CmsCondition;
import com.cms.service.EventPlayerService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class EventPlayerServiceImpl implements EventPlayerService {

	@Autowired
	EventPlayerMapper playerMapper;

	@Override
	public int insert(EventPlayer player) {
		// Replaces any signTime the caller supplied, so the mapper receives the moment of this
		// call.
		player.setSignTime(new Date());
		int n = playerMapper.insert(player);
		return n;
	}

	@Override
	public int update(EventPlayer player) {
		int n = playerMapper.update(player);
		return n;
	}

	@Override
	public int delete(long playerId) {
		int n = playerMapper.delete(playerId);
		return n;
	}

	/**
	 * The interface names this parameter palyerId; Java matches overrides by position and type, so
	 * the different name has no effect.
	 */
	@Override
	public EventPlayer findOne(long playerId) {
		EventPlayer palyerId = playerMapper.findOne(playerId);
		return palyerId;
	}

	/**
	 * count and find take the same CmsCondition, so one filter can yield a total and its list.
	 */
	@Override
	public long count(CmsCondition cond) {
		long rows = playerMapper.count(cond);
		return rows;
	}

	@Override
	public List<EventPlayer> find(CmsCondition cond) {
		List<EventPlayer> playerList = playerMapper.find(cond);
		return playerList;
	}

}
