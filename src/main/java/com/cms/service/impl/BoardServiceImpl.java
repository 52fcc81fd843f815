/*
 * Implements BoardService as a Spring bean in which every method is a one-line pass-through to the
 * injected BoardMapper, returning its result unchanged. No defaults, timestamps or checks are
 * added, so insert and update hand the Board to the mapper exactly as given. The child lookups
 * take a parent board id, while findBySign, count and findCond take the filter the caller built.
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
		int n = boardMapper.insert(board);
		return n;
	}

	@Override
	public int update(Board board) {
		int n = boardMapper.update(board);
		return n;
	}

	/**
	 * Nothing here calls countChild before deleting; any check for child boards is left to the
	 * caller.
	 */
	@Override
	public int delete(long boardId) {
		int n = boardMapper.delete(boardId);
		return n;
	}

	@Override
	public Board findOne(long boardId) {
		Board board = boardMapper.findOne(boardId);
		return board;
	}

	/**
	 * countChild and findChild take the same parent id, so a count and its list can be paired for
	 * one board.
	 */
	@Override
	public long countChild(long boardId) {
		long rowCount = boardMapper.countChild(boardId);
		return rowCount;
	}

	@Override
	public List<Board> findChild(long boardId) {
		List<Board> list = boardMapper.findChild(boardId);
		return list;
	}

	/**
	 * The sign string goes to the mapper as given, with no null or empty check here.
	 */
	@Override
	public List<Board> findBySign(String sign) {
		List<Board> list = boardMapper.findBySign(sign);
		return list;
	}

	/**
	 * count and findCond take the same BoardCondition, so one condition object can drive both a
	 * total and the matching list.
	 */
	@Override
	public long count(BoardCondition cond) {
		long rowCount = boardMapper.count(cond);
		return rowCount;
	}

	@Override
	public List<Board> findCond(BoardCondition cond) {
		List<Board> list = boardMapper.findCond(cond);
		return list;
	}

}
