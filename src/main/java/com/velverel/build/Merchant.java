package com.velverel.build;

import java.io.Serializable;

import javax.persistence.Id;

import lombok.Data;

/**
 * 商家; merchId is the owning member's hostId.
 */
@Data
public class Merchant implements Serializable {
	private static final long serialVersionUID = 1985898534651820820L;
	@Id
	private long merchId;		//商家编号
	private String name;		//店铺名称
	private String degree;		//商家等级
	private String info;		//店铺介绍
	private String link;		//联系方式
	private String phone;		//联系电话
	private String payType;		//收款方式
	private String payAcct;		//收款账号
	private String payPwd;		//收款密码
	private String status;		//状态 (冻结)
	private String uname;		//登录账号
	private String email;		//邮箱
	private String pwd;			//登录密码
}
