/*
 * Payment type service that forwards every call to PayTypeMapper and returns its result unchanged,
 * adding no checks or defaults.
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
		
		int n = payTypeMapper.insert(ptype);
				
		return n;
	}

	@Override
	public int update(PayType ptype) {
		
		int n = payTypeMapper.update(ptype);
				
		return n;
	}

	@Override
	public PayType findOne(long payId) {
		
		PayType ptype = payTypeMapper.findOne(payId);
		
		return ptype;
	}

	/**
	 * Looks up by the payment code sign rather than by numeric id; like findOne it returns a
	 * single PayType.
	 */
	@Override
	public PayType findSign(String sign) {
		
		PayType ptype = payTypeMapper.findSign(sign);
				
		return ptype;
	}

	@Override
	public List<PayType> findAll() {
		
		List<PayType> list = payTypeMapper.findAll();
		
		return list;
	}

	

}
