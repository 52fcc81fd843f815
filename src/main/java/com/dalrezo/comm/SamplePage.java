/*
 * Pairs a total row count with the list of records for one page.
 */
package com.dalrezo.comm;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 简单分页结果：总条数和记录
 */
@Data
public class SamplePage implements Serializable {

	private static final long serialVersionUID = 6021832650398204451L;
	private long total;
	private List<?> content;
}
