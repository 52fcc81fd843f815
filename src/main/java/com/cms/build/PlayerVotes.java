/*
 * Serializable record of one vote in an activity: voter ids, nickname, IP and time, with
 * accessors, equals, hashCode and toString generated by Lombok's @Data.
 */
package com.cms.build;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

@Data
public class PlayerVotes implements Serializable{

	private static final long serialVersionUID = 7578094786336054684L;

	// 投票ID
	private long voteId;

	// 所投活动ID
	private long activeId;

	// 工号
	private long playerId;

	// 工号
	private long hostId;

	// 昵称
	private String nike;
	
	// 购彩者IP
	private String voteIp;
	
	// 操作时间
	private Date voteTime;
	
}
