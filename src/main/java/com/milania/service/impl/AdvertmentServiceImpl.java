/*
 * Spring service delegating each AdvertmentService call to the injected AdvertmentMapper; only
 * insert does work of its own, stamping the creation time first. delete and update pass the
 * mapper's int back unchanged.
 */
package com.milania.service.impl;

import com.milania.build.Advertment;
import com.milania.map.AdvertmentMapper;
import com.milania.query.AdvertCondition;
import com.milania.service.AdvertmentService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AdvertmentServiceImpl implements AdvertmentService {
	/**
	 * Field-injected by Spring; an instance made with new leaves this null and every method fails.
	 */
	@Autowired
	private AdvertmentMapper advertMapper;

	@Override
	public void insert(Advertment advert) {
		// Runs before the mapper call, so the row is written with the server's current time at
		// insert.
		advert.setCreateTime(new Date());
		advertMapper.insert(advert);
	}

	@Override
	public int delete(long advId) {
		int n=advertMapper.delete(advId);
		return n;
	}
	
	@Override
	public Advertment findOne(long advId) {
		Advertment advert=advertMapper.findOne(advId);
		return advert;
	}

	@Override
	public int update(Advertment advert) {
		int n=advertMapper.update(advert);
		return n;
	}

	@Override
	public long count(AdvertCondition cond) {
		long count=advertMapper.count(cond);
		return count;
	}

	@Override
	public List<Advertment> find(AdvertCondition cond) {
		List<Advertment> list=advertMapper.find(cond);
		return list;
	}

}
