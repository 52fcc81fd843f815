/*
 * Serializable record of a visitor's message to a host, with contact details, reply text and a
 * reply status; Lombok's @Data generates its accessors, equals, hashCode and toString.
 */
package com.cms.build;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

@Data
public class Leaveword implements Serializable{
	
	private static final long serialVersionUID = -1056983719634093389L;

	//留言ID
	private long lwId;
	
	//版主工作号
	private long hostId;
	
	//用户昵称
	private String uname;
	
	//联系方式
	private String tel;
	
	//留言内容
	private String lvword;
	
	//创建时间
	@JsonFormat(pattern="yyyy/MM/dd HH:mm:ss", timezone="GMT+8")
	private Date createTime;
	
	//留言审核状态 0未回复1已回复
	private String status;
	
	//应聘用户id
	private long userId;
	
	//应聘用户真实姓名
	private String rname;

	//回复内容
	private String replay;
}
