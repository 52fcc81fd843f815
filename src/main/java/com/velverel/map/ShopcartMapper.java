package com.velverel.map;

import com.velverel.build.Shopcart;

import java.util.List;

/**
 * Mapper for cart entries; fetch, update and delete take a whole Shopcart, while find lists all
 * entries of one user.
 */
public interface ShopcartMapper {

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
