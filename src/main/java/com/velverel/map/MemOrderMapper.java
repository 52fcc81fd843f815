package com.velverel.map;

import com.velverel.build.MemOrder;
import com.velverel.build.OrdItem;
import com.velverel.cond.OrdCondition;

import java.util.List;
import java.util.Map;

/**
 * Mapper for member orders and their order items. Items are tied to an order by its order number:
 * insertBatch expects every item to already carry that number, and findItems reads them back by
 * it. findItem takes a whole OrdItem as its query argument, while fetchUserItems takes its filter
 * values in a map.
 */
public interface MemOrderMapper {
	
	/*------------------MemOrder begin-------------------------*/
	
	/**
	 * 插入一条用户订单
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
	 * @param ordNum 订单号
	 * @return 订单信息
	 */
	public MemOrder findOne(String ordNum);
	
	/*------------------MemOrder end-------------------------*/
	
	
	
	
	
	/*------------------OrdItem begin-------------------------*/
	
	/**
	 * 插入一条订单明细
	 * @param item 订单明细
	 * 
	 * @return 受影响的条数
	 */
	public int insertItem(OrdItem item);
	
	/** 
	 * 插入多条订单明细
	 * @param items 订单明细列表
	 *
	 * @return 受影响的条数 
	 */
	public int insertBatch(List<OrdItem> items);
	
	/**
	 * 更新一条订单明细
	 * @param item 订单明细
	 * 
	 * @return 受影响的条数
	 */
	public int updateItem(OrdItem item);
	
	/**
	 * 查询一条订单明细信息
	 * @param item 订单明细
	 * 
	 * @return 订单明细
	 */
	public OrdItem findItem(OrdItem item);
	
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
	 * 查询满足{@link hostId}条件的结果集
	 * @param param 拥有者Id
	 * @return 符合条件的结果集
	 */
	public List<OrdItem> fetchUserItems(Map<String,Object> param);
	
	/*------------------OrdItem end-------------------------*/




	
	
	
	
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
