/*
 * Navigation query filter adding parent id, community id and sign to Condition.
 */
package com.cms.query;

import com.dalrezo.comm.build.Condition;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class NavCondition extends Condition
{
	private static final long serialVersionUID = -1607897105099097480L;
	private long supId;
	private long cmutyId;
	private String sign;
	/**
	 * Starts as "1", so a condition that never sets it queries the interface boards.
	 */
	private String comm = "1";	//1表示查询界面的板块，0表示查询BOARD管理页面的板块
	private String qryType = "1";
}
