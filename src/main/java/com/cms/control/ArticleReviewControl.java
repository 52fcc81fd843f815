/*
 * Handles article comments under /article/review as a REST controller, so every return value is
 * written as the response body. Creating a comment checks its keys, inserts it through
 * ArticleReviewService and then raises the article's review count through ArticleService. Listing
 * uses the same count-then-find order over a CmsCondition. find binds request parameters, while
 * the OpenServlet fetch takes a JSON body and adds a fornow text to each comment.
 */
package com.cms.control;

import com.cms.build.ArticleReview;
import com.cms.query.CmsCondition;
import com.cms.service.ArticleReviewService;
import com.cms.service.ArticleService;
import com.dalrezo.annotion.OpenServlet;
import com.dalrezo.comm.BaseControl;
import com.dalrezo.comm.RespResult;
import com.dalrezo.plugin.PageView;
import com.dalrezo.rabbit.utils.DateUtils;
import com.dalrezo.rabbit.utils.IntervalUtil;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/article/review")
public class ArticleReviewControl extends BaseControl {

	@Autowired
	ArticleReviewService reviewService;
	
	@Autowired
	ArticleService articleService;
	

	@RequestMapping(value = "/spend", method = RequestMethod.POST)
	@ResponseBody
	public RespResult create(@RequestBody ArticleReview review) {
		RespResult result = new RespResult();
		// A zero article id or spendId, or a null or empty content, returns code "00" before
		// anything is written.
		if (review.getArticleId() == 0 || review.getSpendId()==0 || StringUtils.isEmpty(review.getContent())) {
			result.setCode("00");
			result.setMsg("请求参数缺失");
			return result;
		}
		// The insert comes first; the counter call after it runs only if the insert returned
		// without throwing.
		reviewService.insert(review);
		//生成评论后增加文章的评论次数
		articleService.increReview(review.getArticleId());
		result.setMsg("发布评论成功");
		return result;
	}

	@RequestMapping(value = "/delete/{reviewId}", method = RequestMethod.GET)
	public RespResult remove(@PathVariable long reviewId) {
		RespResult result = new RespResult();
		// Deletes a single comment by its path id; unlike delete below, it takes no comma list.
		reviewService.delete(reviewId);
		result.setMsg("删除成功");
		return result;
	}

	@RequestMapping(value = "/delete", method = { RequestMethod.GET, RequestMethod.POST })
	@ResponseBody
	public RespResult delete(String ids, Model model) {
		RespResult result = new RespResult();
		String[] strs = ids.split(",");
		int n = 0;
		// As in the article list, n counts the ids processed: "2,5" reports 2 whether or not those
		// rows existed.
		for (String id : strs) {
			reviewService.delete(Long.parseLong(id));
			n++;
		}
		result.setMsg("共有【"+n+"】条记录被删除");
		return result;
	}

	@RequestMapping(value = "/find", method = { RequestMethod.POST })
	public PageView find(CmsCondition cond) {
		PageView pageView = new PageView(cond.getPageNow());
		cond.init();
		long rowCount = reviewService.count(cond);
		pageView.setRowCount(rowCount);
		List<ArticleReview> records = reviewService.find(cond);
		pageView.setRecords(records);
		return pageView;
	}
	

	@RequestMapping(value = "/fetch", method = { RequestMethod.POST })
	@OpenServlet
	public PageView fetch(@RequestBody CmsCondition cond) {
		PageView pageView = new PageView(cond.getPageNow());
		cond.init();
		long rowCount = reviewService.count(cond);
		pageView.setRowCount(rowCount);
		List<ArticleReview> records = reviewService.find(cond);
		if(CollectionUtils.isNotEmpty(records)){
			int len=records.size();
			IntervalUtil util = new IntervalUtil();
			// Same relative-time step as the article search: spendTime is formatted, passed to
			// IntervalUtil, and the result is stored as fornow.
			for(int i=0;i<len;i++){
				String inv = util.getInterval(DateUtils.dateToString("yyyy-MM-dd HH:mm:ss",records.get(i).getSpendTime()));
				records.get(i).setFornow(inv);
			}
		}
		pageView.setRecords(records);
		return pageView;
	}

}
