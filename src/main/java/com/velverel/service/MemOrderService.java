package com.velverel.service;

import com.velverel.build.MemOrder;
import com.velverel.build.OrdItem;
import com.velverel.cond.OrdCondition;

import java.util.List;
import java.util.Map;

/**
 * Order service. insertOrder generates the order number, prices the items and the total from the
 * stored products, writes the order and its items, and for each item reduces stock and raises the
 * product's sales count. There are two findOne overloads:
 * by order number it returns the order with its items, by OrdItem it returns one item.
 */
public interface MemOrderService {

	/**
	 * 添加一条用户订单
	 * @param order 用户订单
	 * @return 受影响的行数 
	 */
	public int insertOrder(MemOrder order);
	
	/**
	 * 更新一条用户订单
	 * @param order 用户订单
	 * @return 受影响的行数 
	 */
	public int updateOrder(MemOrder order);
	
	/**
	 * 删除一条用户订单
	 * @param order 用户订单
	 * @return 受影响的行数 
	 */
	public int deleteOrder(MemOrder order);
	
	/**
	 * 查询一条订单信息
	 * @param ordId 订单号
	 * @return 订单信息
	 */
	public MemOrder findOne(String ordId);
	
	
	
	/**
	 * 插入一条订单明细
	 * @param item 订单明细
	 * @return 受影响的条数
	 */
	public int insertItem(OrdItem item);
	
	/**
	 * 更新一条订单明细
	 * @param item 订单明细
	 * @return 受影响的条数
	 */
	public int updateItem(OrdItem item);
	
	/**
	 * 查询一条订单明细信息
	 * @param item 订单明细
	 * @return 订单明细
	 */
	public OrdItem findOne(OrdItem item);
	
	/**
	 * 查询满足{@link ordNum}条件的结果集
	 * @param ordNum 订单编号
	 * @return 符合条件的结果集
	 */
	public List<OrdItem> findItems(String ordNum);
	
	/**
	 * 查询满足{@link hostId}条件的结果集
	 * @param hostId 拥有者Id
	 * @return 符合条件的结果集
	 */
	public List<OrdItem> findUserItems(long hostId);
	
	/**
	 * 根据用户Id查询OrdItem信息
	 * @param param 拥有者Id
	 * @return 符合条件的结果集
	 */
	public List<OrdItem> fetchUserItems(Map<String, Object> param);
	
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
	public List<MemOrder> findList(OrdCondition cond);


	
}
