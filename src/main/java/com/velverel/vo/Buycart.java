package com.velverel.vo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 购物车结算
 */
@Data
public class Buycart implements Serializable {
	private static final long serialVersionUID = -3274871458846387032L;
	private long hostId;		//下单用户
	private String name;		//收货人
	private String phone;		//收货人电话
	private String province;	//省
	private String city;		//市
	private String strict;		//区县
	private String addr;		//详细地址
	private int num;			//商品数量
	private int sum;			//总计金额
	private List<CartItem> content;	//购买商品
}
