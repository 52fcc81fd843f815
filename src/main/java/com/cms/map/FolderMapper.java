/*
 * Declares folder persistence: insert, update, delete and lookup by id, plus count and list using
 * the same FileCondition as CmsFileMapper.
 */
package com.cms.map;

import com.cms.build.Folder;
import com.cms.query.FileCondition;

import java.util.List;

public interface FolderMapper
{
	int insert(Folder record);

	int update(Folder record);
	
	int delete(long folderId);
	
	Folder findOne(long folderId);
	
	long count(FileCondition condition);
	
	List<Folder> find(FileCondition condition);
}
