/*
 * Serializable value object for a logged-in user; Lombok generates getters, setters, equals,
 * hashCode and toString over all fields. AuthenFilter reads it from the session attribute USER and
 * checks its utype.
 */
package com.dalrezo.comm;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode
@ToString
public class UserClient implements Serializable{

	private static final long serialVersionUID = -9050646039229596832L;
	/** 用户主键id */
	private long hostId;
	/** 用户类型 1-管理员 2-商家 3-普通消费者  */
	private String utype;
	/** 用户名称 */
	private String uname;
	/** 用户的上级管理员 */
	private String supman;
	/** 用户昵称 */
	private String nick;
	/** 客户端用户IP */
	private String ip;
	/** 客户端设备类型 */
	private String dev;
	
	
}
