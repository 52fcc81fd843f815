package com.velverel.service;

import com.velverel.build.PayType;

import java.util.List;

/**
 * Payment type service; every method delegates straight to PayTypeMapper with no extra rules.
 */
public interface PayTypeService {
	
	/**
	 * 添加一个付款方式
	 * @param ptype 付款方式
	 * @return 受影响的行数
	 */
	int insert(PayType ptype);
	
	/**
	 * 更新付款方式
	 * @param ptype 付款方式
	 * @return 受影响的行数
	 */
	int update(PayType ptype);
	
	/**
	 * 查询一条付款方式
	 * @param payId 付款方式ID
	 * @return 付款方式
	 */
	public PayType findOne(long payId);
	
	/**
	 * 查询一个付款方式
	 * @param sign 付款代码符号
	 * @return 付款方式
	 */
	public PayType findSign(String sign);
	
	
	/**
	 * 查询全部付款方式
	 * @return 付款方式列表
	 */
	public List<PayType> findAll();

}
