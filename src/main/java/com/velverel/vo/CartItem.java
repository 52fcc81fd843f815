package com.velverel.vo;

import java.io.Serializable;

import lombok.Data;

/**
 * 购物车结算商品
 */
@Data
public class CartItem implements Serializable {
	private static final long serialVersionUID = 6718100982231767427L;
	private long paramid;		//商品编号
	private String name;		//商品名称
	private int price;			//单价
	private int count;			//数量
	private String pic;			//商品图片
	private String type;		//款式
	private String size;		//尺寸
	private String sku;			//商品SKU，结算时扣减库存
}
