package com.velverel.map;

import com.velverel.build.ProdStock;

/**
 * Mapper for stock rows keyed by SKU. updateStock subtracts the given quantity, and its doc warns
 * it may fail.
 */
public interface ProdStockMapper {
	
	/**
	 * 插入一条记录
	 * @param stock
	 * @return 执行结果
	 */
	public int insert(ProdStock stock);
	
	/**
	 * 更新记录
	 * @param stock
	 * @return 执行结果
	 */
	public int updtae(ProdStock stock);
	
	/**
	 * 减掉商品数量，进行时请注意异常
	 * @param stock
	 * @return 执行结果
	 */
	public int updateStock(ProdStock stock);
	
	/**
	 * 删除记录
	 * @param sku
	 * @return 执行结果
	 */
	public int delete(String sku);
	
	/**
	 * 查询商品信息
	 * @param sku
	 * @return 符合条件的结果集
	 */
	public ProdStock findSKU(String sku);

}
