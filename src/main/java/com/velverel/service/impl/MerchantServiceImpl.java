/*
 * Spring service for merchants that forwards each call to MerchantMapper and returns its result.
 */
package com.velverel.service.impl;

import com.dalrezo.comm.build.Condition;
import com.velverel.build.Merchant;
import com.velverel.map.MerchantMapper;
import com.velverel.service.MerchantService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MerchantServiceImpl implements MerchantService{

	@Autowired
	MerchantMapper merchantMapper;
	

	@Override
	public int insert(Merchant merchant) {
		
		return merchantMapper.insert(merchant);
	}

	@Override
	public int update(Merchant merchant) {
		
		return merchantMapper.update(merchant);
	}

	/**
	 * The ids string reaches the mapper's lock query unparsed, so its format is whatever that
	 * query expects.
	 */
	@Override
	public int updateLock(String ids) {
		
		return merchantMapper.lock(ids);
	}

	@Override
	public Merchant findOne(long mid) {
		
		return merchantMapper.findOne(mid);
	}

	/**
	 * count and find take the same Condition, so a caller can get the total and the matching rows
	 * for one filter.
	 */
	@Override
	public long count(Condition cond) {
		
		return merchantMapper.count(cond);
	}

	@Override
	public List<Merchant> find(Condition cond) {
		
		return merchantMapper.find(cond);
	}

}
