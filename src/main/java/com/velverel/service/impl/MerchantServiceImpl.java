/*
 * Thin service over MerchantMapper: each method passes its argument to the matching mapper call
 * and returns the result unchanged.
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
		
		int n = merchantMapper.insert(merchant);
		
		return n;
	}

	@Override
	public int update(Merchant merchant) {
		
		int n = merchantMapper.update(merchant);
		
		return n;
	}

	/**
	 * Delegates to the mapper's lock statement, passing ids unchanged; the int returned is the
	 * affected-row count the mapper reports.
	 */
	@Override
	public int updateLock(String ids) {
		
		int n = merchantMapper.lock(ids);
		
		return n;
	}

	@Override
	public Merchant findOne(long mid) {
		
		Merchant merch = merchantMapper.findOne(mid);
		
		return merch;
	}

	/**
	 * count and find take the same Condition, so a caller gets a total and the matching list for
	 * one filter.
	 */
	@Override
	public long count(Condition cond) {
		
		long count = merchantMapper.count(cond);
		
		return count;
	}

	@Override
	public List<Merchant> find(Condition cond) {
		
		List<Merchant> list = merchantMapper.find(cond);
		
		return list;
	}

}
