/*
 * Contract for Resource records: single-record changes and lookup by resId, plus lists of all
 * resources or those matching a type, an admin user or a role.
 */
package com.dalrezo.upms.service;

import com.dalrezo.upms.build.Resource;

import java.util.List;

public interface ResourceService {

	int insert(Resource resource);

	int update(Resource resource);

	int delete(long resId);

	Resource findOne(long resId);

	List<Resource> findAll();

	List<Resource> findByType(String rtype);

	List<Resource> findByUSER(long adminId);

	List<Resource> findByROLE(long roleId);

}
