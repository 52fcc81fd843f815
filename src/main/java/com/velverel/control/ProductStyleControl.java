/*
 * Saves, deletes and lists the styles of a product. A styleId of 0 means insert and any other
 * value means update, and fetch returns every style for a product id.
 */
package com.velverel.control;

import com.dalrezo.comm.BaseControl;
import com.dalrezo.comm.RespResult;
import com.velverel.build.ProdStyle;
import com.velverel.service.ProdStyleService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/prod/style")
public class ProductStyleControl extends BaseControl {

    @Autowired
    ProdStyleService styleService;

    @RequestMapping(value = "/save", method = RequestMethod.POST)
    public RespResult save(@RequestBody ProdStyle style){
        RespResult result = new RespResult();
        if(style.getStyleId()==0){
            this.styleService.insert(style);
            // recordId is read from style after insert, so it holds a new id only if insert sets
            // one on the object.
            result.setRecordId(style.getStyleId());
        } else {
            this.styleService.update(style);
        }
        return result;
    }

    @RequestMapping(value = "/delete", method = RequestMethod.GET)
    public RespResult delete(long styleId){
        RespResult result = new RespResult();
        // The service result is not checked, so the response looks the same whether or not a row
        // was removed.
        this.styleService.delete(styleId);
        return result;
    }

    @RequestMapping(value = "/fetch", method = RequestMethod.GET)
    public RespResult fetch(long prodId){
        RespResult result = new RespResult();
        List<ProdStyle> styles = this.styleService.fetch(prodId);
        result.setContent(styles);
        return result;
    }
}
