/*
 * Spring service for folders that forwards each call to the injected FolderMapper and returns its
 * result unchanged, with no defaults or checks added.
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
		return folderMapper.insert(folder);
	}

	@Override
	public int update(Folder folder) {
		return folderMapper.update(folder);
	}

	@Override
	public int delete(long foldId) {
		return folderMapper.delete(foldId);
	}

	@Override
	public Folder findOne(long foldId) {
		return folderMapper.findOne(foldId);
	}

	/**
	 * Filters with FileCondition, the same type CmsFileServiceImpl uses for files.
	 */
	@Override
	public long count(FileCondition cond) {
		return folderMapper.count(cond);
	}

	@Override
	public List<Folder> find(FileCondition cond) {
		return folderMapper.find(cond);
	}

}
