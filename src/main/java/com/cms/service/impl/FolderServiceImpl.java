/*
 * Implements FolderService as a Spring bean in which each method passes through to the injected
 * FolderMapper and returns its result unchanged. Nothing is defaulted or stamped on insert. count
 * and find take the FileCondition type that CmsFileServiceImpl also uses.
 */
package com.cms.service.impl;

import com.cms.build.Folder;
import com.cms.map.FolderMapper;
import com.cms.query.FileCondition;
import com.cms.service.FolderService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FolderServiceImpl implements FolderService {

	@Autowired
	FolderMapper folderMapper;

	@Override
	public int insert(Folder folder) {
		int n = folderMapper.insert(folder);
		return n;
	}

	@Override
	public int update(Folder folder) {
		int n = folderMapper.update(folder);
		return n;
	}

	@Override
	public int delete(long foldId) {
		int n = folderMapper.delete(foldId);
		return n;
	}

	/**
	 * Returns the mapper's result for the id, with no null check here.
	 */
	@Override
	public Folder findOne(long foldId) {
		Folder fold = folderMapper.findOne(foldId);
		return fold;
	}

	/**
	 * count and find accept the same FileCondition, so one filter gives a total and its matching
	 * list.
	 */
	@Override
	public long count(FileCondition cond) {
		long rowCount = folderMapper.count(cond);
		return rowCount;
	}

	@Override
	public List<Folder> find(FileCondition cond) {
		List<Folder> list = folderMapper.find(cond);
		return list;
	}

}
