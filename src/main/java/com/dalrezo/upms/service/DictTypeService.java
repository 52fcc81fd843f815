/*
 * Contract for storing DictType records, looking them up by code, and counting and listing them by
 * Condition for paged views.
 */
package com.dalrezo.upms.service;

import com.dalrezo.comm.build.Condition;
import com.dalrezo.upms.build.DictType;

import java.util.List;

public interface DictTypeService {

	int insert(DictType type);

	int update(DictType type);

	long count(Condition cond);

	int delete(long dictId);

	List<DictType> findByCode(String dcode);

	List<DictType> find(Condition cond);

}
