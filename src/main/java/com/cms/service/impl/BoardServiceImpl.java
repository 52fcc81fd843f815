/*
 * Spring service for boards that passes each call to the injected BoardMapper without changing
 * arguments or results. Besides id-based writes and lookup, reads come in three kinds: children of
 * a parent board id, matches on a sign string, and counts or lists filtered by a BoardCondition.
 */
package com.cms.service.impl;

import com.cms.build.Board;
import com.cms.map.BoardMapper;
import com.cms.query.BoardCondition;
import com.cms.service.BoardService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BoardServiceImpl implements BoardService {

	@Autowired
	BoardMapper boardMapper;

	@Override
	public int insert(Board board) {
		return boardMapper.insert(board);
	}

	@Override
	public int update(Board board) {
		return boardMapper.update(board);
	}

	@Override
	public int delete(long boardId) {
		return boardMapper.delete(boardId);
	}

	@Override
	public Board findOne(long boardId) {
		return boardMapper.findOne(boardId);
	}

	/**
	 * The id here is the parent board, not a child; this class does not check that the board
	 * exists first.
	 */
	@Override
	public long countChild(long boardId) {
		return boardMapper.countChild(boardId);
	}

	@Override
	public List<Board> findChild(long boardId) {
		return boardMapper.findChild(boardId);
	}

	/**
	 * Returns a list rather than one board, so this method does not require a sign to be unique.
	 */
	@Override
	public List<Board> findBySign(String sign) {
		return boardMapper.findBySign(sign);
	}

	/**
	 * count and findCond take the same BoardCondition, so passing one object to both keeps the
	 * total and the list in step.
	 */
	@Override
	public long count(BoardCondition cond) {
		return boardMapper.count(cond);
	}

	@Override
	public List<Board> findCond(BoardCondition cond) {
		return boardMapper.findCond(cond);
	}

}
