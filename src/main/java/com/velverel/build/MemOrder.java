package com.velverel.build;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.Id;

import lombok.Data;

/**
 * 用户订单; items are its OrdItem rows, linked by ordNum.
 */
@Data
public class MemOrder implements Serializable {
	private static final long serialVersionUID = -3768864691142761472L;
	@Id
	private String ordNum;		//订单编号
	private String groupId;		//订单组编号
	private long hostId;		//下单用户
	private String name;		//收货人
	private String phone;		//收货人电话
	private String province;	//省
	private String city;		//市
	private String strict;		//区县
	private String addr;		//详细地址
	private int amount;			//商品数量
	private int amt;			//总计金额
	@JsonFormat(pattern="yyyy/MM/dd HH:mm:ss", timezone="GMT+8")
	private Date createTime;	//下单时间
	private String payType;		//支付方式
	private String payStatus;	//支付状态
	private String ordStatus;	//订单状态
	private int version;
	private List<OrdItem> items = new ArrayList<>(0);	//订单明细
}
