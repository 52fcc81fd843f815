/*
 * Serializable retail order record holding buyer, product, price, quantity, payment, status and
 * merchant fields, with Lombok @Data generating accessors, equals, hashCode and toString. Money
 * and quantity fields are plain ints, and createTime is written to JSON in the yyyy/MM/dd HH:mm:ss
 * pattern in GMT+8.
 */
package com.velverel.build;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

@Data
/**零售订单*/
public class FastOrder implements Serializable{
	private static final long serialVersionUID = 5442651543132993792L;
	private String ordId;
	/**下单用户*/
	private long hostId;
	/**用户名*/
	private String uname;
	/**手机号*/
	private String phone;
	private long prodId;
	/**结算单价*/
	private int price;
	/**原单价*/
	private int orig;
	/**运费*/
	private int freight;
	/**商品数量*/
	private int amount;
	/**总计*/
	private int sum;
	/**商品名*/
	private String pname;
	/**商品款式*/
	private String style;
	/**下单时间*/
	@JsonFormat(pattern="yyyy/MM/dd HH:mm:ss", timezone="GMT+8")
	private Date createTime;
	/**支付方式*/
	private String payType;
	/**支付状态*/
	private String payStatus;
	/**订单状态*/
	private String ordStatus;
	/**收货人地址*/
	private String addr;
	/**商品图片*/
	private String pic;
	/**备注*/
	private String remark;
	private int version;
	private long merchId;
	private String merch;

}
