/*
 * Contract for Role records and their links to users and resources. Count and find take a
 * Condition for paged listing, while bind, unbind and the link counts take UserRole or
 * RoleResource objects. The delBind methods instead take a key-value parameter map.
 */
package com.dalrezo.upms.service;

import com.dalrezo.comm.build.Condition;
import com.dalrezo.upms.build.Role;
import com.dalrezo.upms.build.RoleResource;
import com.dalrezo.upms.build.UserRole;

import java.util.List;
import java.util.Map;

public interface RoleService {

	int insert(Role role);

	int update(Role role);

	int delete(long roleId);

	Role findOne(long roleId);

	Role findBySign(String rsign);

	long count(Condition cond);

	List<Role> findAll();

	List<Role> findUserRole(long userId);

	List<Role> findNotUserRole(long userId);

	List<Role> find(Condition cond);

	int bindUSER(UserRole userRole);

	int unbindUSER(UserRole userRole);

	int delBindUSER(Map<String, Object> params);

	int bindResource(RoleResource roleResource);

	int unbindResource(RoleResource roleResource);

	long countUserRole(UserRole userRole);
	
	long countRoleResource(RoleResource roleResource);

	int delBindResource(Map<String, Object> params);
	
}
