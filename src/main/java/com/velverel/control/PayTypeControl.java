/*
 * Admin pages and JSON endpoints for payment types. The UI methods return template names, with
 * editUI loading the record into the model. create and save check their required fields before
 * handing the object to PayTypeService, and find returns every payment type as a single page.
 */
package com.velverel.control;

import com.dalrezo.comm.BaseControl;
import com.dalrezo.comm.RespResult;
import com.dalrezo.comm.build.Condition;
import com.dalrezo.plugin.PageView;
import com.velverel.build.PayType;
import com.velverel.service.PayTypeService;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

// 系统后台管理接口
@Controller
@RequestMapping("/paytype")
public class PayTypeControl extends BaseControl {
    @Autowired
    PayTypeService payTypeService;

    // 添加支付方式UI
    @RequestMapping("/addUI")
    public String addUI() {
        return "system/ebus/paytypeEdit";
    }

    // 编辑支付方式UI
    @RequestMapping("/editUI")
    public String editUI(long id, Model model) {
        // addUI and editUI share one template, so only the presence of the "pay" attribute tells
        // edit mode apart from add.
        PayType pay = payTypeService.findOne(id);
        model.addAttribute("pay", pay);
        return "system/ebus/paytypeEdit";
    }

    @RequestMapping(value = "/list", method = RequestMethod.GET)
    public String list() {
        return "system/ebus/paytypeList";
    }

    // 添加支付方式
    @RequestMapping(value = "/create", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
    @ResponseBody
    public RespResult put(@RequestBody PayType pay) {
        RespResult result = new RespResult();
        // Name, icon and sign must all be non-empty. On success the freshly created RespResult is
        // returned without any change.
        if (StringUtils.isEmpty(pay.getName()) || StringUtils.isEmpty(pay.getIcon())
                || StringUtils.isEmpty(pay.getSign())) {
            result.setCode("00");
            result.setMsg("请求参数缺失");
            return result;
        }
        payTypeService.insert(pay);
        return result;
    }

    // 编辑保存更改信息
    @RequestMapping(value = "/save", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
    @ResponseBody
    public RespResult save(@RequestBody PayType pay) {
        RespResult result = new RespResult();
        // An update needs a non-zero payId and a sign; name and icon are not checked here.
        if (pay.getPayId() == 0 || StringUtils.isEmpty(pay.getSign())) {
            result.setCode("00");
            result.setMsg("请求参数缺失");
            return result;
        }
        payTypeService.update(pay);
        return result;
    }

    // 获取支付方式
    @RequestMapping(value = "/find", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
    @ResponseBody
    public PageView search(Condition cond) {
        // The condition is ignored: every payment type goes into page 1, and the row count is 0
        // for a null or empty list, otherwise the list size.
        PageView pageView = new PageView(1);
        List<PayType> records = payTypeService.findAll();
        pageView.setRecords(records);
        if (CollectionUtils.isEmpty(records)) {
            pageView.setRowCount(0L);
        } else {
            pageView.setRowCount(records.size());
        }
        return pageView;
    }
}
