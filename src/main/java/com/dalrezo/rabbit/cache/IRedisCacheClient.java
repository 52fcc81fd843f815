/*
 * Contract for pushing strings onto, and popping them from, a keyed list.
 */
package com.dalrezo.rabbit.cache;

public abstract interface IRedisCacheClient {
	public abstract void listLpush(String key, String value);

	public abstract String listLpop(String key);
}
