/*
 * Adds an order-status filter to the shared Condition; equals and hashCode skip the inherited
 * fields.
 */
package com.velverel.cond;

import com.dalrezo.comm.build.Condition;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 订单查询条件
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class OrdCondition extends Condition {
	private static final long serialVersionUID = 2674008426682873019L;
	private String ordStatus;	//订单状态
}
