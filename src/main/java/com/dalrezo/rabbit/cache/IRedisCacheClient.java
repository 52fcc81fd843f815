/*
 * Push and pop operations on string lists stored under string keys.
 */
package com.dalrezo.rabbit.cache;

public interface IRedisCacheClient {
	void listLpush(String key, String value);

	String listLpop(String key);
}
