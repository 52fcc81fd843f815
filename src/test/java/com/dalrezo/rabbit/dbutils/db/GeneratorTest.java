/*
 * Tests the code generators against a live database: table and column lookups, bean source
 * generation for t_rent_prod_info, the main methods on the default database, and Objective-C
 * output for Java classes. The thread's connection is closed after each test.
 */
package com.dalrezo.rabbit.dbutils.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Assume;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.springframework.beans.factory.annotation.Autowired;

import com.dalrezo.WebTestBase;
import com.dalrezo.rabbit.utils.TransferUtils;
import com.elvotec.build.RentProdInfo;

/**
 * The static finders reuse the thread's connection, so one opened from the injected data source
 * (jdbc.url) serves them; after close() they, and the mains, use JdbcUtils' default drain_news.
 */
public class GeneratorTest extends WebTestBase {

	@Autowired
	JdbcUtils jdbcUtils;
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@After
	public void close() {
		JdbcUtils.close();
	}

	interface Call {
		void run() throws Exception;
	}

	/**
	 * Captures what the call prints to System.out as UTF-8 and returns it, restoring the old
	 * stream even if the call throws.
	 */
	private static String out(Call r) throws Exception {
		PrintStream old = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf, true, "UTF-8"));
		try {
			r.run();
		} finally {
			System.setOut(old);
		}
		return buf.toString("UTF-8");
	}

	private static String read(File f) throws Exception {
		return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
	}

	@Test
	public void tablesFieldsAndBeanFromInjectedDataSource() throws Exception {
		// Closes first, so getConnection opens a new connection for the finders below rather than
		// reusing a leftover one.
		JdbcUtils.close();
		jdbcUtils.getConnection();
		assertTrue(JdbcUtils.fetchTableNames().contains("t_rent_prod_info"));
		List<TableField> fields = JdbcUtils.fetchTableField("t_rent_prod_info");
		// Columns come back in this order with their type names, and key=1 appears only on
		// info_id.
		assertEquals("[TableField(name=info_id, type=bigint, key=1), TableField(name=prod_id, type=bigint, key=0), "
				+ "TableField(name=title, type=varchar, key=0), TableField(name=info, type=varchar, key=0)]", fields.toString());
		String src = AutoBeanUtils.createBuild("t_rent_prod_info", fields);
		File file = new File(AutoBeanUtils.SAVE_PATH + "build/RentProdInfo.java");
		// createBuild also writes the source to SAVE_PATH/build/RentProdInfo.java, and that file
		// must match the returned string.
		assertEquals(src, read(file));
		assertTrue(src, src.contains("public class RentProdInfo") && src.contains("private long infoId;") && src.contains("private String title;"));
		// Deletes the file, then each parent directory while delete succeeds, stopping at the
		// first one that still holds other files.
		for (File f = file; f != null && f.delete(); f = f.getParentFile()) {
		}
	}

	@Test
	public void mainsOnDefaultDatabase() throws Exception {
		JdbcUtils.close();
		assertEquals("连接数据库成功\n", out(() -> new JdbcUtils().main(null)));
		String sql = out(() -> MapXmlUtils.main(null));
		// MapXmlUtils.main prints the t_protal_config column list followed by mapper SQL,
		// including the delete by config_id and an if-guarded update assignment.
		assertTrue(sql, sql.startsWith("config_id,site_name") && sql.contains("DELETE FROM t_protal_config WHERE config_id = #{config_id}")
				&& sql.contains("<if test=\"site_name !=null and site_name!=''\"> site_name = #{site_name}, </if>"));
		List<TableField> fields = JdbcUtils.fetchTableField("t_fast_order");
		// Skips the rest, rather than failing, when the default database has no t_fast_order
		// columns.
		Assume.assumeFalse("t_fast_order not yet in drain_news", fields.isEmpty());
		StringBuilder cols = new StringBuilder();
		fields.forEach(f -> cols.append(f.getName() + "\t" + f.getType() + "\t" + f.getKey() + "\n"));
		// AutoBeanUtils.main must print one line per column with name, type and key, and at least
		// one column has key 1.
		assertEquals(cols.toString(), out(() -> AutoBeanUtils.main(null)));
		assertTrue(cols.toString().contains("\t1\n"));
	}

	static class Vo {
		Integer count;
		Long total;
	}

	@Test
	public void objcClasses() throws Exception {
		TransferUtils.buildObcClazz(RentProdInfo.class, new File(tmp.getRoot(), "out"));
		File dir = new File(tmp.getRoot().getAbsolutePath() + File.separator + "out\\objcVo\\");
		String h = read(new File(dir, "IosRentProdInfo.h"));
		assertTrue(h, h.contains("@interface IosRentProdInfo : NSObject") && h.contains("@property (assign) long infoId;")
				&& h.contains("@property (strong,nonatomic) NSString *title;"));
		assertTrue(read(new File(dir, "IosRentProdInfo.m")).contains("@implementation IosRentProdInfo"));
		TransferUtils.buildObcClazz(Vo.class, new File(tmp.getRoot(), "out"));
		h = read(new File(dir, "IosVo.h"));
		// Integer and Long both become NSNumber pointers, while RentProdInfo's primitive long
		// became an assign property.
		assertTrue(h, h.contains("@property (strong,nonatomic) NSNumber *count;") && h.contains("@property (strong,nonatomic) NSNumber *total;"));
	}
}
