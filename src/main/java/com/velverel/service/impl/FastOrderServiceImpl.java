/*
 * Spring service for fast orders that delegates storage to FastOrderMapper. Only insert adds
 * logic: it fills in the order ID, creation time, unpaid statuses and version 1 before the row is
 * written, while the other methods pass their arguments straight to the mapper.
 */
package com.velverel.service.impl;

import com.alipay.util.UtilDate;
import com.dalrezo.comm.Constaints;
import com.velverel.build.FastOrder;
import com.velverel.cond.OrdCondition;
import com.velverel.map.FastOrderMapper;
import com.velverel.service.FastOrderService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FastOrderServiceImpl implements FastOrderService {

	@Autowired
	FastOrderMapper fastOrderMapper;
	

	@Override
	public void insert(FastOrder fastord) {
		
		// One Date feeds both the order ID and the creation time, so within this call the two
		// agree.
		Date createTime = new Date();
		fastord.setOrdId(UtilDate.getOrderNum(createTime));

		fastord.setCreateTime(createTime);
		
		fastord.setPayType(Constaints.PAY_UNTYPE);
		fastord.setPayStatus(Constaints.ORDER_UNPAY);
		fastord.setOrdStatus(Constaints.ORDER_UNPAY);
		// New orders start at version 1, and any values the caller set for these four fields are
		// overwritten.
		fastord.setVersion(1);
		
		fastOrderMapper.insert(fastord);
		
	}

	@Override
	public void update(FastOrder fastord) {
		
		fastOrderMapper.update(fastord);
		
	}

	@Override
	public int delete(String ordId) {
		
		return fastOrderMapper.delete(ordId);
	}

	@Override
	public void remove() {
		
		fastOrderMapper.remove();
		
		
	}

	@Override
	public long count(OrdCondition cond) {
		
		return fastOrderMapper.count(cond);
	}

	@Override
	public List<FastOrder> find(OrdCondition cond) {
		
		return fastOrderMapper.find(cond);
	}

	@Override
	public FastOrder fetch(String ordId) {
		
		return fastOrderMapper.fetch(ordId);
	}

}
