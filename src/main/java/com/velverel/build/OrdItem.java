/*
 * Holds one order line under ordNum: product, SKU, unit price, quantity, style, size and status.
 */
package com.velverel.build;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Id;

import lombok.Data;

/**
 * 订单明细
 */
@Data
public class OrdItem implements Serializable {
	private static final long serialVersionUID = 9132808839979975741L;
	@Id
	private long itemId;		//明细编号
	private String ordNum;		//订单编号
	private long hostId;		//下单用户
	private long prodId;		//商品编号
	private String sku;			//sku号码
	private String name;		//商品名称
	/**
	 * Unit price and quantity are stored separately; no line total is kept, so price × amount
	 * gives it.
	 */
	private int price;			//单价
	private int amount;			//数量
	private String pic;			//商品图片
	private String color;		//款式
	private String size;		//尺寸
	private String status;		//状态
	@JsonFormat(pattern="yyyy/MM/dd HH:mm:ss", timezone="GMT+8")
	private Date createTime;	//下单时间
}
