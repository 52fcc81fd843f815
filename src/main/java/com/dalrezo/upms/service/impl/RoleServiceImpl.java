/*
 * Passes every role operation straight to RoleMapper with no checks of its own. This covers role
 * records, links between users and roles, and links between roles and resources. AdminServiceImpl
 * relies on bindUSER, delBindUSER and countUserRole to rebuild an admin's roles.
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
		return roleMapper.insert(role);
	}

	@Override
	public int update(Role role) {
		return roleMapper.update(role);
	}

	@Override
	public int delete(long roleId) {
		return roleMapper.delete(roleId);
	}

	@Override
	public Role findOne(long roleId) {
		return roleMapper.findOne(roleId);
	}

	@Override
	public Role findBySign(String roleSign) {
		return roleMapper.findBySign(roleSign);
	}

	@Override
	public long count(Condition cond) {
		return roleMapper.count(cond);
	}

	@Override
	public List<Role> findAll() {
		return roleMapper.findAll();
	}

	@Override
	public List<Role> find(Condition cond) {
		return roleMapper.find(cond);
	}

	/**
	 * AdminServiceImpl calls this once per role id, passing one reused UserRole whose id it clears
	 * between calls.
	 */
	@Override
	public int bindUSER(UserRole urole) {
		return roleMapper.bindUSER(urole);
	}

	@Override
	public int unbindUSER(UserRole urole) {
		return roleMapper.unbindUSER(urole);
	}

	@Override
	public int bindResource(RoleResource resource) {
		return roleMapper.bindResource(resource);
	}

	@Override
	public int unbindResource(RoleResource resource) {
		return roleMapper.unbindResource(resource);
	}

	@Override
	public List<Role> findUserRole(long hostId) {
		return roleMapper.findUserRole(hostId);
	}

	@Override
	public List<Role> findNotUserRole(long hostId) {
		return roleMapper.findNotUserRole(hostId);
	}

	/**
	 * When called from AdminServiceImpl.update, the map holds hostId and roles, the raw
	 * comma-separated id string, and both are passed on unchanged.
	 */
	@Override
	public int delBindUSER(Map<String, Object> map) {
		return roleMapper.delBindUSER(map);
	}

	/**
	 * AdminServiceImpl.update treats a result of exactly 1 as an existing link and skips binding.
	 */
	@Override
	public long countUserRole(UserRole urole) {
		return roleMapper.countUserRole(urole);
	}

	@Override
	public long countRoleResource(RoleResource resource) {
		return roleMapper.countRoleResource(resource);
	}

	/**
	 * The map's keys are whatever the caller puts in, and they go to the mapper as given.
	 */
	@Override
	public int delBindResource(Map<String, Object> map) {
		return roleMapper.delBindResource(map);
	}

}
