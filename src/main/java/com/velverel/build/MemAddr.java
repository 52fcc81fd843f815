package com.velverel.build;

import java.io.Serializable;

import javax.persistence.Id;

import lombok.Data;

/**
 * 用户配送地址
 */
@Data
public class MemAddr implements Serializable {
	private static final long serialVersionUID = 5728690901643722457L;
	@Id
	private long addrId;		//地址编号
	private long hostId;		//拥有者ID
	private String name;		//收货人
	private String phone;		//收货人电话
	private String province;	//省
	private String city;		//市
	private String strict;		//区县
	private String addr;		//详细地址
	private String isdef;		//是否默认地址 1默认 0非默认
}
