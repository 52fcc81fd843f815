// Stand-in for the WeChat Pay SDK class of the same name: only the current time
// as yyyyMMddHHmmss, as the unified order's time_start wants it. No reporting.
package com.tencent.common.report.service;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ReportService {

	public static String getTime() {
		return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
	}
}
