/*
 * Calls the dictionary and system-info services directly against the seeded schema. The dictionary
 * test reads the seeded "sex" entries, then runs a row under a run-unique code through insert,
 * update, keyword count, find and delete.
 */
package com.dalrezo.upms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import com.dalrezo.WebTestBase;
import com.dalrezo.comm.build.Condition;
import com.dalrezo.upms.build.DictType;
import com.dalrezo.upms.service.DictTypeService;
import com.dalrezo.upms.service.SystemInfoService;

public class UpmsServiceTest extends WebTestBase {

	@Autowired
	DictTypeService dictTypeService;

	@Autowired
	SystemInfoService systemInfoService;

	@Test
	public void dictionaryReadsSchemaAndKeepsItsRows() throws Exception {
		List<DictType> sex = dictTypeService.findByCode("sex");
		assertEquals("男,女", sex.get(0).getLable() + "," + sex.get(1).getLable());
		String code = "c" + Long.toString(System.nanoTime(), 36);
		DictType d = new DictType();
		d.setCode(code);
		d.setValue("1");
		d.setLable("a");
		dictTypeService.insert(d);
		// The value is emptied and the label changed. The read-back gives "1b", so the empty value
		// was not written while the new label was.
		d.setValue("");
		d.setLable("b");
		assertEquals(1, dictTypeService.update(d));
		assertEquals("1b", dictTypeService.findByCode(code).get(0).getValue() + dictTypeService.findByCode(code).get(0).getLable());
		Condition cond = new Condition();
		// The keyword is the unique code, so count and find see only this row.
		cond.setKw(code);
		assertEquals(1, dictTypeService.count(cond));
		assertEquals(d.getDictId(), dictTypeService.find(cond).get(0).getDictId());
		// delete returns the number of rows removed, and the count afterwards drops to 0.
		assertEquals(1, dictTypeService.delete(d.getDictId()));
		assertEquals(0, dictTypeService.count(cond));
	}

	@Test
	public void serverInfoReadsSchema() throws Exception {
		assertTrue(systemInfoService.count() >= 1);
		// find returns rows as maps keyed by column name, here "host_name".
		assertEquals("localhost", systemInfoService.find(1).get(0).get("host_name"));
	}
}
