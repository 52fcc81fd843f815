/*
 * Declares Leaveword operations: insert, delete and fetch by id, update, and count or list entries
 * that match a CmsCondition.
 */
package com.cms.service;

import com.cms.build.Leaveword;
import com.cms.query.CmsCondition;

import java.util.List;

public interface LeavewordService {

	void insert(Leaveword lvword);

	void delete(long lwId);

	void update(Leaveword lvword);

	Leaveword fetch(long lwId);

	long count(CmsCondition cond);

	List<Leaveword> find(CmsCondition cond);

}
