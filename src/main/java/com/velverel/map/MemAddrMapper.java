package com.velverel.map;

import com.velverel.build.MemAddr;

import java.util.List;

/**
 * Mapper for member addresses, all scoped by the owner's hostId; findDefault returns the single
 * default address of one owner.
 */
public interface MemAddrMapper {
	
	/**
	 * 插入一条地址记录
	 * @param addr 地址信息
	 * @return 插入条数
	 */	
	public int insert(MemAddr addr);
	
	/**
	 * 更新地址信息
	 * @param addr 地址信息
	 * @return 更新条数
	 */	
	public int update(MemAddr addr);
	
	/**
	 * 删除一条地址记录
	 * @param addr 地址信息
	 * @return 删除条数
	 */	
	public int delete(MemAddr addr);
	
	/**
	 * 查询默认的地址，一个用户只有一个默认配送地址
	 * @param hostId 拥有者ID
	 * @return 默认地址
	 */	
	public MemAddr findDefault(long hostId);
	
	/**
	 * 查询满足{@link'hostId}条件的结果集
	 * @param hostId 拥有者ID
	 * @return 符合条件的结果集
	 */
	public List<MemAddr> findList(long hostId);
	
}
