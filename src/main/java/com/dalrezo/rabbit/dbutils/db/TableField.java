/*
 * Describes one table column: its name, its type and a key flag.
 */
package com.dalrezo.rabbit.dbutils.db;

import lombok.Data;

/**
 * 表字段：名称、类型、是否主键(1)
 */
@Data
public class TableField {

	private String name;
	private String type;
	private int key;
}
