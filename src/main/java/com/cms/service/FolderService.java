/*
 * Declares Folder operations: create, change, remove and fetch by id, and count or list folders
 * that match a FileCondition.
 */
package com.cms.service;

import com.cms.build.Folder;
import com.cms.query.FileCondition;

import java.util.List;

public interface FolderService {

	int insert(Folder folder);

	int update(Folder folder);

	int delete(long foldId);

	Folder findOne(long foldId);

	long count(FileCondition cond);

	List<Folder> find(FileCondition cond);
}
