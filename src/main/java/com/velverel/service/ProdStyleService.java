package com.velverel.service;

import com.velverel.build.ProdStyle;

import java.util.List;

/**
 * Product style service; styles are fetched per product ID and deleted per style ID.
 */
public interface ProdStyleService {
	

	/**
	 * 添加一条商品风格
	 * @param style 商品风格
	 */	
	public void insert(ProdStyle style);
	
	/**
	 * 更新商品风格
	 * @param style 商品风格
	 */	
	public void update(ProdStyle style);
	
	
	/**
	 * 删除商品风格
	 * @param styleId 商品风格ID
	 * @return 删除记录数
	 */	
	public int delete(long styleId);
	
	/**
	 * 查询商品风格
	 * @param prodId 商品ID
	 * @return 符合条件的结果集
	 */
	public List<ProdStyle> fetch(long prodId);
}
