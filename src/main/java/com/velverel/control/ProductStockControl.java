/*
 * Provides stock endpoints: add a stock record, update one, and look one up by sku. Add and update
 * check the same fields, except that add also requires a non-zero stock quantity. Both answer 01
 * only when the service affects exactly one row, and 00 with FAILED otherwise.
 */
package com.velverel.control;

import com.dalrezo.comm.BaseControl;
import com.dalrezo.comm.RespResult;
import com.velverel.build.ProdStock;
import com.velverel.service.ProdStockService;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/prod/stock")
public class ProductStockControl extends BaseControl {

    @Autowired ProdStockService stockService;

    @RequestMapping(method = RequestMethod.PUT, produces = MediaType.APPLICATION_JSON_VALUE)
    public RespResult add(@RequestBody ProdStock stock){
        RespResult result = new RespResult();
        // Any zero merchId, cost, price or stock fails, as does any null or empty merch, name or
        // sku. For example, a record with stock 0 cannot be added.
        if(stock.getMerchId()==0||stock.getCost()==0||stock.getPrice()==0||stock.getStock()==0
                ||StringUtils.isEmpty(stock.getMerch())||StringUtils.isEmpty(stock.getName())||StringUtils.isEmpty(stock.getSku())){
            result.setCode("00");
            result.setMsg("FAILED");
            return result;
        }
        int n = this.stockService.insert(stock);
        if(n==1){
            result.setCode("01");
        } else {
            result.setCode("00");
            result.setMsg("FAILED");
        }
        return result;
    }

    @RequestMapping(method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
    public RespResult update(@RequestBody ProdStock stock){
        RespResult result = new RespResult();
        // These are the same checks as add but without stock, so a record carrying stock 0 passes
        // validation here.
        if(stock.getMerchId()==0||stock.getCost()==0||stock.getPrice()==0
                ||StringUtils.isEmpty(stock.getMerch())||StringUtils.isEmpty(stock.getName())||StringUtils.isEmpty(stock.getSku())){
            result.setCode("00");
            result.setMsg("FAILED");
            return result;
        }
        int n = this.stockService.update(stock);
        if(n==1){
            result.setCode("01");
        } else {
            result.setCode("00");
            result.setMsg("FAILED");
        }
        return result;
    }

    @RequestMapping(value = "/sku/{sku}", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
    public RespResult find(@PathVariable String sku){
        RespResult result = new RespResult();
        // Content is whatever findSKU returns, including null when nothing matches. The code is
        // not set to 00 in that case.
        ProdStock stock = this.stockService.findSKU(sku);
        result.setContent(stock);
        return result;
    }

    
}
