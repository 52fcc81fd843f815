/*
 * Holds one sign-in record for a member: the record's own id, the member's host id, and the sign
 * date as text.
 */
package com.dalrezo.mem.build;

import java.io.Serializable;

import lombok.Data;

/**
 * 用户签到信息
 * */
@Data
public class UserSign implements Serializable {

	private static final long serialVersionUID = 9165537544368974449L;
	
	private long singId;
	private long hostId;
	private String signDate;

}
