/*
 * Spring implementation of EventPlayerService that stores and reads event players through the
 * injected EventPlayerMapper. Every method except insert is a direct pass-through; insert stamps a
 * sign-up time before writing.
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
		// signTime comes from the server clock on each insert, replacing any client value; update
		// does not touch it, so it keeps whatever the caller passes.
		player.setSignTime(new Date());
		return playerMapper.insert(player);
	}

	@Override
	public int update(EventPlayer player) {
		return playerMapper.update(player);
	}

	@Override
	public int delete(long playerId) {
		return playerMapper.delete(playerId);
	}

	@Override
	public EventPlayer findOne(long playerId) {
		return playerMapper.findOne(playerId);
	}

	@Override
	public long count(CmsCondition cond) {
		return playerMapper.count(cond);
	}

	@Override
	public List<EventPlayer> find(CmsCondition cond) {
		return playerMapper.find(cond);
	}

}
