/*
 * Builds SQL text for MyBatis mapper files from a table's columns, as JdbcUtils.fetchTableField
 * reports them. Each builder runs its own DESC query on the calling thread's shared connection and
 * walks the fields in table order, treating fields whose key is 1 as the primary key. Insert
 * leaves key columns out, and delete and update use the first key column in their WHERE clause.
 * Update wraps each column in a MyBatis if test chosen by its type.
 */
package com.dalrezo.rabbit.dbutils.db;

import java.util.List;

public class MapXmlUtils {
	
	/**
	 * Joins all column names with commas and no spaces, for example "id,name,age". A table with no
	 * columns gives an empty string.
	 */
	public static String createFieldStr(String tableName) {
		StringBuffer strBuff = new StringBuffer();
		List<TableField> fields = JdbcUtils.fetchTableField(tableName);
		int size = fields.size(), i = 0;
		for (TableField field : fields) {
			i++;
			strBuff.append(field.getName());
			if (i < size) {
				strBuff.append(",");
			}
		}
		return strBuff.toString();
	}

	/**
	 * Both loops must skip the same key columns so the column list and the #{} list line up. The
	 * comma goes before each column after the first one written.
	 */
	public static String createInsert(String tableName) {
		StringBuffer strBuff = new StringBuffer();
		// For key id and columns name and age this gives "INSERT INTO t(name,age)\n VALUES
		// (#{name},#{age})".
		strBuff.append("INSERT INTO ").append(tableName).append("(");
		List<TableField> fields = JdbcUtils.fetchTableField(tableName);
		int i = 0;
		for (TableField field : fields) {
			if (field.getKey() == 1) {
				continue;
			}
			if (i++ > 0) {
				strBuff.append(",");
			}
			strBuff.append(field.getName());
		}
		strBuff.append(")\n VALUES (");
		i = 0;
		for (TableField field : fields) {
			if (field.getKey() == 1) {
				continue;
			}
			if (i++ > 0) {
				strBuff.append(",");
			}
			strBuff.append("#{").append(field.getName()).append("}");
		}
		strBuff.append(")");
		return strBuff.toString();
	}

	public static String createDelete(String tableName) {
		StringBuffer strBuff = new StringBuffer();
		strBuff.append("DELETE FROM ").append(tableName).append(" WHERE ");
		List<TableField> fields = JdbcUtils.fetchTableField(tableName);
		TableField keyField = null;
		// The first PRI column is the key. Without a key, the statement ends at " WHERE ".
		for (TableField field : fields) {
			if (field.getKey() == 1) {
				keyField = field;
				break;
			}
		}
		if (keyField != null) {
			strBuff.append(keyField.getName()).append(" = #{").append(keyField.getName()).append("}");
		}
		return strBuff.toString();
	}

	/**
	 * Every key column is kept out of the set list, but only the first one found goes into WHERE.
	 */
	public static String createUpdate(String tableName) {
		StringBuffer strBuff = new StringBuffer();
		List<TableField> fields = JdbcUtils.fetchTableField(tableName);
		TableField keyField = null;
		for (TableField field : fields) {
			if (field.getKey() == 1) {
				keyField = field;
				break;
			}
		}

		// The trailing ", " inside each if element is left for MyBatis's set element, which
		// removes a final comma.
		strBuff.append("UPDATE ").append(tableName).append("\n <set>");
		for (TableField field : fields) {
			if (field.getKey() == 1) {
				continue;
			}
			// Numeric columns are set only when the value is above zero. "&gt;" is the XML escape
			// for ">", which the mapper file needs.
			if (field.getType().equals("bigint") || field.getType().equals("int") || field.getType().equals("tinyint") || field.getType().equals("double")
					|| field.getType().equals("float")) {
				strBuff.append("\n\t<if test=\"").append(field.getName()).append(" &gt;0 ").append("\"> ");
				strBuff.append(field.getName()).append("=").append("#{").append(field.getName()).append("}, ");
				strBuff.append("</if>");
			} else if (field.getType().equals("varchar") || field.getType().equals("char") || field.getType().equals("text") || field.getType().equals("tinytext")
					|| field.getType().equals("tinytext") || field.getType().endsWith("enum")) {
				// String-like and enum columns are set only when non-null and non-empty: a varchar
				// column name gives a test of "name !=null and name!=''" around "name = #{name},
				// ".
				strBuff.append("\n\t<if test=\"").append(field.getName()).append(" !=null and ");
				strBuff.append(field.getName()).append("!=''").append("\"> ");
				strBuff.append(field.getName()).append(" = ");
				strBuff.append("#{").append(field.getName()).append("}, ");
				strBuff.append("</if>");
			} else if (field.getType().equals("date") || field.getType().equals("datetime")) {
				// Date columns need only a non-null check.
				strBuff.append("\n\t<if test=\"").append(field.getName()).append(" !=null ").append("\">\t");
				strBuff.append(field.getName()).append("=").append("#{").append(field.getName()).append("}, ");
				strBuff.append("</if>");
			}

		}
		strBuff.append("\n</set>\n");
		// Types outside the three groups, such as decimal, bit or timestamp, produce no set entry.
		// A table without a key leaves the statement ending at " WHERE ".
		strBuff.append(" WHERE ");
		if (keyField != null) {
			strBuff.append(keyField.getName()).append(" = #{").append(keyField.getName()).append("}");
		}
		return strBuff.toString();
	}

	/**
	 * Prints the four generated strings for one fixed table, and each of them runs its own DESC
	 * query.
	 */
	public static void main(String[] args) {
		String tableName = "t_protal_config";
		String fieldStr = createFieldStr(tableName);
		String insertSQL = createInsert(tableName);
		String deleteSQL = createDelete(tableName);
		String updateSQL = createUpdate(tableName);
		System.out.println(fieldStr);
		System.out.println(insertSQL);
		System.out.println(deleteSQL);
		System.out.println(updateSQL);
	}
}
