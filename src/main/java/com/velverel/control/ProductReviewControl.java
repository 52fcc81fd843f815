/*
 * Provides review endpoints for products: create, update, delete and a paged listing. The three
 * writes answer 01 or 00, and each counts as success only when the service reports exactly one
 * affected row. Creation requires a matching purchase: the review's hostId, prodId, sku and ordNum
 * are copied into an OrdItem used as a lookup condition in MemOrderService, and the review is
 * inserted only if a row is found. Update and delete need only reviewId and hostId.
 */
package com.velverel.control;

import com.dalrezo.comm.BaseControl;
import com.dalrezo.comm.RespResult;
import com.dalrezo.comm.build.Condition;
import com.dalrezo.plugin.PageView;
import com.velverel.build.OrdItem;
import com.velverel.build.ProdReview;
import com.velverel.service.MemOrderService;
import com.velverel.service.ProdReviewService;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/prod/review")
public class ProductReviewControl extends BaseControl {

    @Autowired ProdReviewService reviewService;

    @Autowired MemOrderService orderService;

    @RequestMapping(method = RequestMethod.PUT, produces = MediaType.APPLICATION_JSON_VALUE)
    public RespResult spend(@RequestBody ProdReview review){
        RespResult result = new RespResult();
        // Each of hostId, prodId, ordNum, sku and content must be present. A zero id, or a null or
        // empty string, fails with FAILED before the order lookup.
        if(review.getHostId()==0||review.getProdId()==0||StringUtils.isEmpty(review.getOrdNum())||StringUtils.isEmpty(review.getSku())||StringUtils.isEmpty(review.getContent())){
            result.setCode("00");
            result.setMsg("FAILED");
            return result;
        }

        // This OrdItem serves only as a query filter. The review is accepted only when this host
        // has an order line with this exact order number, product and sku.
        OrdItem cond = new OrdItem();
        cond.setHostId(review.getHostId());
        cond.setProdId(review.getProdId());
        cond.setSku(review.getSku());
        cond.setOrdNum(review.getOrdNum());
        OrdItem item = this.orderService.findOne(cond);
        if(item==null){
            result.setCode("00");
            result.setMsg("您还未购买过当前商品 不允许评论");
            return result;
        }

        int n = this.reviewService.insert(review);
        // Success means exactly one inserted row. Any other count, including 0, answers 00.
        if(n==1){
            result.setCode("01");
        } else {
            result.setCode("00");
            result.setMsg("FAILED");
        }

        return result;
    }

    @RequestMapping(method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
    public RespResult update(@RequestBody ProdReview review){
        RespResult result = new RespResult();
        // Both ids must be non-zero, otherwise the call fails before the service is reached.
        if(review.getReviewId()==0||review.getHostId()==0){
            result.setCode("00");
            result.setMsg("FAILED");
            return result;
        }

        int n = this.reviewService.update(review);
        if(n==1){
            result.setCode("01");
        } else {
            result.setCode("00");
            result.setMsg("FAILED");
        }

        return result;
    }

    @RequestMapping(method = RequestMethod.DELETE, produces = MediaType.APPLICATION_JSON_VALUE)
    public RespResult remove(@RequestBody ProdReview review){
        RespResult result = new RespResult();
        if(review.getReviewId()==0||review.getHostId()==0){
            result.setCode("00");
            result.setMsg("FAILED");
            return result;
        }

        // The whole review object goes to the service, so hostId travels with reviewId. Exactly
        // one deleted row counts as success.
        int n = this.reviewService.delete(review);
        if(n==1){
            result.setCode("01");
        } else {
            result.setCode("00");
            result.setMsg("FAILED");
        }

        return result;
    }

    @RequestMapping(value = "/{prodId}/{page}", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
    public PageView find(@PathVariable long prodId, @PathVariable int page){
        PageView view = new PageView(page);
        Condition cond = new Condition();
        // The product id is placed in the Condition's hostId field, and the count and list both
        // use that filter. For example, GET /prod/review/42/1 sets hostId 42 and pageNow 1.
        cond.setHostId(prodId);
        cond.setPageNow(page);
        cond.init();

        long total = this.reviewService.count(cond);
        view.setRowCount(total);

        List<ProdReview> list = this.reviewService.findList(cond);
        // A null or empty result is replaced by an empty list, so records is never null in the
        // response.
        if(CollectionUtils.isEmpty(list)){
            list = new ArrayList<>(0);
        }
        view.setRecords(list);
        return view;
    }

    
}
