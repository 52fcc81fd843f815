/*
 * Shared reply body for endpoints: a status code, a message, a payload and a record id.
 */
package com.dalrezo.comm;

import java.io.Serializable;

import lombok.Data;

/**
 * 接口返回结果：code 01-成功 00-失败
 */
@Data
public class RespResult implements Serializable {

	private static final long serialVersionUID = 4178207412738264417L;
	/**
	 * Starts as success, so every failure path must set "00" explicitly.
	 */
	private String code = "01";
	private String msg;
	private Object content;
	private Object recordId;
}
