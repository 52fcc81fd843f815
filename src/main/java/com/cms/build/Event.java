/*
 * Holds one activity record with its title, content and status.
 */
package com.cms.build;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Id;

import lombok.Data;

/**
 * 活动
 */
@Data
public class Event implements Serializable {
	private static final long serialVersionUID = -3735774627367020300L;
	@Id
	private long eventId;		//活动编号
	private String title;		//活动标题
	private String content;		//活动内容
	private String status;		//活动状态
	/**
	 * Jackson writes createTime as yyyy/MM/dd HH:mm:ss on a GMT+8 clock, whatever the server's
	 * time zone.
	 */
	@JsonFormat(pattern="yyyy/MM/dd HH:mm:ss", timezone="GMT+8")
	private Date createTime;	//创建时间
}
