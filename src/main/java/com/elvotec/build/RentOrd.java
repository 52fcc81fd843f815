package com.elvotec.build;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Id;

import lombok.Data;

/** 
 * 租赁订单Entity实体
 */
@Data
public class RentOrd implements Serializable{

	/**
	 * 租赁订单
	 */
	private static final long serialVersionUID = -8110264635709145196L;
	/**
	 * The order number is the identifier, held as a String rather than a number.
	 */
	@Id
	private String ordNum; //订单编号
	/**
	 * prodId, merchId and custId are primitive longs, so an unset id reads 0, never null.
	 */
	private long prodId;   //产品编号
	private long merchId;  //服务方Id
	private String merch;  //服务方名称
	private String merchphone; //服务方电话
	private String name;   //产品名称
	private String rtype;  //所属类型
	private Date createTime; //下单时间
	private Date beginTime;  //租赁开始时间
	private Date endTime;  //租赁结束时间
	/**
	 * An int, so amounts above Integer.MAX_VALUE cannot be held.
	 */
	private int payamt;    //支付金额
	private long custId;   //客户Id
	private String custname;//客户姓名
	private String custphone;//客户电话
	private String paytype;  //支付方式
	private String paystatus;//支付状态
	private String ordstatus;//订单状态
	private String degree;  //成色
}
