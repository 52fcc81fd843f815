package com.velverel.service;

import com.velverel.build.Shopcart;

import java.util.List;

/**
 * Cart service; find lists the cart entries of one user, the other methods take a Shopcart to
 * identify the entry.
 */
public interface ShopcartService {
	

	/**
	 * 添加购物车
	 * @param shop 购物车
	 * @return 受影响的行数
	 */	
	public int insert(Shopcart shop);

	/**
	 * 更新购物车
	 * @param shop 购物车
	 * @return 受影响的行数
	 */	
	public int update(Shopcart shop);
	
	/**
	 * 删除购物车
	 * @param shop 购物车
	 * @return 受影响的行数
	 */	
	public int delete(Shopcart shop);
	
	/**
	 * 查询购物车
	 * @param shop 购物车
	 * @return 查询到的购物车
	 */	
	public Shopcart fetch(Shopcart shop);
	
	/**
	 * 查询购物车列表
	 * @param hostId 用户ID
	 * @return 购物车列表
	 */	
	public List<Shopcart> find(long hostId);
	
	
}
