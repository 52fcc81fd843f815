/*
 * Serves resource records by passing each call to ResourceMapper, including lookups of the
 * resources tied to a user, to a role or of one type.
 */
package com.dalrezo.upms.service.impl;

import com.dalrezo.upms.build.Resource;
import com.dalrezo.upms.map.ResourceMapper;
import com.dalrezo.upms.service.ResourceService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ResourceServiceImpl implements ResourceService {

	@Autowired
	ResourceMapper resourceMapper;

	@Override
	public int insert(Resource resource) {
		return resourceMapper.insert(resource);
	}

	@Override
	public int update(Resource resource) {
		return resourceMapper.update(resource);
	}

	/**
	 * Returns whatever the mapper gives for an unknown id, since nothing is checked here.
	 */
	@Override
	public Resource findOne(long resId) {
		return resourceMapper.findOne(resId);
	}

	@Override
	public int delete(long resId) {
		return resourceMapper.delete(resId);
	}

	@Override
	public List<Resource> findAll() {
		return resourceMapper.findAll();
	}

	/**
	 * Result lists come from the mapper as they are, with no filtering or ordering here.
	 */
	@Override
	public List<Resource> findByUSER(long hostId) {
		return resourceMapper.findByUSER(hostId);
	}

	@Override
	public List<Resource> findByROLE(long roleId) {
		return resourceMapper.findByROLE(roleId);
	}

	@Override
	public List<Resource> findByType(String rtype) {
		return resourceMapper.findByType(rtype);
	}

}
