/*
 * Adds a postId filter to the shared Condition; equals and hashCode ignore the inherited fields.
 */
package com.milania.query;

import com.dalrezo.comm.build.Condition;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 广告查询条件
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class AdvertCondition extends Condition {
	private static final long serialVersionUID = -4171413923768434372L;
	private long postId;		//广告位编号
}
