/*
 * Backs the admin order pages and the JSON endpoints for member orders: creating, updating,
 * fetching one order with its items, paging through a filtered list, and listing a user's order
 * items. Handlers check required fields, call MemOrderService and report failure with code "00".
 * Orders are addressed by their order number, while a user's items are looked up by host id with
 * an optional status filter.
 */
package com.velverel.control;

import com.dalrezo.comm.BaseControl;
import com.dalrezo.comm.Constaints;
import com.dalrezo.comm.RespResult;
import com.dalrezo.plugin.PageView;
import com.velverel.build.FastOrder;
import com.velverel.build.MemOrder;
import com.velverel.build.OrdItem;
import com.velverel.cond.OrdCondition;
import com.velverel.service.FastOrderService;
import com.velverel.service.MemOrderService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

// 系统后台本地订单
@Controller
@RequestMapping("/order")
public class ProductOrderControl extends BaseControl {
    @Autowired
    MemOrderService orderService;

    @Autowired
    FastOrderService fastOrderService;

    // 编辑页面UI
    @RequestMapping("/editUI")
    public String editUI(String ordId, Model model) {
        // The edit view receives a FastOrder looked up by ordId, stored under the model key
        // memord, rather than a MemOrder.
        FastOrder fastord = fastOrderService.fetch(ordId);
        model.addAttribute("memord", fastord);
        return "system/ebus/orderEdit";
    }

    // 订单列表UI
    @RequestMapping("/list")
    public String list() {
        return "system/ebus/orderList";
    }


    // 生成订单
    @RequestMapping(method = RequestMethod.PUT, produces = MediaType.APPLICATION_JSON_VALUE)
    @ResponseBody
    public RespResult build(@RequestBody MemOrder ord) {
        RespResult result = new RespResult();
        // hostId, name, phone, addr and strict are all required; a missing one stops the order
        // before the items are checked.
        if (ord.getHostId() == 0 || StringUtils.isEmpty(ord.getName()) || StringUtils.isEmpty(ord.getPhone())
                || StringUtils.isEmpty(ord.getAddr()) || StringUtils.isEmpty(ord.getStrict())) {
            result.setCode("00");
            result.setMsg("订单信息项缺失");
            return result;
        }
        // CollectionUtils.isEmpty already covers both a null list and a zero-size list.
        if (CollectionUtils.isEmpty(ord.getItems()) || ord.getItems().size() == 0) {
            result.setCode("00");
            result.setMsg("没有购买任何商品");
            return result;
        }
        // Any positive count is success, and the returned content is the order number read from
        // ord after insertOrder.
        int n = orderService.insertOrder(ord);
        if (n >= 1) {
            result.setContent(ord.getOrdNum());
            result.setMsg("订单生成成功");
            return result;
        } else {
            result.setCode("00");
            result.setMsg("订生成失败");
            return result;
        }
    }

    // 更改订单信息
    @RequestMapping(method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
    @ResponseBody
    public RespResult update(@RequestBody MemOrder ord) {
        RespResult result = new RespResult();
        // Updates are keyed by order number, so an empty ordNum is rejected before the service is
        // called.
        if (StringUtils.isEmpty(ord.getOrdNum())) {
            result.setCode("00");
            result.setMsg("订单号为空");
            return result;
        }
        int n = orderService.updateOrder(ord);
        if (n >= 1) {
            result.setMsg("修改成功");
            return result;
        } else {
            result.setCode("00");
            result.setMsg("修改失败");
            return result;
        }
    }

    // 获取某个订单详情
    @RequestMapping(value = "/detail", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
    @ResponseBody
    public RespResult findOne(String ordNum) {
        RespResult result = new RespResult();
        MemOrder order = orderService.findOne(ordNum);
        if (order == null) {
            result.setCode("00");
            result.setMsg("订单不存在");
            return result;
        }
        // Items are fetched separately by the same order number and attached before the order is
        // returned.
        List<OrdItem> items = orderService.findItems(ordNum);
        order.setItems(items);
        result.setContent(order);
        return result;
    }

    // 搜索订单
    @RequestMapping(value = "/search", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
    @ResponseBody
    public PageView search(OrdCondition cond) {
        PageView pageView = new PageView(cond.getPageNow());
        cond.init();
        // With no status filter, the admin list defaults to orders in the MERCHANT_UNCONFIRM
        // state.
        if (StringUtils.isEmpty(cond.getOrdStatus())) {
            cond.setOrdStatus(Constaints.MERCHANT_UNCONFIRM);
        }
        long total = orderService.count(cond);
        pageView.setRowCount(total);
        List<MemOrder> list = orderService.findList(cond);
        // A null or empty result is replaced by a new empty list, so the records sent back are
        // never null.
        if (CollectionUtils.isEmpty(list)) {
            list = new ArrayList<MemOrder>();
        }
        pageView.setRecords(list);
        return pageView;
    }

    // 获取用户订单。
    @RequestMapping(value = "/user", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
    @ResponseBody
    public RespResult find(long hostId,
                           @RequestParam(value = "status", required = false) String status) {
        RespResult result = new RespResult();
        List<OrdItem> items = null;
        // With no status, all of the user's items come from findUserItems. Otherwise hostId and
        // status go into one map for fetchUserItems; for example, hostId 42 with status "2"
        // becomes {hostId=42, status=2}.
        if (StringUtils.isEmpty(status)) {
            items = orderService.findUserItems(hostId);
        } else {
            Map<String, Object> param = new HashMap<>();
            param.put("hostId", hostId);
            param.put("status", status);
            items = orderService.fetchUserItems(param);
        }
        result.setContent(items);
        return result;
    }
}
