/*
 * Spring service for configuration records that puts a cache in front of ProtalConfigMapper: fetch
 * results are cached in the "system" cache under a key built from the config id, and update evicts
 * that same entry.
 */
package com.cms.service.impl;

import com.cms.build.ProtalConfig;
import com.cms.map.ProtalConfigMapper;
import com.cms.service.ProtalConfigService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cache.annotation.CacheEvict;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.stereotype.Service;

@Service
public class ProtalConfigServiceImpl implements ProtalConfigService {

	@Autowired
	ProtalConfigMapper configMapper;

	/**
	 * Eviction runs after the update returns, so a failed update leaves the cached copy; this key
	 * must build the same string as fetch, e.g. configId 5 gives protal_config_5 in both.
	 */
	@Override
	@CacheEvict(value = "system", key = "'protal_config_' + #config.configId")
	public void update(ProtalConfig config) {
		configMapper.update(config);
	}

	/**
	 * On a cache hit the mapper is not called; calls from inside this class bypass the Spring
	 * proxy and so skip the cache.
	 */
	@Override
	@Cacheable(value = "system", key = "'protal_config_'+ #configId")
	public ProtalConfig fetch(long configId) {
		return configMapper.fetch(configId);
	}

}
