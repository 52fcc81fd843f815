package com.velverel.service;

import com.velverel.build.ProdSize;

import java.util.List;

/**
 * Product size service; sizes are fetched per product ID and deleted per size ID.
 */
public interface ProdSizeService {
	

	/**
	 * 添加一条商品尺码
	 * @param size 商品尺码
	 */	
	public void insert(ProdSize size);
	
	/**
	 * 更新商品尺码
	 * @param size 商品尺码
	 */	
	public void update(ProdSize size);
	
	
	/**
	 * 删除商品尺码
	 * @param sizeId 商品尺码ID
	 * @return 删除记录数
	 */	
	public int delete(long sizeId);
	
	/**
	 * 查询商品尺码
	 * @param prodId 商品ID
	 * @return 符合条件的结果集
	 */
	public List<ProdSize> fetch(long prodId);
	
}
