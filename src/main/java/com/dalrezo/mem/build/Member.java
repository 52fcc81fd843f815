/*
 * Holds a member account, with login name, password, contact details, lock status, authentication,
 * user type, avatar and points.
 */
package com.dalrezo.mem.build;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Id;

import lombok.Data;

/**
 * 会员
 */
@Data
public class Member implements Serializable {

	private static final long serialVersionUID = -5024379532150883517L;
	@Id
	private long hostId;
	private String uname;
	/**
	 * Tests store the SHA1 hex of the password here, not the plain text.
	 */
	private String pwd;
	private String nick;
	private String email;
	private String phone;
	/** 1-正常 0-锁定 */
	private String status;
	/** 认证 */
	private String auth;
	/** 1-管理员 2-商家 3-普通消费者 */
	private String utype;
	/** 头像 */
	private String logo;
	/** 积分 */
	private int grade;
	private Date createTime;
}
