/*
 * Writes admin accounts through AdminMapper and keeps their role links in step through
 * RoleService. It turns the comma-separated role id string on Admin into one UserRole per id.
 * Reads and counts go straight to the mapper.
 */
package com.dalrezo.upms.service.impl;

import com.dalrezo.comm.build.Condition;
import com.dalrezo.upms.build.Admin;
import com.dalrezo.upms.build.UserRole;
import com.dalrezo.upms.map.AdminMapper;
import com.dalrezo.upms.service.AdminService;
import com.dalrezo.upms.service.RoleService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AdminServiceImpl implements AdminService {

	@Autowired
	AdminMapper adminMapper;

	@Autowired
	RoleService roleService;

	@Override
	public void insert(Admin admin) {
		adminMapper.insert(admin);
		// A null or empty roleIds leaves role links untouched; for "3,5" the loop binds role 3 and
		// then role 5 to this admin's id.
		if (StringUtils.isNotEmpty(admin.getRoleIds())) {
			UserRole urole = new UserRole();
			urole.setHostId(admin.getAdminId());
			for (String id : admin.getRoleIds().split(",")) {
				// A non-numeric item throws NumberFormatException after the admin insert has
				// already been issued.
				urole.setRoleId(Long.parseLong(id));
				roleService.bindUSER(urole);
				// The same UserRole object is reused for every role, so its id is cleared before
				// the next bind.
				urole.setId(0);
			}
		}
	}

	@Override
	public void update(Admin admin) {
		adminMapper.update(admin);
		if (StringUtils.isNotEmpty(admin.getRoleIds())) {
			Map<String, Object> map = new HashMap<>();
			map.put("hostId", admin.getAdminId());
			map.put("roles", admin.getRoleIds());
			// Runs before the loop, with the raw id string passed on as "roles" beside the admin's
			// id.
			roleService.delBindUSER(map);
			UserRole urole = new UserRole();
			urole.setHostId(admin.getAdminId());
			for (String id : admin.getRoleIds().split(",")) {
				urole.setRoleId(Long.parseLong(id));
				long count = roleService.countUserRole(urole);
				// Binds only when the pair is not counted exactly once, so a link that already
				// exists is not added again.
				if (count != 1) {
					roleService.bindUSER(urole);
					urole.setId(0);
				}
			}
		}
	}

	@Override
	public Admin findOne(long adminId) {
		return adminMapper.findOne(adminId);
	}

	@Override
	public Admin findByUname(String uname) {
		return adminMapper.findByUname(uname);
	}

	@Override
	public long count(Condition cond) {
		return adminMapper.count(cond);
	}

	@Override
	public List<Admin> find(Condition cond) {
		return adminMapper.find(cond);
	}

}
