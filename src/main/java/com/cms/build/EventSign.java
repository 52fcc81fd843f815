/*
 * Holds one sign-up request for an event, with the applicant's contact details and a review
 * status.
 */
package com.cms.build;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Id;

import lombok.Data;

/**
 * 活动报名
 */
@Data
public class EventSign implements Serializable {
	private static final long serialVersionUID = -7086379226331038885L;
	@Id
	private long signId;		//报名编号
	private long hostId;		//报名用户
	private long eventId;		//活动编号
	private String uname;		//姓名
	private String phone;		//联系电话
	private String status;		//审核状态
	/**
	 * JSON output uses the yyyy/MM/dd HH:mm:ss pattern with GMT+8 as the zone, not the server's.
	 */
	@JsonFormat(pattern="yyyy/MM/dd HH:mm:ss", timezone="GMT+8")
	private Date signTime;		//报名时间
}
