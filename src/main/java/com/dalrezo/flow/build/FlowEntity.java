/*
 * Holds one verification-code flow: the phone or email it was sent to, its purpose, the code, its
 * status and its timestamps.
 */
package com.dalrezo.flow.build;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Id;

import lombok.Data;

/**
 * 验证码流程
 */
@Data
public class FlowEntity implements Serializable {

	private static final long serialVersionUID = 2817365409927613320L;
	@Id
	private long flowId;
	/** 手机号或邮箱 */
	private String flowHost;
	/** regist/repwd */
	private String flowType;
	private String flowCode;
	/** 验证码 */
	private String content;
	private String status;
	private Date createTime;
	private Date modifyTime;
}
