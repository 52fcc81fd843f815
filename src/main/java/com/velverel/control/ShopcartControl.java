/*
 * Provides shopping cart endpoints and first-order creation. firstOrder turns a submitted Buycart
 * into a MemOrder with one OrdItem per cart line. The order and all its lines share one creation
 * time and the status constants from Constaints, and they go to MemOrderService in a single
 * insertOrder call. The cart endpoints add lines (merging into an existing line the service
 * finds), change a line's amount, remove lines and list a host's cart. The order totals are taken
 * from the submitted cart, not recomputed from its lines.
 */
package com.velverel.control;

import com.dalrezo.comm.BaseControl;
import com.dalrezo.comm.Constaints;
import com.dalrezo.comm.RespResult;
import com.velverel.build.MemOrder;
import com.velverel.build.OrdItem;
import com.velverel.build.Shopcart;
import com.velverel.service.MemOrderService;
import com.velverel.service.ShopcartService;
import com.velverel.vo.Buycart;
import com.velverel.vo.CartItem;

import java.util.ArrayList;
import java.util.Date;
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
@RequestMapping("/shopcart")
public class ShopcartControl extends BaseControl {

    @Autowired
    ShopcartService shopcartService;

    @Autowired
    MemOrderService orderService;

    @RequestMapping(value = "/firstOrd", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
    public RespResult firstOrder(@RequestBody Buycart cart){
        RespResult result = new RespResult();
        List<CartItem> items = cart.getContent();
        // A null or empty line list fails before anything is built.
        if(CollectionUtils.isEmpty(items)){
            result.setCode("00");
            result.setMsg("没有购买任何商品");
            return result;
        }
        // One Date instance is shared by the order and every item, so all their creation times are
        // identical.
        Date createTime = new Date();
        MemOrder order = new MemOrder();
        order.setCreateTime(createTime);
        order.setHostId(cart.getHostId());
        order.setName(cart.getName());
        order.setPhone(cart.getPhone());
        order.setProvince(cart.getProvince());
        order.setCity(cart.getCity());
        order.setStrict(cart.getStrict());
        order.setAddr(cart.getAddr());
        order.setOrdStatus(Constaints.MERCHANT_UNCONFIRM);
        order.setPayType(Constaints.PAY_UNLINE);
        order.setPayStatus(Constaints.ORDER_UNPAY);
        order.setVersion(1);

        List<OrdItem> _items = new ArrayList<>(items.size());
        for(CartItem cartItem : items){
            OrdItem item = new OrdItem();
            item.setHostId(cart.getHostId());
            // Cart fields map under different names: paramid becomes prodId, count becomes amount,
            // and type becomes color.
            item.setProdId(cartItem.getParamid());
            item.setName(cartItem.getName());
            item.setPrice(cartItem.getPrice());
            item.setAmount(cartItem.getCount());
            item.setPic(cartItem.getPic());
            item.setColor(cartItem.getType());
            item.setSize(cartItem.getSize());
            item.setSku(cartItem.getSku());
            // Each item copies the order's status, so at creation every line matches its order.
            item.setStatus(order.getOrdStatus());
            item.setCreateTime(createTime);
            _items.add(item);
        }
        // amount and amt come straight from the cart's num and sum. For example, lines with counts
        // 2 and 3 alongside num 4 are stored with amount 4.
        order.setAmount(cart.getNum());
        order.setAmt(cart.getSum());
        order.setItems(_items);
        // recordId is the ordNum read back from the order after the insert. Exactly one as the
        // result counts as success.
        int n = this.orderService.insertOrder(order);
        if(n == 1){
            result.setCode("01");
            result.setRecordId(order.getOrdNum());
        } else {
            result.setCode("00");
            result.setMsg("生成订单失败");
        }
        return result;
    }

    @RequestMapping(value = "/add2cart", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
    public RespResult put(@RequestBody Shopcart cart){
        RespResult result = new RespResult();
        // Host, product, price, sku, name and pic must all be present. Amount is not checked here
        // because 0 is defaulted to 1 below.
        if(cart.getHostId()==0||cart.getProdId()==0||cart.getPrice()==0||
                StringUtils.isEmpty(cart.getSku())||StringUtils.isEmpty(cart.getName())||StringUtils.isEmpty(cart.getPic())
                ){
            result.setCode("00");
            result.setMsg("购物信息不完善");
            return result;
        }
        if(cart.getAmount()==0){
            cart.setAmount(1);
        }

        // When fetch finds an existing line matching this request, its amount is increased instead
        // of adding a second line. For example, an existing 2 plus an added 3 stores 5.
        Shopcart _cart = this.shopcartService.fetch(cart);
        if(_cart == null){
            this.shopcartService.insert(cart);
        } else {
            _cart.setAmount(_cart.getAmount() + cart.getAmount());
            // The insert and update results are ignored, so once validation passes this endpoint
            // always answers with the default result.
            this.shopcartService.update(_cart);
        }

        return result;
    }

    @RequestMapping(value = "/update", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
    public RespResult update(@RequestBody Shopcart cart){
        RespResult result = new RespResult();
        // A zero amount is rejected, so this endpoint cannot set a line's amount to 0. Lines are
        // removed through /remove.
        if(cart.getCartId()==0||cart.getHostId()==0||cart.getAmount()==0){
            result.setCode("00");
            result.setMsg("请求失败");
            return result;
        }
        // Exactly one changed row counts as success. Any other count answers 00 with the no-change
        // message.
        int n = this.shopcartService.update(cart);
        if(n == 1){
            return result;
        } else {
            result.setCode("00");
            result.setMsg("修改失败 无有效变更");
            return result;
        }
    }

    @RequestMapping(value = "/remove", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
    public RespResult delete(@RequestBody Shopcart cart){
        RespResult result = new RespResult();
        // No fields are validated first. One or more deleted rows counts as success, so a single
        // request may remove several lines, depending on what the service matches.
        int n = this.shopcartService.delete(cart);
        if(n >= 1){
            return result;
        } else {
            result.setCode("00");
            result.setMsg("删除失败");
            return result;
        }
    }

    @RequestMapping(value = "/user/{hostId}", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
    public RespResult fetch(@PathVariable long hostId){
        RespResult result = new RespResult();
        // The host's cart lines are returned as the service gives them, with no null or empty
        // handling.
        List<Shopcart> cartlist = this.shopcartService.find(hostId);
        result.setContent(cartlist);
        return result;
    }


}
