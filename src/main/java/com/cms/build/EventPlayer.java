/*
 * Holds one contestant entered in an activity, linked to it by activeId and to a user by hostId.
 */
package com.cms.build;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Id;

import lombok.Data;

/**
 * 活动选手
 */
@Data
public class EventPlayer implements Serializable {
	private static final long serialVersionUID = 1378711376787905811L;
	@Id
	private long playId;		//选手编号
	private long activeId;		//所属活动ID
	private long hostId;		//工号
	private String name;		//选手名称
	/**
	 * Serialised in JSON as yyyy/MM/dd HH:mm:ss, read on a GMT+8 clock.
	 */
	@JsonFormat(pattern="yyyy/MM/dd HH:mm:ss", timezone="GMT+8")
	private Date signTime;		//报名时间
}
