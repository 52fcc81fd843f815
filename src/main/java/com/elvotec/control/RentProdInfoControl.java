/*
 * Manages the info entries attached to a rent product under /rent/prod_info, all as JSON. It adds,
 * saves, deletes by info id and lists by product id. Each request goes to RentProdInfoService, and
 * the outcome is wrapped in a RespResult.
 */
package com.elvotec.control;

import com.dalrezo.comm.BaseControl;
import com.dalrezo.comm.RespResult;
import com.elvotec.build.RentProdInfo;
import com.elvotec.service.RentProdInfoService;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/rent/prod_info")
public class RentProdInfoControl extends BaseControl {

    @Autowired
    RentProdInfoService rentInfoService;

    @RequestMapping(value = "/add", method = RequestMethod.POST, produces = {"application/json"})
    public RespResult put(@RequestBody RentProdInfo info){

        RespResult result = new RespResult();
        // An entry needs a non-zero product id and a non-empty title and info text. Any failure
        // returns code "00" and "FAILED" without inserting.
        if (info.getProdId() == 0l || StringUtils.isEmpty(info.getTitle()) || StringUtils.isEmpty(info.getInfo())){
            result.setCode("00");
            result.setMsg("FAILED");
        }else {
            rentInfoService.insert(info);
            // The id is read from info after insert and returned as the content.
            result.setContent(info.getInfoId());
        }
        return result;
    }

    @RequestMapping(value = "/save", method = RequestMethod.POST, produces = {"application/json"})
    public RespResult update(@RequestBody RentProdInfo info){

        RespResult result = new RespResult();
        // An infoId of 0, including an omitted one, is rejected; otherwise the whole body goes to
        // update.
        if (info.getInfoId() == 0l){
            result.setCode("00");
            result.setMsg("FAILED");
        }else {
            rentInfoService.update(info);
        }
        return result;
    }

    @RequestMapping(value = "/{infoId}", method = RequestMethod.DELETE, produces = {"application/json"})
    public RespResult remove(@PathVariable long infoId){

        RespResult result = new RespResult();
        // The delete runs with no prior check. The result keeps its default code and message
        // whatever the service does, unless it throws.
        rentInfoService.delete(infoId);
        return result;
    }

    @RequestMapping(value = "/fetch/{prodId}", method = RequestMethod.GET, produces = {"application/json"})
    public RespResult fetch(@PathVariable long prodId){

        RespResult result = new RespResult();
        // This is the same lookup that RentProdControl.fetch uses when detail is "1"; here the
        // list itself becomes the content.
        List<RentProdInfo> list = rentInfoService.find(prodId);
        result.setContent(list);
        return result;
    }
}
