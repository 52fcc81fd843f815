/*
 * Spring service for rental orders that forwards reads, updates and counts to RentOrdMapper. Only
 * insert adds logic: it stamps each new order with a number and a creation time taken from the
 * moment of the call, then stores it.
 */
package com.elvotec.service.impl;

import com.alipay.util.UtilDate;
import com.elvotec.build.RentOrd;
import com.elvotec.cond.RentCondition;
import com.elvotec.map.RentOrdMapper;
import com.elvotec.service.RentOrdService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RentOrdServiceImpl implements RentOrdService {

	@Autowired
	RentOrdMapper rentOrdMapper;

	@Override
	public void insert(RentOrd ord) {
		// One timestamp seeds both the order number and the creation time.
		Date createTime = new Date();
		// Any ordNum or createTime already set on ord is overwritten here.
		ord.setOrdNum(UtilDate.getOrderNum(createTime));
		ord.setCreateTime(createTime);
		rentOrdMapper.insert(ord);
	}

	@Override
	public void update(RentOrd ord) {
		rentOrdMapper.update(ord);
	}

	@Override
	public RentOrd findOne(String ordNum) {
		return rentOrdMapper.findOne(ordNum);
	}

	@Override
	public long count(RentCondition cond) {
		return rentOrdMapper.count(cond);
	}

	@Override
	public List<RentOrd> find(RentCondition cond) {
		return rentOrdMapper.find(cond);
	}

}
