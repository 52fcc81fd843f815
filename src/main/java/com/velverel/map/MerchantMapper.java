package com.velverel.map;

import com.dalrezo.comm.build.Condition;
import com.velverel.build.Merchant;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Mapper for merchants. lock takes all merchant IDs as one string, bound under the name "ids" for
 * the mapped statement.
 */
public interface MerchantMapper {

	/**
	 * 插入一条商家信息
	 * @param merchant 商家
	 * @return 受影响的行数
	 */
	public int insert(Merchant merchant);
	
	/**
	 * 更新一条商家信息
	 * @param merchant 商家
	 * @return 受影响的行数
	 */
	public int update(Merchant merchant);
	
	/**
	 * 冻结商家
	 * @param ids 商家ID
	 * @return 受影响的行数
	 */
	public int lock(@Param("ids")String ids);
	
	/**
	 * 查询一条商家信息
	 * @param mid 商家ID
	 * @return 查询的商家
	 */
	public Merchant findOne(long mid);
	
	/**
	 * 查询的商家总数
	 * @param cond 
	 * @return 数量
	 */
	public long count(Condition cond);
	
	/**
	 * 查询商家列表
	 * @param cond 
	 * @return 商家列表
	 */
	public List<Merchant> find(Condition cond);
	

}
