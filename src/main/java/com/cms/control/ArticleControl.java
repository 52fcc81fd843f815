/*
 * Serves the article part of the CMS under /article: the UI mappings only return view names for
 * the edit, review and list pages, while the JSON mappings check a few fields and pass the work to
 * ArticleService. Listing and search follow one pattern. A PageView is made from the page number,
 * the condition is initialised, the total is counted, and then the page of records is fetched with
 * the same condition. The handlers marked OpenServlet are fetch, today, agree and search.
 */
package com.cms.control;

import com.cms.build.Article;
import com.cms.query.CmsCondition;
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
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/article")
public class ArticleControl extends BaseControl {

	@Autowired
	ArticleService articleService;

	@RequestMapping("/addUI")
	public String addUI() {
		return "system/cms/articleEdit";
	}

	@RequestMapping("/editUI")
	public String editUI(long id, Model model) {
		// Loads the article by id and exposes it as "article" so the shared edit page is filled
		// in; addUI returns the same view with no article in the model.
		Article article = articleService.findOne(id);
		model.addAttribute("article", article);
		return "system/cms/articleEdit";
	}

	@RequestMapping("/reviewUI")
	public String reviewUI(long id, Model model) {
		// Only the id is put in the model as "articleId"; no article is loaded here.
		model.addAttribute("articleId", id);
		return "system/cms/articleReview";
	}

	@RequestMapping("/list")
	public String list() {
		return "system/cms/articleList";
	}

	@RequestMapping(value = "/create", method = RequestMethod.POST)
	@ResponseBody
	public RespResult create(@RequestBody Article article) {
		RespResult result = new RespResult();
		// Rejects with code "00" when no board is chosen (boardId 0) or when the title or content
		// is null or empty; otherwise the article is inserted and the result is returned
		// unchanged.
		if (article.getBoardId() == 0 || StringUtils.isEmpty(article.getTitle()) || StringUtils.isEmpty(article.getContent())) {
			result.setCode("00");
			result.setMsg("标题内容等信息为空");
			return result;
		}
		articleService.insert(article);
		return result;
	}

	@RequestMapping(value = "/save", method = RequestMethod.POST)
	@ResponseBody
	public RespResult update(@RequestBody Article article) {
		RespResult result = new RespResult();
		// Any id of zero or below is treated as missing, so update is never called without a key.
		if(article.getArticleId()<=0){
			result.setCode("00");
			result.setMsg("请求参数缺失");
			return result;
		}
		articleService.update(article);
		return result;
	}

	@RequestMapping(value = "/delete", method = { RequestMethod.GET, RequestMethod.POST })
	@ResponseBody
	public RespResult delete(String ids, Model model) {
		RespResult result = new RespResult();
		String[] strs = ids.split(",");
		int n = 0;
		// Each comma-separated id is parsed and deleted in turn, and n counts calls, not rows
		// removed: "4,7,9" gives three deletes and a message reporting 3. A non-numeric part
		// throws NumberFormatException at that point.
		for (String id : strs) {
			articleService.delete(Long.parseLong(id));
			n++;
		}
		result.setMsg("共有【"+n+"】条记录被删除");
		return result;
	}

	@RequestMapping(value = "/setToday", method = { RequestMethod.GET, RequestMethod.POST })
	@ResponseBody
	public RespResult setToday(String ids, Model model) {
		RespResult result = new RespResult();
		// Builds a partial Article holding only the id and the today flag "1" and passes it to
		// update; ids must hold a single id here, since the whole string is parsed as one number.
		Article article=new Article();
		article.setArticleId(Long.parseLong(ids));
		article.setToday("1");
		articleService.update(article);
		return result;
	}
	

	@RequestMapping(value = "/find", method = { RequestMethod.POST })
	@ResponseBody
	public PageView find(CmsCondition cond) {
		// The page number is read before init() runs, and count and find use the same condition so
		// the total and the records describe the same query.
		PageView pageView = new PageView(cond.getPageNow());
		cond.init();
		long rowCount = articleService.count(cond);
		pageView.setRowCount(rowCount);
		List<Article> records = articleService.find(cond);
		pageView.setRecords(records);
		return pageView;
	}

	/**
	 * 根据文章ID查询文章详情
	 * @param artId  long 文章ID
	 * @return RespResult 
	 */
	@RequestMapping(value = "/fetch", method = { RequestMethod.GET })
	@ResponseBody
	@OpenServlet
	public RespResult findOne(long artId) {
		RespResult result = new RespResult();
		// The read counter is increased on every call, before the article is loaded and put in the
		// result content.
		articleService.increRead(artId);
		Article article = articleService.findOne(artId);
		result.setContent(article);
		return result;
	}

	/**
	 * 查询今日文章内容
	 * @return RespResult 
	 */
	@RequestMapping(value = "/today", method = { RequestMethod.GET })
	@ResponseBody
	@OpenServlet
	public RespResult today() {
		RespResult result = new RespResult();
		Article article = articleService.findToday();
		result.setContent(article);
		return result;
	}
	
	/**
	 * 点赞文章
	 * @param artId  long 文章ID
	 * @return RespResult 
	 */
	@RequestMapping(value = "/agree", method = { RequestMethod.GET })
	@ResponseBody
	@OpenServlet
	public RespResult agree(long artId) {
		RespResult result = new RespResult();
		// Only increments the agree counter; nothing is placed in the content.
		articleService.increAgree(artId);
		return result;
	}
	
	
	
	@RequestMapping(value = "/search", method = { RequestMethod.POST })
	@ResponseBody
	@OpenServlet
	public PageView search(@RequestBody CmsCondition cond) {
		PageView pageView = new PageView(cond.getPageNow());
		// Public search is forced to status "1" whatever the client sent, and this happens before
		// init() runs.
		cond.setStatus("1");
		cond.init();
		long rowCount = articleService.count(cond);
		pageView.setRowCount(rowCount);
		List<Article> records = articleService.find(cond);
		// For each record, spendTime is formatted as yyyy-MM-dd HH:mm:ss and IntervalUtil turns
		// that text into the fornow value; a null or empty list skips this step.
		if(CollectionUtils.isNotEmpty(records)){
			int len=records.size();
			IntervalUtil util = new IntervalUtil();
			for(int i=0;i<len;i++){
				String inv = util.getInterval(DateUtils.dateToString("yyyy-MM-dd HH:mm:ss",records.get(i).getSpendTime()));
				records.get(i).setFornow(inv);
			}
		}
		pageView.setRecords(records);
		return pageView;
	}

}
