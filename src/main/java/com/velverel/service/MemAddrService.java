package com.velverel.service;

import com.velverel.build.MemAddr;

import java.util.List;

/**
 * Address operations for members; each user has one default address, which findDefault returns.
 */
public interface MemAddrService {
	
	/**
	 * 添加一条记录
	 * @param addr 地址信息
	 * @return 受影响的行数
	 */	
	public int insert(MemAddr addr);

	/**
	 * 更新一条记录
	 * @param addr 地址信息
	 * @return 受影响的行数
	 */	
	public int update(MemAddr addr);
	
	/**
	 * 删除一条记录
	 * @param addr 地址信息
	 * @return 受影响的行数
	 */	
	public int delete(MemAddr addr);
	
	/**
	 * 查询默认地址信息
	 * @param hostId 用户ID
	 * @return 默认地址
	 */	
	public MemAddr findDefault(long hostId);
	
	/**
	 * 查询地址列表
	 * @param hostId 用户ID
	 * @return 地址列表
	 */	
	public List<MemAddr> findList(long hostId);
	
	
}
