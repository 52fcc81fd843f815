/*
 * Implements FlowEntityService by delegating to FlowMapper. It stamps times on save and packs the
 * lookup keys into a map for fetch.
 */
package com.dalrezo.flow.service.impl;

import com.dalrezo.flow.build.FlowEntity;
import com.dalrezo.flow.map.FlowMapper;
import com.dalrezo.flow.service.FlowEntityService;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FlowEntityServiceImpl implements FlowEntityService {

	@Autowired
	private FlowMapper flowMapper;

	@Override
	public void save(FlowEntity flow) throws Exception {
		// Replaces any createTime the caller set; modifyTime copies it, so both are equal on
		// insert.
		flow.setCreateTime(new Date());
		flow.setModifyTime(flow.getCreateTime());
		flowMapper.insert(flow);
	}

	@Override
	public void remove(long id) {
		flowMapper.remove(id);
	}

	@Override
	public FlowEntity fetch(String flowType,String flowCode) {
		// The mapper receives only this map, so these key strings are the parameter names it gets.
		Map<String, String> map=new HashMap<String, String>();
		map.put("flowType", flowType);
		map.put("flowCode", flowCode);
		FlowEntity flow=flowMapper.fetch(map);
		return flow;
	}
}
