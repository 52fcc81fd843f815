/*
 * Generates an Objective-C model class from a Java class by reflection. buildObcClazz names it
 * "Ios" plus the capitalised simple name, and maps each declared field's generic type string to a
 * property declaration through fetchObCTypeFromClazz. It writes a .h file with the properties and
 * a .m file with an empty implementation into an objcVo folder under the given directory. Existing
 * files of the same name are overwritten, and any I/O failure is rethrown unchecked.
 */
package com.dalrezo.rabbit.utils;

import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Field;

public class TransferUtils {

	/**
	 * 默认的日期时间格式
	 */
	public static final String DATE_FORMAT_DEF = "yyyy-MM-dd HH:mm:ss";

	/**
	 * Header text placed before the interface declaration; STR_ENTITY_REMARK heads both generated
	 * files.
	 */
	private static String STR_OBJC_TABLE_ENTITY_IMPORT = "\n#import <Foundation/Foundation.h> \n\n";
	private static String STR_ENTITY_REMARK = "/*自动代码，请勿改动.*/\r\n";

	/**
	 * 将字符串的第一个字母大写
	 */
	private static String getFirstUpper(String str) {
		// An empty string makes substring(0, 1) throw.
		StringBuilder sb = new StringBuilder();
		sb.append(str.substring(0, 1).toUpperCase()).append(str.substring(1));
		return sb.toString();
	}

	/**
	 * 根据类生成 Objective-C 的 .h 和 .m 文件
	 */
	public static void buildObcClazz(Class<?> clazz, File file) {
		String className = clazz.getSimpleName();
		className = getFirstUpper(className);
		// E.g. a class named user becomes IosUser, written out as IosUser.h and IosUser.m.
		className = "Ios" + className;

		// The folder is appended to the absolute path with backslash separators, and any missing
		// folders are created.
		String fileString = file.getAbsolutePath()
				+ "\\objcVo\\";
		file = new File(fileString);
		if (!file.exists()) {
			file.mkdirs();
		}
		try {
			StringBuilder objcString = new StringBuilder();
			objcString.append(STR_ENTITY_REMARK);
			objcString.append(STR_OBJC_TABLE_ENTITY_IMPORT);

			objcString.append("\n@interface ").append(className).append(" : ")
					.append("NSObject ").append("\n");

			// Only fields declared on the class itself are listed, static ones included; inherited
			// fields are not.
			Field[] fields = clazz.getDeclaredFields();
			int length = fields.length;
			for (int i = 0; i < length; i++) {
				String fieldName = fields[i].getName();
				// For primitives this is the bare name such as "int"; for classes it is "class "
				// plus the full name, e.g. "class java.lang.String". The line built below then
				// reads like "@property (assign) int age;".
				String fieldType = fields[i].getGenericType().toString(); // 获取字段类型
				// 输出成员
				objcString.append("\n@property ")
						.append(fetchObCTypeFromClazz(fieldType))
						.append(fieldName).append(";\n");
			}
			objcString.append("\n@end");
			// 写出头文件
			StringBuilder sb = new StringBuilder();
			sb.append(className).append(".h");
			File newFile = new File(file, sb.toString());
			newFile.createNewFile();
			// try-with-resources closes the writer even when the write fails; the exception then
			// reaches the outer catch.
			try (FileWriter fw = new FileWriter(newFile)) {
				fw.write(objcString.toString());
				fw.flush();
			}
			// 写出实现文件
			StringBuilder mString = new StringBuilder();
			mString.append(STR_ENTITY_REMARK);
			mString.append("\n#import \"").append(className).append(".h\"\n\n");
			mString.append("\n@implementation ").append(className)
					.append("\n\n");
			mString.append("\n@end");
			StringBuilder sbm = new StringBuilder();
			sbm.append(className).append(".m");
			File newFilem = new File(file, sbm.toString());
			try (FileWriter fwm = new FileWriter(newFilem)) {
				fwm.write(mString.toString());
				fwm.flush();
			}
		} catch (Exception e) {
			// Checked exceptions are wrapped so callers need no throws clause.
			throw new RuntimeException(e);
		}

	}

	/**
	 * 根据字段的类型，返回 Objective-C 属性声明
	 */
	private static String fetchObCTypeFromClazz(String dataType) {
		// Names cover both SQL column types and Java type strings. Wrappers such as "class
		// java.lang.Integer" give NSNumber, and any other type id.
		if (dataType.equalsIgnoreCase("bit") || dataType.equalsIgnoreCase("boolean")) {
			return "(assign) BOOL ";
		} else if (dataType.equalsIgnoreCase("tinyint") || dataType.equalsIgnoreCase("char")) {
			// A Java char field reaches this branch first, so the later string branch never
			// matches "char".
			return "(assign) char ";
		} else if (dataType.equalsIgnoreCase("smallint") || dataType.equalsIgnoreCase("short")) {
			return "(assign) short ";
		} else if (dataType.equalsIgnoreCase("int")) {
			return "(assign) int ";
		} else if (dataType.equalsIgnoreCase("bigint") || dataType.equalsIgnoreCase("long")) {
			return "(assign) long ";
		} else if (dataType.equalsIgnoreCase("float")) {
			return "(assign) float ";
		} else if (dataType.equalsIgnoreCase("decimal") || dataType.equalsIgnoreCase("numeric")
				|| dataType.equalsIgnoreCase("real") || dataType.equalsIgnoreCase("money")
				|| dataType.equalsIgnoreCase("smallmoney") || dataType.equalsIgnoreCase("double")) {
			return "(assign) double ";
		} else if (dataType.equalsIgnoreCase("varchar") || dataType.equalsIgnoreCase("char")
				|| dataType.equalsIgnoreCase("nvarchar") || dataType.equalsIgnoreCase("nchar")
				|| dataType.equalsIgnoreCase("text") || dataType.equalsIgnoreCase("String")
				|| dataType.contains("java.lang.String")) {
			return "(strong,nonatomic) NSString *";
		} else if (dataType.equalsIgnoreCase("datetime") || dataType.equalsIgnoreCase("date")
				|| dataType.contains("java.util.Date")) {
			return "(strong,nonatomic) NSDate *";
		} else if (dataType.equalsIgnoreCase("image")) {
			return "(strong,nonatomic) NSData *";
		} else if (dataType.matches("class java\\.(lang\\.(Boolean|Byte|Short|Integer|Long|Float|Double)|math\\.Big(Integer|Decimal))")) {
			return "(strong,nonatomic) NSNumber *";
		} else {
			// Other types, e.g. "class java.lang.Object", fall through to id.
			return "(strong,nonatomic) id ";
		}

	}

	public static void main(String[] args) {
	}

}
