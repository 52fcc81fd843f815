/*
 * Declares board persistence: insert, update, delete and lookup by id, child count and list by
 * parent id, lookup by sign, and BoardCondition-filtered count and list.
 */
package com.cms.map;

import com.cms.build.Board;
import com.cms.query.BoardCondition;

import java.util.List;

public interface BoardMapper
{
	int insert(Board board);

	int update(Board board);
	
	int delete(long boardId);
	
	Board findOne(long boardId);
	
	long countChild(long supId);
	
	List<Board> findChild(long supId);

	List<Board> findBySign(String sign);

	long count(BoardCondition condition);

	List<Board> findCond(BoardCondition condition);
}
