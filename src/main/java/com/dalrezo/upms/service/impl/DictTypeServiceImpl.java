/*
 * Spring service for dictionary types that passes each call unchanged to DictTypeMapper: writes
 * and delete return the mapper's int result, count returns a long and lookups return a list.
 */
package com.dalrezo.upms.service.impl;

import com.dalrezo.comm.build.Condition;
import com.dalrezo.upms.build.DictType;
import com.dalrezo.upms.map.DictTypeMapper;
import com.dalrezo.upms.service.DictTypeService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DictTypeServiceImpl implements DictTypeService {

	@Autowired
	DictTypeMapper dictTypeMapper;

	@Override
	public int insert(DictType dict) {
		int flag = dictTypeMapper.insert(dict);
		return flag;
	}

	@Override
	public int update(DictType dict) {
		int flag = dictTypeMapper.update(dict);
		return flag;
	}

	@Override
	public long count(Condition cond) {
		long count = dictTypeMapper.count(cond);
		return count;
	}

	@Override
	public int delete(long dictId) {
		int flag = dictTypeMapper.delete(dictId);
		return flag;
	}

	@Override
	public List<DictType> findByCode(String code) {
		List<DictType> dicts = dictTypeMapper.findByCode(code);
		return dicts;
	}

	@Override
	public List<DictType> find(Condition cond) {
		List<DictType> list = dictTypeMapper.find(cond);
		return list;
	}

}
