/*
 * Handles rental order requests under /rent/ord. It serves an edit page that loads one order by
 * its order number, JSON create and update endpoints that check the posted order before handing it
 * to RentOrdService, and a paged search. When a check fails, the RespResult gets code "00" and
 * message "FAILED" instead of an exception being thrown.
 */
package com.elvotec.control;

import com.dalrezo.comm.BaseControl;
import com.dalrezo.comm.RespResult;
import com.dalrezo.plugin.PageView;
import com.elvotec.build.RentOrd;
import com.elvotec.cond.RentCondition;
import com.elvotec.service.RentOrdService;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/rent/ord")
public class RentOrdControl extends BaseControl{

    @Autowired
    RentOrdService rentOrdService;

    @RequestMapping(value = "/editUI")
    public String editUI(String ordNum, Model model){
        // The order fetched by number goes into the model as "ord" for the orderEdit view,
        // whatever findOne returns.
        RentOrd ord = rentOrdService.findOne(ordNum);
        model.addAttribute("ord", ord);
        return "system/rent/orderEdit";
    }

    @RequestMapping(value = "/create", method = RequestMethod.POST, produces = {"application/json"})
    @ResponseBody
    public RespResult put(@RequestBody RentOrd ord){

        RespResult result = new RespResult();
        // Three ids must be nonzero and five text fields non-empty. StringUtils.isEmpty treats
        // both null and "" as empty, so an order with no customer phone is rejected without insert
        // being called.
        if (ord.getProdId() != 0l && ord.getCustId() != 0l && ord.getMerchId() != 0l &&
        !StringUtils.isEmpty(ord.getCustname()) && !StringUtils.isEmpty(ord.getCustphone()) && !StringUtils.isEmpty(ord.getName()) &&
        !StringUtils.isEmpty(ord.getRtype()) && !StringUtils.isEmpty(ord.getPaytype())){
            rentOrdService.insert(ord);
            // The order number is read after insert, so the caller receives whatever value the
            // object holds once the service has run.
            result.setContent(ord.getOrdNum());
        }else {
            result.setCode("00");
            result.setMsg("FAILED");
        }
        return result;
    }

    @RequestMapping(value = "/update", method = RequestMethod.POST, produces = {"application/json"})
    @ResponseBody
    public RespResult update(@RequestBody RentOrd ord){

        RespResult result = new RespResult();
        // Only the order number is checked here; every other field reaches the service exactly as
        // posted.
        if (StringUtils.isEmpty(ord.getOrdNum())){
            result.setCode("00");
            result.setMsg("FAILED");
        }else {
            rentOrdService.update(ord);
        }
        return result;
    }

    @RequestMapping(value = "/find", method = RequestMethod.POST)
    @ResponseBody
    public PageView find(RentCondition cond){

        // The page view takes the requested page number before cond.init() runs. Count and find
        // then use the same initialized condition, so the row total and the records come from one
        // filter.
        PageView pageView = new PageView(cond.getPageNow());
        cond.init();
        long rowCount = rentOrdService.count(cond);
        pageView.setRowCount(rowCount);
        List<RentOrd> records = rentOrdService.find(cond);
        pageView.setRecords(records);
        return pageView;
    }
}
