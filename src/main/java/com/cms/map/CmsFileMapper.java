/*
 * Declares file record persistence: insert, update, delete and lookup by id, plus count and list
 * filtered by FileCondition.
 */
package com.cms.map;

import com.cms.build.CmsFile;
import com.cms.query.FileCondition;

import java.util.List;

public interface CmsFileMapper
{
	int insert(CmsFile record);

	int update(CmsFile record);
	
	int delete(long fileId);
	
	CmsFile findOne(long fileId);
	
	long count(FileCondition condition);
	
	List<CmsFile> find(FileCondition condition);
}
