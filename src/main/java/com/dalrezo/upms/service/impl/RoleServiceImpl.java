/*
 * Spring service for roles and their bindings that passes every call unchanged to RoleMapper.
 * Beside role writes and lookups it handles UserRole links and RoleResource links through bind,
 * unbind, count and map-driven delete calls. AdminServiceImpl drives the user side by clearing
 * bindings with delBindUSER, checking each pair with countUserRole and adding missing ones with
 * bindUSER.
 */
package com.dalrezo.upms.service.impl;

import com.dalrezo.comm.build.Condition;
import com.dalrezo.upms.build.Role;
import com.dalrezo.upms.build.RoleResource;
import com.dalrezo.upms.build.UserRole;
import com.dalrezo.upms.map.RoleMapper;
import com.dalrezo.upms.service.RoleService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RoleServiceImpl implements RoleService {

	@Autowired
	RoleMapper roleMapper;

	@Override
	public int insert(Role role) {
		int flag = roleMapper.insert(role);
		return flag;
	}

	@Override
	public int update(Role role) {
		int flag = roleMapper.update(role);
		return flag;
	}

	@Override
	public int delete(long roleId) {
		int flag = roleMapper.delete(roleId);
		return flag;
	}

	@Override
	public Role findOne(long roleId) {
		Role role = roleMapper.findOne(roleId);
		return role;
	}

	@Override
	public Role findBySign(String roleSign) {
		Role role = roleMapper.findBySign(roleSign);
		return role;
	}

	@Override
	public long count(Condition cond) {
		long count = roleMapper.count(cond);
		return count;
	}

	@Override
	public List<Role> findAll() {
		List<Role> roles = roleMapper.findAll();
		return roles;
	}

	@Override
	public List<Role> find(Condition cond) {
		List<Role> list = roleMapper.find(cond);
		return list;
	}

	@Override
	public int bindUSER(UserRole urole) {
		int flag = roleMapper.bindUSER(urole);
		return flag;
	}

	@Override
	public int unbindUSER(UserRole urole) {
		int flag = roleMapper.unbindUSER(urole);
		return flag;
	}

	@Override
	public int bindResource(RoleResource resource) {
		int flag = roleMapper.bindResource(resource);
		return flag;
	}

	@Override
	public int unbindResource(RoleResource resource) {
		int flag = roleMapper.unbindResource(resource);
		return flag;
	}

	@Override
	public List<Role> findUserRole(long hostId) {
		List<Role> roles = roleMapper.findUserRole(hostId);
		return roles;
	}

	@Override
	public List<Role> findNotUserRole(long hostId) {
		List<Role> roles = roleMapper.findNotUserRole(hostId);
		return roles;
	}

	@Override
	public int delBindUSER(Map<String, Object> map) {
		int count = roleMapper.delBindUSER(map);
		return count;
	}

	@Override
	public long countUserRole(UserRole urole) {
		long count = roleMapper.countUserRole(urole);
		return count;
	}

	@Override
	public long countRoleResource(RoleResource resource) {
		long count = roleMapper.countRoleResource(resource);
		return count;
	}

	@Override
	public int delBindResource(Map<String, Object> map) {
		int count = roleMapper.delBindResource(map);
		return count;
	}

}
