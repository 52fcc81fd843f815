/*
 * Declares Leaveword persistence: insert, delete and update return nothing, fetch reads one by
 * word id, and count and find take CmsCondition.
 */
package com.cms.map;

import com.cms.build.Leaveword;
import com.cms.query.CmsCondition;

import java.util.List;

public interface LeavewordMapper
{
	void insert(Leaveword leaveword);

	void delete(long wordId);

	void update(Leaveword leaveword);

	Leaveword fetch(long wordId);

	long count(CmsCondition condition);

	List<Leaveword> find(CmsCondition condition);
}
