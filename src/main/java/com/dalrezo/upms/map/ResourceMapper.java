/*
 * Persistence operations for resources: write and delete by id, plus lists of all resources or of
 * those filtered by rtype, by admin user or by role.
 */
package com.dalrezo.upms.map;

import com.dalrezo.upms.build.Resource;

import java.util.List;

public interface ResourceMapper {

	public int insert(Resource resource);

	public int update(Resource resource);

	public int delete(long resourceId);

	public Resource findOne(long resourceId);

	public List<Resource> findAll();

	public List<Resource> findByType(String rtype);

	public List<Resource> findByUSER(long adminId);

	public List<Resource> findByROLE(long roleId);
}
