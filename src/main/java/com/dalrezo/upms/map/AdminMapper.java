/*
 * Persistence operations for admin records: insert, update, lookup by id or uname, and paired
 * count and list queries over one Condition.
 */
package com.dalrezo.upms.map;

import com.dalrezo.comm.build.Condition;
import com.dalrezo.upms.build.Admin;

import java.util.List;

public interface AdminMapper {

	public void insert(Admin admin);

	public void update(Admin admin);

	public Admin findOne(long adminId);

	public Admin findByUname(String uname);

	public long count(Condition cond);

	public List<Admin> find(Condition cond);
}
