/*
 * Declares board operations: create, change, remove and fetch by id, count or list a board's
 * children, look boards up by a sign string, and count or list them by a BoardCondition.
 */
package com.cms.service;

import com.cms.build.Board;
import com.cms.query.BoardCondition;

import java.util.List;

public interface BoardService {

	int insert(Board board);

	int update(Board board);

	int delete(long boardId);

	Board findOne(long boardId);

	long countChild(long boardId);

	List<Board> findChild(long boardId);

	List<Board> findBySign(String sign);

	long count(BoardCondition cond);

	List<Board> findCond(BoardCondition cond);
}
