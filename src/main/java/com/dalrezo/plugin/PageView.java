/*
 * Holds one page of results along with the paging state; setting the row count also recomputes the
 * page count.
 */
package com.dalrezo.plugin;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 分页结果：总条数、当前页记录和页码
 */
@Data
public class PageView implements Serializable {

	private static final long serialVersionUID = -3281657283475104652L;
	/** 每页条数，与Condition一致 */
	private int pageSize = 10;
	private int pageNow = 1;
	private long pageCount;
	private long rowCount;
	private List<?> records;

	public PageView() {
	}

	/**
	 * Values below 1, including 0 and negatives, become page 1.
	 */
	public PageView(int pageNow) {
		this.pageNow = pageNow > 1 ? pageNow : 1;
	}

	public void setRowCount(long rowCount) {
		this.rowCount = rowCount;
		// Rounds up: 25 rows at 10 per page gives (25+9)/10 = 3 pages; 0 rows gives 0 pages.
		this.pageCount = (rowCount + pageSize - 1) / pageSize;
	}
}
