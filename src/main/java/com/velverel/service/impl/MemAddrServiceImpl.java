/*
 * Spring service for member addresses that passes each call directly to MemAddrMapper and returns
 * its result unchanged, adding no checks of its own.
 */
package com.velverel.service.impl;

import com.velverel.build.MemAddr;
import com.velverel.map.MemAddrMapper;
import com.velverel.service.MemAddrService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MemAddrServiceImpl implements MemAddrService {

	@Autowired
	MemAddrMapper addrMapper;
	
	@Override
	public int insert(MemAddr addr) {
		
		return addrMapper.insert(addr);
	}

	@Override
	public int update(MemAddr addr) {
		
		return addrMapper.update(addr);
	}

	@Override
	public int delete(MemAddr addr) {
		
		return addrMapper.delete(addr);
	}

	/**
	 * Both lookups here are keyed by the owner's host ID; which address counts as default is
	 * decided by the mapper query, not here.
	 */
	@Override
	public MemAddr findDefault(long hostId) {
		
		return addrMapper.findDefault(hostId);
	}

	@Override
	public List<MemAddr> findList(long hostId) {
		
		return addrMapper.findList(hostId);
	}
	
}
