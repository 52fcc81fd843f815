/*
 * Holds an admin account, with login details, contact data, type, lock status, a superior and role
 * assignments.
 */
package com.dalrezo.upms.build;

import java.io.Serializable;

import javax.persistence.Id;

import lombok.Data;

/**
 * 管理员
 */
@Data
public class Admin implements Serializable {

	private static final long serialVersionUID = 6350238114372216802L;
	@Id
	private long adminId;
	private String uname;
	private String pwd;
	private String email;
	private String phone;
	private String name;
	private String type;
	/** 1-正常 0-锁定 */
	private String status;
	private String supman;
	/** 角色id，如 3,7 */
	private String roleIds;
}
