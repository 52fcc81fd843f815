/*
 * Manages rental products under /rent/prod. It has plain view routes for the add, edit and list
 * pages, and JSON endpoints to create and save a product. A GET returns one product and, on
 * request, its spec detail rows from RentProdInfoService, and a search returns a paged result.
 * Create and save check the posted body and mark rejects with code "00" and message "FAILED" on
 * the RespResult. Search fills a PageView from the total count and the matching page of products.
 */
package com.elvotec.control;

import com.dalrezo.comm.BaseControl;
import com.dalrezo.comm.RespResult;
import com.dalrezo.plugin.PageView;
import com.elvotec.build.RentProd;
import com.elvotec.build.RentProdInfo;
import com.elvotec.cond.RentCondition;
import com.elvotec.service.RentProdInfoService;
import com.elvotec.service.RentProdService;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/rent/prod")
public class RentProdControl extends BaseControl{

    @Autowired
    RentProdService rentProdService;

    @Autowired
    RentProdInfoService rentInfoService;

    /**
     * 添加商品
     */
    @RequestMapping(value = "/addUI")
    public String addUI(){
        return "system/rent/prodEdit";
    }

    /**
     * 编辑商品
     */
    @RequestMapping(value = "/editUI")
    public String editUI(long id, Model model){
        RentProd prod = rentProdService.findOne(id);
        model.addAttribute("prod", prod);
        return "system/rent/prodEdit";
    }

    @RequestMapping(value = "/list")
    public String list(){
        return "system/rent/prodList";
    }

    /**
     * 创建商品
     */
    @RequestMapping(value = "/create", method = RequestMethod.POST, produces = {"application/json"})
    public
    @ResponseBody
    RespResult put(@RequestBody RentProd prod){

        RespResult result = new RespResult();
        // A zero typeId or merchId, or an empty rtype, province or city (null or ""), rejects the
        // product before anything is written.
        if (prod.getTypeId() == 0 || prod.getMerchId() == 0 || StringUtils.isEmpty(prod.getRtype()) || StringUtils.isEmpty(prod.getProvince())
                || StringUtils.isEmpty(prod.getCity()) ){

            result.setCode("00");
            result.setMsg("FAILED");
        }else {
            // Defaults apply only when status is missing, and then both status and auth become
            // "0". A product posted with status "1" keeps that status, and its auth stays as sent,
            // possibly null.
            if (StringUtils.isEmpty(prod.getStatus())){
                prod.setStatus("0");
                prod.setAuth("0");
            }
            rentProdService.insert(prod);
            // The product id is read after insert, so the response carries whatever id the object
            // holds once the service returns.
            result.setContent(prod.getProdId());
        }

        return result;
    }

    /**
     * 商品修改保存
     */
    @RequestMapping(value = "/save", method = RequestMethod.POST, produces = {"application/json"})
    public
    @ResponseBody
    RespResult save(@RequestBody RentProd prod){

        RespResult result = new RespResult();
        // 0 is the unset value of the primitive id, so a body with no prodId is refused rather
        // than passed to update.
        if (prod.getProdId() == 0l){
            result.setCode("00");
            result.setMsg("FAILED");
        }else {
            rentProdService.update(prod);
        }

        return result;
    }

    /**
     * 获得商品详细信息
     * @param detail 是否获取商品规格明细
     */
    @RequestMapping(value = "/{prodId}", method = RequestMethod.GET, produces = {"application/json"})
    public
    @ResponseBody
    RespResult fetch(@PathVariable long prodId, @RequestParam(required = false, defaultValue = "0") String detail){

        RespResult result = new RespResult();
        RentProd prod = rentProdService.findOne(prodId);
        // Only the exact string "1" loads the details. The default "0", or any other value,
        // returns the product without them.
        if ("1".equals(detail)){
            List<RentProdInfo> details = rentInfoService.find(prodId);
            prod.setDetails(details);
        }
        result.setContent(prod);

        return result;
    }

    @RequestMapping(value = "/search", method = RequestMethod.POST, produces = {"application/json"})
    public
    @ResponseBody
    PageView search(RentCondition cond){

        PageView pageView = new PageView(cond.getPageNow());
        cond.init();
        long total = rentProdService.count(cond);
        pageView.setRowCount(total);
        List<RentProd> list = rentProdService.find(cond);
        // CollectionUtils.isEmpty is true for null as well as for an empty list, so the records in
        // the response are always a list, never null.
        if (CollectionUtils.isEmpty(list)){
            list = new ArrayList<>();
        }
        pageView.setRecords(list);

        return pageView;
    }
}
