/*
 * Spring service for left messages that delegates to the injected LeavewordMapper. Insert sets
 * defaults before writing; the other methods pass their argument through unchanged.
 */
package com.cms.service.impl;

import com.cms.build.Leaveword;
import com.cms.map.LeavewordMapper;
import com.cms.query.CmsCondition;
import com.cms.service.LeavewordService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class LeavewordServiceImpl implements LeavewordService {

	@Autowired
	LeavewordMapper leavewordMapper;

	@Override
	public void insert(Leaveword lvword) {
		// createTime is always the server time at insert, replacing any caller value.
		lvword.setCreateTime(new Date());
		// Every new message starts with status "0" whatever the caller set; later status changes
		// go through update.
		lvword.setStatus("0");
		leavewordMapper.insert(lvword);
	}

	@Override
	public void delete(long lwId) {
		leavewordMapper.delete(lwId);
	}

	@Override
	public void update(Leaveword lvword) {
		leavewordMapper.update(lvword);
	}

	@Override
	public Leaveword fetch(long lwId) {
		return leavewordMapper.fetch(lwId);
	}

	@Override
	public long count(CmsCondition cond) {
		return leavewordMapper.count(cond);
	}

	@Override
	public List<Leaveword> find(CmsCondition cond) {
		return leavewordMapper.find(cond);
	}

}
