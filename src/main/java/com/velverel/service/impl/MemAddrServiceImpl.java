/*
 * Member address service that forwards each call to MemAddrMapper and returns its result without
 * extra logic.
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
		
		int n = addrMapper.insert(addr);
		
		return n;
	}

	@Override
	public int update(MemAddr addr) {
		
		int n = addrMapper.update(addr);
		
		return n;
	}

	@Override
	public int delete(MemAddr addr) {
		
		int n = addrMapper.delete(addr);
		
		return n;
	}

	/**
	 * Returns the mapper's single default address for hostId as is; no fallback to an entry of
	 * findList is made here.
	 */
	@Override
	public MemAddr findDefault(long hostId) {
		
		MemAddr addr = addrMapper.findDefault(hostId);
		
		return addr;
	}

	@Override
	public List<MemAddr> findList(long hostId) {
		
		List<MemAddr> addrs = addrMapper.findList(hostId);
		
		return addrs;
	}
	
}
