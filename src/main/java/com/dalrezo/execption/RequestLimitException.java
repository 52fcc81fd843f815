/*
 * Checked exception for a request that exceeds its limit, with a default message or one the caller
 * supplies.
 */
package com.dalrezo.execption;

/**
 * 开放接口请求控制
 *
 */
public class RequestLimitException extends Exception {

	private static final long serialVersionUID = 1364225358754654702L;
	
	public RequestLimitException(){
		super("HTTP请求超出设定的限制");
	}
	public RequestLimitException(String message){
		super(message);
	}

}
