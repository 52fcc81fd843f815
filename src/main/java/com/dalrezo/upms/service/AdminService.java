/*
 * Service contract for admin records, mirroring AdminMapper one to one; UserControl calls it for
 * every admin lookup and write.
 */
package com.dalrezo.upms.service;

import com.dalrezo.comm.build.Condition;
import com.dalrezo.upms.build.Admin;

import java.util.List;

public interface AdminService {

	void insert(Admin admin);

	void update(Admin admin);

	Admin findOne(long adminId);

	Admin findByUname(String uname);

	long count(Condition cond);

	List<Admin> find(Condition cond);

}
