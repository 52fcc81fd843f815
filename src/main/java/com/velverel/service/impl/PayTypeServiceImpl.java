/*
 * Spring service for payment types that forwards each call to PayTypeMapper and returns its result
 * unchanged.
 */
package com.velverel.service.impl;

import com.velverel.build.PayType;
import com.velverel.map.PayTypeMapper;
import com.velverel.service.PayTypeService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PayTypeServiceImpl implements PayTypeService {

	@Autowired
	PayTypeMapper payTypeMapper;

	@Override
	public int insert(PayType ptype) {
		
		return payTypeMapper.insert(ptype);
	}

	@Override
	public int update(PayType ptype) {
		
		return payTypeMapper.update(ptype);
	}

	@Override
	public PayType findOne(long payId) {
		
		return payTypeMapper.findOne(payId);
	}

	/**
	 * Finds a payment type by its sign string rather than its numeric ID; the match rule lives in
	 * the mapper query.
	 */
	@Override
	public PayType findSign(String sign) {
		
		return payTypeMapper.findSign(sign);
	}

	@Override
	public List<PayType> findAll() {
		
		return payTypeMapper.findAll();
	}

	

}
