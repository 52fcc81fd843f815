/*
 * Declares CmsFile operations: create, change, remove and fetch by id, and count or list files
 * that match a FileCondition.
 */
package com.cms.service;

import com.cms.build.CmsFile;
import com.cms.query.FileCondition;

import java.util.List;

public interface CmsFileService {

	int insert(CmsFile ufile);

	int update(CmsFile ufile);

	int delete(long fileId);

	CmsFile findOne(long fileId);

	long count(FileCondition cond);

	List<CmsFile> find(FileCondition cond);

}
