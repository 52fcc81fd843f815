/*
 * Manages CMS boards under /board: page mappings return the board edit and list views, and JSON
 * mappings create, update, delete and query boards through BoardService. Boards form a
 * parent–child tree: delete consults countChild, and child lists the boards under a parent. fetch
 * limits lookups to the three sign values in Constaints before calling findBySign.
 */
package com.cms.control;

import com.cms.build.Board;
import com.cms.query.BoardCondition;
import com.cms.service.BoardService;
import com.dalrezo.comm.BaseControl;
import com.dalrezo.comm.Constaints;
import com.dalrezo.comm.RespResult;
import com.dalrezo.plugin.PageView;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/board")
public class BoardControl extends BaseControl {

	@Autowired
	private BoardService boardService;

	@RequestMapping("/addUI")
	public String addUI(Model model) {
		return "system/cms/boardEdit";
	}

	@RequestMapping("/editUI")
	public String editUI(long id, Model model) {
		Board board = boardService.findOne(id);
		model.addAttribute("board", board);
		return "system/cms/boardEdit";
	}

	@RequestMapping("/list")
	public String list(Model model) {	
		return "system/cms/boardList";
	}

	@RequestMapping(value = "/create", method = RequestMethod.POST)
	@ResponseBody
	public RespResult create(@RequestBody Board board) {
		RespResult result = new RespResult();
		if (StringUtils.isEmpty(board.getName())) {
			result.setCode("00");
			result.setMsg("板块名称为空！");
			return result;
		}
		// Every board created here gets prop "2" whatever the client sent; the name is the only
		// field checked.
		board.setProp("2");
		boardService.insert(board);
		return result;
	}

	@RequestMapping(value = "/save", method = RequestMethod.POST)
	@ResponseBody
	public RespResult update(@RequestBody Board board) {
		RespResult result = new RespResult();
		// A boardId of 0 means no key, so the request is rejected with code "00".
		if(board.getBoardId()==0){
			result.setCode("00");
			result.setMsg("请求失败！！");
			return result;
		}
		// When prop is "1", status and path are set to empty strings before the update, so those
		// fields are always sent blank for that kind of board.
		if("1".equals(board.getProp())){
			board.setStatus("");
			board.setPath("");
		}
		boardService.update(board);
		return result;
	}

	@RequestMapping(value = "/delete", method = { RequestMethod.GET, RequestMethod.POST })
	@ResponseBody
	public RespResult delete(String ids, Model model) {
		RespResult result = new RespResult();
		String[] strs = ids.split(",");
		int n = 0;
		long boardId=0;
		long childCount=0;
		// Each id is checked for children first. Only boards with none are deleted, and n counts
		// only deletes that report rows. For "5,6", where board 5 has a child and deleting 6
		// removes one row, the message reports 1.
		for(String id : strs){
			boardId = Long.parseLong(id);
			childCount = boardService.countChild(boardId);
			// 只删除没有子板块的板块
			if(childCount==0){
				if(boardService.delete(boardId)>0){
					n++;
				}
			}
		}
		result.setMsg("共有【"+n+"】条记录被删除");
		return result;
	}
	
	@RequestMapping(value = "/find", method = { RequestMethod.POST})
	@ResponseBody
	public PageView find(BoardCondition cond) {
		PageView pageView = new PageView(cond.getPageNow());
		cond.init();
		long rowCount = boardService.count(cond);
		pageView.setRowCount(rowCount);  
		// The rows come from findCond while the total comes from count, both using the initialised
		// condition.
		List<Board> records = boardService.findCond(cond);
		pageView.setRecords(records);
		return pageView;
	}
	
	
	
	/**
	 * 根据板块类型查询板块信息
	 * @param  sign 板块类型
	 * @return RespResult
	 */
	@RequestMapping(value = "/fetch", method = RequestMethod.GET)
	@ResponseBody
	public RespResult fetch(String sign) {
		RespResult result = new RespResult();
		// Any sign not equal to one of the three CMS_BOARD constants gets code "00" and no query
		// runs; a null sign also fails here, since equals is called on the constants.
		if(!Constaints.CMS_BOARD_NOTICE.equals(sign)&&!Constaints.CMS_BOARD_PROTAL.equals(sign)&&!Constaints.CMS_BOARD_FORUM.equals(sign)){
			result.setCode("00");
			result.setMsg("请求类型sign不存在");
			return result;
		}
		List<Board> list= boardService.findBySign(sign);
		result.setContent(list);
		return result;
	}
	
	
	/**
	 * 根据父级ID查询子板块
	 * @param  boardId 父级板块ID
	 * @return List<Board>
	 */
	@RequestMapping(value = "/child/{boardId}", method = RequestMethod.GET, produces = "application/json")
	@ResponseBody
	public List<Board> child(@PathVariable long boardId) {
		// Returns the list itself rather than a RespResult, written as JSON.
		List<Board> list= boardService.findChild(boardId);
		return list;
	}

	
	
}
