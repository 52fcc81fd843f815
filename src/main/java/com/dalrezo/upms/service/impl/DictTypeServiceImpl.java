/*
 * Manages dictionary type records by passing each call to DictTypeMapper and returning its row
 * counts or results unchanged.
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

	/**
	 * The int returned is the mapper's result as is, and callers read success from it.
	 */
	@Override
	public int insert(DictType dict) {
		return dictTypeMapper.insert(dict);
	}

	@Override
	public int update(DictType dict) {
		return dictTypeMapper.update(dict);
	}

	@Override
	public long count(Condition cond) {
		return dictTypeMapper.count(cond);
	}

	@Override
	public int delete(long dictId) {
		return dictTypeMapper.delete(dictId);
	}

	/**
	 * Returns a list, so one code can match no rows or several.
	 */
	@Override
	public List<DictType> findByCode(String code) {
		return dictTypeMapper.findByCode(code);
	}

	@Override
	public List<DictType> find(Condition cond) {
		return dictTypeMapper.find(cond);
	}

}
