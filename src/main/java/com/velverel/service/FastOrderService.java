package com.velverel.service;

import com.velverel.build.FastOrder;
import com.velverel.cond.OrdCondition;

import java.util.List;

/**
 * Service over FastOrder records; insert assigns the order ID, creation time and initial statuses
 * itself.
 */
public interface FastOrderService {
	
	public void insert(FastOrder fastord);

	public void update(FastOrder fastord);

	public int delete(String ordId);
	
	public void remove();

	public FastOrder fetch(String ordId);
	
	/**
	 * 查询满足{@link Condition}条件的结果总数
	 * @param cond 查询条件
	 * @return 符合条件的结果总数
	 */
	public long count(OrdCondition cond);
	
	/**
	 * 查询满足{@link Condition}条件的结果集
	 * @param cond 查询条件
	 * @return  符合条件的结果集
	 */
	public List<FastOrder> find(OrdCondition cond);
	

}
