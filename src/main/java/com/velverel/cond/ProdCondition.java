/*
 * Lombok data holder that adds merchant ID, category ID, state, sku and showType filters to the
 * shared Condition base.
 */
package com.velverel.cond;

import com.dalrezo.comm.build.Condition;

import lombok.Data;

@Data
public class ProdCondition extends Condition {

	private static final long serialVersionUID = 3627785123598470972L;
	
	private long merchId;// 商户ID
	private long typeId;	// 分类ID
	
	private String state;	// 状态
	
	private String sku;
	
	private String showType;

}
