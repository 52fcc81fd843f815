/*
 * Spring service bean that implements AdvertPostService by passing each call straight to the
 * injected AdvertPostMapper and returning its result unchanged, with no validation, transaction
 * handling or caching of its own.
 */
package com.milania.service.impl;

import com.milania.build.AdvertPost;
import com.milania.map.AdvertPostMapper;
import com.milania.query.AdvertCondition;
import com.milania.service.AdvertPostService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AdvertPostServiceImpl implements AdvertPostService {
	/**
	 * Set by Spring field injection after construction, so these methods work only on the
	 * container-managed bean.
	 */
	@Autowired
	AdvertPostMapper advertPostMapper;
	
	@Override
	public void insert(AdvertPost advertPost) {
		advertPostMapper.insert(advertPost);
	}
	
	@Override
	public void update(AdvertPost advertPost) {
		advertPostMapper.update(advertPost);
	}

	@Override
	public AdvertPost findOne(long postId) {
		return advertPostMapper.findOne(postId);
	}

	@Override
	public List<AdvertPost> findAll() {
		return advertPostMapper.findAll();
	}
	
	@Override
	public long count(AdvertCondition cond) {
		return advertPostMapper.count(cond);
	}

	@Override
	public List<AdvertPost> find(AdvertCondition cond) {
		return advertPostMapper.find(cond);
	}

}
