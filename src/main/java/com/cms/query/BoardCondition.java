/*
 * Board query filter adding parent id, sign and status to Condition.
 */
package com.cms.query;

import com.dalrezo.comm.build.Condition;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * equals and hashCode compare only the fields declared here, since callSuper is false.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class BoardCondition extends Condition
{
	private static final long serialVersionUID = 410308898799697719L;
	private long supId;
	private String sign;
	private String status;
}
