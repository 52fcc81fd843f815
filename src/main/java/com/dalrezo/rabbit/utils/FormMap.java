/*
 * A HashMap subtype that carries form fields or query rows.
 */
package com.dalrezo.rabbit.utils;

import java.util.HashMap;

/**
 * 以Map承载的表单/查询结果
 */
public class FormMap<K, V> extends HashMap<K, V> {

	private static final long serialVersionUID = 5293862213914730721L;
}
