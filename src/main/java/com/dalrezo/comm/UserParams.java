/*
 * Binds member requests: identity, old and new password, phone, captcha, flow code and a base64
 * image.
 */
package com.dalrezo.comm;

import java.io.Serializable;

import lombok.Data;

/**
 * 会员注册、密码、头像等请求参数
 */
@Data
public class UserParams implements Serializable {

	private static final long serialVersionUID = 8760471139120254817L;
	private long hostId;
	private String uname;
	private String pwd;
	/** 新密码 */
	private String npwd;
	private String phone;
	/** 验证码 */
	private String code;
	/** 流程编号 */
	private String flowCode;
	/** 附件(base64图片) */
	private String attach;
}
