package com.velverel.build;

import java.io.Serializable;

import javax.persistence.Id;

import lombok.Data;

/**
 * 购物车
 */
@Data
public class Shopcart implements Serializable {
	private static final long serialVersionUID = -4615526735587097298L;
	@Id
	private long cartId;		//购物车编号
	private long hostId;		//用户ID
	private long prodId;		//商品编号
	private String sku;			//sku号码
	private String name;		//商品名称
	private String pic;			//商品图片
	private int price;			//单价
	private int amount;			//数量
}
