/*
 * Saves, deletes and lists the sizes of a product. save inserts when sizeId is 0 and updates
 * otherwise, and fetch puts every size for one product id into the response content.
 */
package com.velverel.control;

import com.dalrezo.comm.BaseControl;
import com.dalrezo.comm.RespResult;
import com.velverel.build.ProdSize;
import com.velverel.service.ProdSizeService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/prod/size")
public class ProductSizeControl extends BaseControl {

    @Autowired
    ProdSizeService sizeService;


    @RequestMapping(value = "/save", method = RequestMethod.POST)
    public RespResult save(@RequestBody ProdSize size){
        RespResult result = new RespResult();
        if(size.getSizeId()==0){
            this.sizeService.insert(size);
            // The new id is read back from size after insert, so recordId holds whatever value
            // insert left on the object.
            result.setRecordId(size.getSizeId());
        } else {
            this.sizeService.update(size);
        }
        return result;
    }

    @RequestMapping(value = "/delete", method = RequestMethod.GET)
    public RespResult delete(long sizeId){
        RespResult result = new RespResult();
        // Deletion uses the id alone, taken from a GET parameter. The service result is not passed
        // into the response.
        this.sizeService.delete(sizeId);
        return result;
    }

    @RequestMapping(value = "/fetch", method = RequestMethod.GET)
    public RespResult fetch(long prodId){
        RespResult result = new RespResult();
        List<ProdSize> sizes = this.sizeService.fetch(prodId);
        result.setContent(sizes);
        return result;
    }
}
