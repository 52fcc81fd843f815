/*
 * Holds a Druid data source and keeps one JDBC connection per thread in a static ThreadLocal, so
 * every JdbcUtils instance on the same thread shares that connection. getConnection opens the
 * connection on first use and stores it, and startTransaction turns off auto-commit on it. The
 * static commit, rollback and close act on whatever connection the current thread holds, and do
 * nothing if there is none. The static fetchTableNames and fetchTableField build a throwaway
 * instance to reach the thread's connection, then read MySQL metadata with commons-dbutils
 * QueryRunner. Only close releases the connection and clears the slot.
 */
package com.dalrezo.rabbit.dbutils.db;

import com.alibaba.druid.pool.DruidDataSource;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.sql.DataSource;

import org.apache.commons.dbutils.QueryRunner;
import org.apache.commons.dbutils.handlers.ArrayListHandler;
import org.apache.commons.dbutils.handlers.ColumnListHandler;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class JdbcUtils {

	@Autowired
	private DruidDataSource ds;
	
	public void setDs(DruidDataSource ds) {
		this.ds = ds;
	}

	/**
	 * Static, so it is shared across instances, while each thread sees its own slot.
	 */
	private static ThreadLocal<Connection> threadLocal = new ThreadLocal<Connection>();

	public JdbcUtils() {
		try {
			// 未注入数据源时使用本地默认配置
			if(ds == null){
				ds = new DruidDataSource();
				ds.setUrl("jdbc:mysql://localhost:3306/drain_news?useUnicode=true&characterEncoding=utf-8");
				ds.setUsername("root");
				ds.setPassword("YOUR_DB_PASSWORD");
				// 连接失败时立即报错，不无限等待
				ds.setFailFast(true);
			}
		} catch (Exception e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	/**
	 * Throws a RuntimeException if the data source fails; nothing is stored then.
	 */
	public Connection getConnection() {
		// 1.从ThreadLocal中获取Connection
		Connection conn = threadLocal.get();
		// 2.判断conn为空的
		if (conn == null) {
			// 3.从数据源中获取连接
			try {
				// Reached only when this thread holds no connection yet. A connection stored
				// earlier by another instance is returned as is, whatever this instance's data
				// source.
				conn =getDataSource().getConnection();
			} catch (SQLException e) {
				throw new RuntimeException(e);
			}
			// 4.保存到ThreadLocal中，给当前线程
			threadLocal.set(conn);
		}

		// 5.返回Connection
		return conn;
	}

	// 开启事务
	public void startTransaction() {
		try {
			// 1.获取Connection
			Connection conn = threadLocal.get();

			// getConnection already stores the connection. Its failure is rethrown as a
			// RuntimeException.
			if (conn == null) {
				conn = getConnection();
				threadLocal.set(conn);
			}
			// 2.开启事务
			conn.setAutoCommit(false);// 开启事务
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	// 回滚事务
	public static void rollback() {
		try {
			// 1.获取Connection
			Connection conn = threadLocal.get();

			// 2.判断是否非null
			if (conn != null) {
				conn.rollback();// 如果非null，就回滚
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}

	}

	// 提交事务
	public static void commit() {
		try {
			// 1.获取Connection
			Connection conn = threadLocal.get();

			// 2.判断是否非null
			if (conn != null) {
				// If startTransaction ran, auto-commit stays off after this commit, so later
				// statements on this connection remain in a transaction until the next commit or
				// rollback.
				conn.commit();// 如果非null，就提交
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	// 关闭连接
	public static void close() {
		try {
			// 1.获取Connection
			Connection conn = threadLocal.get();
			// 2.判断是否非null
			if (conn != null) {
				// Removing the entry after close lets the next getConnection on this thread open a
				// new connection instead of returning the closed one.
				conn.close();// 如果非null，就关闭
				// 3.从ThreadLocal中移除，因为已经结束了
				threadLocal.remove();
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Uses MySQL-specific SQL. If the query fails it prints the message and returns an empty list.
	 * The connection stays open in the thread-local.
	 */
	public static List<String> fetchTableNames() {
		List<String> tables = new ArrayList<String>();
		// The new instance serves only to reach the shared thread-local connection; it opens one
		// from its default source only if this thread has none.
		JdbcUtils jdbcUtils = new JdbcUtils();
		Connection conn = jdbcUtils.getConnection();
		QueryRunner queryRunner = new QueryRunner();
		String sql = "show tables";
		try {
			tables = queryRunner.query(conn, sql, new ColumnListHandler<String>());
		} catch (SQLException e) {
			System.out.println(e.getMessage());
		}

		return tables;
	}

	/**
	 * 读取表column名字，column类型
	 * 
	 * @param tableName
	 *            表名
	 * @return 表列名和列类型
	 */
	public static List<TableField> fetchTableField(String tableName) {
		QueryRunner queryRunner = new QueryRunner();
		// DESC returns one row per column in the order Field, Type, Null, Key, Default, Extra. The
		// table name is joined into the SQL as given.
		String sql = "desc " + tableName;
		JdbcUtils jdbcUtils = new JdbcUtils();
		Connection conn = jdbcUtils.getConnection();
		List<TableField> fields = new ArrayList<TableField>();
		try {
			List<Object[]> columns = queryRunner.query(conn, sql, new ArrayListHandler());

			int size = columns.size();
			for (int i = 0; i < size; i++) {
				String columnname = columns.get(i)[0].toString();
				String columntype = columns.get(i)[1].toString();
				// Drops the length or precision, so "varchar(64)" becomes "varchar" and
				// "decimal(10,2)" becomes "decimal".
				if (columntype.contains("(")) {
					columntype = columntype.substring(0, columntype.indexOf("("));
				}

				TableField field = new TableField();
				field.setName(columnname.trim());
				field.setType(columntype.trim());
				// Index 3 is the Key column, and only "PRI" marks a field. Other fields keep
				// whatever key value TableField starts with.
				if(columns.get(i).length >= 6 && columns.get(i)[3].toString().equals("PRI")){
					field.setKey(1);
				} 
				fields.add(field);
			}
			return fields;
		} catch (SQLException e) {
			// A failed query prints its stack trace and the empty list is returned.
			e.printStackTrace();
		}
		return fields;
	}

	public DataSource getDataSource() {
		return ds;
	}

	/**
	 * Being non-static, this is not a JVM entry point. A connection failure reaches the caller as
	 * the RuntimeException from getConnection.
	 */
	public void main(String[] args) throws SQLException {
		Connection conn = this.getConnection();
		if (conn == null) {
			System.out.println("连接数据库失败");
		} else {
			System.out.println("连接数据库成功");
		}

	}
}
