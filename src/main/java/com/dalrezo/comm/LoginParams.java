/*
 * Binds the admin login form: user name, password and captcha code.
 */
package com.dalrezo.comm;

import java.io.Serializable;

import lombok.Data;

/**
 * 管理员登录参数
 */
@Data
public class LoginParams implements Serializable {

	private static final long serialVersionUID = -2215940931208732201L;
	private String uname;
	private String pwd;
	/** 验证码 */
	private String code;
}
