/*
 * Holds a payment option: its id, its display name, its icon and its code sign.
 */
package com.velverel.build;

import java.io.Serializable;

import javax.persistence.Id;

import lombok.Data;

/**
 * 付款方式
 */
@Data
public class PayType implements Serializable {
	private static final long serialVersionUID = -422192876072332667L;
	@Id
	private long payId;			//付款方式ID
	private String name;		//名称
	private String icon;		//图标
	private String sign;		//付款代码符号
}
