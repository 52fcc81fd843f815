package com.velverel.map;

import com.velverel.build.FastOrder;
import com.velverel.cond.OrdCondition;

import java.util.List;

/**
 * Mapper for FastOrder records; the order ID is a string that the service generates before insert.
 */
public interface FastOrderMapper {
	
	public void insert(FastOrder order);
	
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
	 * 查询满足{@link OrdCondition}条件的结果集
	 * @param cond 查询条件
	 * @return  符合条件的结果集
	 */
	public List<FastOrder> find(OrdCondition cond);
	
}
