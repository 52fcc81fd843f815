/*
 * Persistence operations for roles and their two link tables. They cover role CRUD and lookup by
 * sign, paged count and list over a Condition, and the roles an admin has or lacks. There are also
 * bind, unbind and count calls for UserRole and RoleResource links, and the delBind methods take a
 * loose parameter map instead of a link object.
 */
package com.dalrezo.upms.map;

import com.dalrezo.comm.build.Condition;
import com.dalrezo.upms.build.Role;
import com.dalrezo.upms.build.RoleResource;
import com.dalrezo.upms.build.UserRole;

import java.util.List;
import java.util.Map;

public interface RoleMapper {

	public int insert(Role role);

	public int update(Role role);

	public int delete(long roleId);

	public Role findOne(long roleId);

	public Role findBySign(String sign);

	public long count(Condition cond);

	public List<Role> findAll();

	public List<Role> findUserRole(long adminId);

	public List<Role> findNotUserRole(long adminId);

	public List<Role> find(Condition cond);

	public long countUserRole(UserRole userRole);

	public int bindUSER(UserRole userRole);

	public int unbindUSER(UserRole userRole);

	public int delBindUSER(Map<String, Object> params);

	public int bindResource(RoleResource roleResource);

	public int unbindResource(RoleResource roleResource);

	public long countRoleResource(RoleResource roleResource);
	
	public int delBindResource(Map<String, Object> params);

}
