/*
 * Looks up the child regions of a parent code through NationMapper, with results cached.
 */
package com.velverel.service.impl;

import com.velverel.build.Nation;
import com.velverel.map.NationMapper;
import com.velverel.service.NationService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.stereotype.Service;

@Service
public class NationServiceImpl implements NationService{

	@Autowired
	NationMapper nationMapper;
	
	/**
	 * Results sit in the system cache under nation_ plus the parent, so parent 11 is stored as
	 * nation_11 and later calls skip the mapper.
	 */
	@Override
	@Cacheable(value="system",key="'nation_'+#parent")
	public List<Nation> findNationChild(String parent){
		
		return nationMapper.findNationChild(parent);
	}
	
}
