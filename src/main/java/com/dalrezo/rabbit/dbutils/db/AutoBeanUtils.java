/*
 * Generates Java source for an entity class from a table's column list and writes it under a fixed
 * directory tree. createBuild turns the table name and each column's name and database type into a
 * class name, field types and field names through column2Name and dbType2JavaType. It then hands
 * the text to writeToFile, which picks a subfolder from a type code. main only prints the column
 * metadata that JdbcUtils.fetchTableField reads for one table.
 */
package com.dalrezo.rabbit.dbutils.db;

import com.dalrezo.rabbit.utils.SerialNumberUtil;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class AutoBeanUtils {

	/**
	 * Root of the output tree; writeToFile appends a subfolder and the class file name to it.
	 */
	protected static final String SAVE_PATH = "D:/dev_news/AutoCode/com/dalrezo/auto/";
	protected static final String BASE_PACK = "com.dalrezo.auto.";
	protected static final String RETRACT = "\t";
	protected static final String EMPTY = " ";
	protected static final String CHANGE_LINE = "\r\n";

	/**
	 * Splits on underscores and keeps the first segment as written unless it is "t" or "T", then
	 * capitalises the first letter of each later segment: "t_fast_order" gives "FastOrder", and
	 * "user_name" gives "userName". An empty segment, as from "a__b", makes substring throw.
	 */
	public static String column2Name(String column) {
		StringBuilder sb = new StringBuilder();
		String[] strs = column.split("_");
		if (!strs[0].toUpperCase().equals("T")) {
			sb.append(strs[0]);
		}
		for (int i = 1; i < strs.length; i++) {
			sb.append(strs[i].substring(0, 1).toUpperCase()).append(strs[i].substring(1, strs[i].length()));
		}

		return sb.toString();
	}

	/**
	 * Matches exact lower-case names only, so "INT", "varchar", null and empty input all fall
	 * through to "String". "Date" resolves through the java.util.* import that createBuild writes.
	 */
	public static String dbType2JavaType(String dbType) {
		String javaType = "String";
		if (StringUtils.isEmpty(dbType)) {
			return javaType;
		}

		if ("bigint".equals(dbType)) {
			return "long";
		}
		if ("int".equals(dbType) || "tinyint".equals(dbType)) {
			return "int";
		} else if ("date".equals(dbType) || "datetime".equals(dbType)) {
			return "Date";
		} else if ("double".equals(dbType)) {
			return "double";
		}
		if ("float".equals(dbType))
			return "float";
		if ("char".equals(dbType))
			return "char";
		if ("bit".equals(dbType))
			return "boolean";
		return javaType;
	}
	
	/**
	 * Builds the class text in the "build" package with one private field per column, in list
	 * order. It then saves the text through writeToFile with code "0" and also returns it.
	 */
	public static String createBuild(String tableName, List<TableField> fields){
		String className = column2Name(tableName);
		StringBuilder strBuild = new StringBuilder();
		strBuild.append("package").append(EMPTY).append(BASE_PACK).append("build;");
		strBuild.append(CHANGE_LINE).append(CHANGE_LINE);
		strBuild.append("import java.io.Serializable;").append(CHANGE_LINE);
		strBuild.append("import java.util.*;").append(CHANGE_LINE);
		strBuild.append("import lombok.Data;").append(CHANGE_LINE);
		strBuild.append(CHANGE_LINE).append("@Data").append(CHANGE_LINE);
		strBuild.append("public class ").append(className).append("\timplements Serializable {");
		strBuild.append(CHANGE_LINE).append(RETRACT);
		strBuild.append("private static final long serialVersionUID = ");
		strBuild.append(SerialNumberUtil.buildHashCode()).append(";").append(CHANGE_LINE);
		for(TableField field : fields){
			strBuild.append("\t").append("private").append(EMPTY);
			strBuild.append(dbType2JavaType(field.getType())).append(EMPTY);
			strBuild.append(column2Name(field.getName()));
			strBuild.append(";").append(CHANGE_LINE);
		}
		strBuild.append(CHANGE_LINE).append("}");
		String content = strBuild.toString();
		writeToFile("0", className, content);
		return content;
	}
	
	/**
	 * Codes "1" to "5" select repo/impl, repo, service/impl, service and control. Null, empty or
	 * "0" select build, and any other code writes straight into SAVE_PATH. An existing file of the
	 * same name is deleted and replaced. An IOException is printed and swallowed, so callers get
	 * no failure signal.
	 */
	public static void writeToFile(String ftype, String className, String content){
		try {
			String saveFilePath = SAVE_PATH;
			if(!StringUtils.isEmpty(ftype) && !ftype.equals("0")){
				if(ftype.equals("5")){
					saveFilePath += "control/";
				}else if(ftype.equals("4")){
					saveFilePath += "service/";
				}else if(ftype.equals("3")){
					saveFilePath += "service/impl/";
				}else if(ftype.equals("2")){
					saveFilePath += "repo/";
				}else if(ftype.equals("1")){
					saveFilePath += "repo/impl/";
				}
			}else{
				saveFilePath +="build/";
			}
			File file = new File(saveFilePath + className + ".java");
			
			if (!file.getParentFile().exists()) {
				file.getParentFile().mkdirs();
			}

			if (file.exists()) {
				file.delete();
			}

			file.createNewFile();
			FileWriter fw = new FileWriter(file.getAbsoluteFile());
			BufferedWriter bw = new BufferedWriter(fw);
			bw.write(content);
			bw.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	
	public void createRepo(String tableName, List<TableField> fields) {
		
	}

	public static void main(String[] args) {
		String tableName = "t_fast_order";
		List<TableField> fields = JdbcUtils.fetchTableField(tableName);
		for (TableField field : fields) {
			System.out.println(field.getName() + "\t" + field.getType() + "\t" + field.getKey());
		}
	}
}
