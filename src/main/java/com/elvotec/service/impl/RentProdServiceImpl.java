/*
 * Spring service that forwards rental product operations to RentProdMapper unchanged. Single
 * lookups go by product id, while count and find take the same RentCondition, so a total and its
 * rows come from one filter.
 */
package com.elvotec.service.impl;

import com.elvotec.build.RentProd;
import com.elvotec.cond.RentCondition;
import com.elvotec.map.RentProdMapper;
import com.elvotec.service.RentProdService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RentProdServiceImpl implements RentProdService {

	/**
	 * Field-injected by Spring; every method depends on it being set.
	 */
	@Autowired
	RentProdMapper rentProdMapper;

	@Override
	public void insert(RentProd prod) {
		rentProdMapper.insert(prod);
	}

	@Override
	public void update(RentProd prod) {
		rentProdMapper.update(prod);
	}

	@Override
	public RentProd findOne(long prodId) {
		return rentProdMapper.findOne(prodId);
	}

	@Override
	public long count(RentCondition cond) {
		return rentProdMapper.count(cond);
	}

	@Override
	public List<RentProd> find(RentCondition cond) {
		return rentProdMapper.find(cond);
	}

}
