/*
 * Persistence operations for dictionary types: insert, update and delete returning ints, plus
 * lookup by dcode and paged count and list queries.
 */
package com.dalrezo.upms.map;

import com.dalrezo.comm.build.Condition;
import com.dalrezo.upms.build.DictType;

import java.util.List;

public interface DictTypeMapper {

	int insert(DictType type);

	int update(DictType type);

	int delete(long typeId);

	long count(Condition cond);

	List<DictType> findByCode(String dcode);

	List<DictType> find(Condition cond);

}
