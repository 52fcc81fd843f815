/*
 * Reads server info rows by passing each call to SystemInfoMapper.
 */
package com.dalrezo.upms.service.impl;

import com.dalrezo.upms.build.ServerInfoForm;
import com.dalrezo.upms.map.SystemInfoMapper;
import com.dalrezo.upms.service.SystemInfoService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SystemInfoServiceImpl implements SystemInfoService {

	@Autowired
	SystemInfoMapper systemMapper;

	/**
	 * The total comes straight from the mapper, so a caller pairing it with find(status) may get a
	 * total that differs from the list size.
	 */
	@Override
	public long count() {
		return systemMapper.count();
	}

	/**
	 * status goes to the mapper unchecked; count() takes no filter.
	 */
	@Override
	public List<ServerInfoForm> find(int status) {
		return systemMapper.find(status);
	}

}
