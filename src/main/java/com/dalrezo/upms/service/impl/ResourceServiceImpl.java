/*
 * Spring service for resources that delegates every call unchanged to ResourceMapper, with no
 * checks in between; ids are primitive longs and write results come back as the mapper's int.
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
		int flag = resourceMapper.insert(resource);
		return flag;
	}

	@Override
	public int update(Resource resource) {
		int flag = resourceMapper.update(resource);
		return flag;
	}

	@Override
	public Resource findOne(long resId) {
		Resource res = resourceMapper.findOne(resId);
		return res;
	}

	@Override
	public int delete(long resId) {
		int flag = resourceMapper.delete(resId);
		return flag;
	}

	@Override
	public List<Resource> findAll() {
		List<Resource> list = resourceMapper.findAll();
		return list;
	}

	@Override
	public List<Resource> findByUSER(long hostId) {
		List<Resource> list = resourceMapper.findByUSER(hostId);
		return list;
	}

	@Override
	public List<Resource> findByROLE(long roleId) {
		List<Resource> resources = resourceMapper.findByROLE(roleId);
		return resources;
	}

	@Override
	public List<Resource> findByType(String rtype) {
		List<Resource> resources = resourceMapper.findByType(rtype);
		return resources;
	}

}
