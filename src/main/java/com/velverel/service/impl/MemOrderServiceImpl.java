/*
 * Spring service for member orders and their items, built on MemOrderMapper with ProductService
 * and ProdStockService. insertOrder prices each item from the stored product, writes the order,
 * then adjusts stock and sales count per item before writing all items in one batch. findOne by
 * order number joins the order row with its items, and the rest delegate to the mapper.
 */
package com.velverel.service.impl;

import com.alipay.util.UtilDate;
import com.velverel.build.MemOrder;
import com.velverel.build.OrdItem;
import com.velverel.build.ProdStock;
import com.velverel.build.Product;
import com.velverel.cond.OrdCondition;
import com.velverel.map.MemOrderMapper;
import com.velverel.service.MemOrderService;
import com.velverel.service.ProdStockService;
import com.velverel.service.ProductService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MemOrderServiceImpl implements MemOrderService {

	@Autowired
	ProdStockService prodStockService;
	
	@Autowired
	MemOrderMapper orderMapper;
	
	@Autowired
	ProductService productService;
	
	
	/*------------------MemOrder begin-------------------------*/
	
	@Override
	public int insertOrder(MemOrder order) {
		
		String ordNum = UtilDate.getOrderNum();
		order.setOrdNum(ordNum);
		order.setGroupId(ordNum);
		
		// Item prices and the order total come from the stored products, not from the client; an
		// unknown product writes nothing and returns 0.
		int amt = 0;
		for(OrdItem item : order.getItems()){
			Product prod = productService.findOne(item.getProdId());
			if(prod == null){
				return 0;
			}
			item.setPrice(prod.getPrice());
			// Example: items priced 30 with amount 2 and 15 with amount 1 give amt 60 + 15 = 75.
			// Items priced before an unknown product is hit keep their new price even though
			// nothing is stored.
			amt += prod.getPrice() * item.getAmount();
		}
		order.setAmt(amt);
		
		// The order row is written before any item, stock or sales update, and n counts only this
		// insert, not the item rows.
		int n = orderMapper.insertOrder(order);
		
		List<OrdItem> items = order.getItems();
		int size = items.size();
		
		// One ProdStock and one map are reused for every item; each pass overwrites every field
		// they carry before the service call.
		ProdStock stock = new ProdStock();
		Map<String,Object> amountMap = new HashMap<String,Object>();
		
		for(int i=0; i<size; i++){
			// Each item gets the new order number here, which must happen before insertBatch so
			// the stored items link to this order.
			items.get(i).setOrdNum(ordNum);
			
			//减少库存量
			stock.setSku(items.get(i).getSku());
			stock.setStock(items.get(i).getAmount());
			prodStockService.updateStock(stock);
			
			amountMap.put("prodId", items.get(i).getProdId());
			amountMap.put("amount", items.get(i).getAmount());
			
			productService.updateSellAmount(amountMap);
		
		}
		
		orderMapper.insertBatch(items);

		return n;
	}

	@Override
	public int updateOrder(MemOrder order) {
		
		return orderMapper.updateOrder(order);
	}

	@Override
	public int deleteOrder(MemOrder order) {
		
		return orderMapper.deleteOrder(order);
	}

	@Override
	public MemOrder findOne(String ordNum) {
		
		MemOrder order = orderMapper.findOne(ordNum);
		
		// When no order matches, null is returned and no item lookup is made.
		if(order != null){
			List<OrdItem> items = findItems(ordNum);
			order.setItems(items);
		}
		
		return order;
	}

		
	/*------------------MemOrder end-------------------------*/
	
	
	
	
	
	
	/*------------------OrdItem begin-------------------------*/



	@Override
	public int insertItem(OrdItem item) {
		
		return orderMapper.insertItem(item);
	}

	@Override
	public int updateItem(OrdItem item) {
		
		return orderMapper.updateItem(item);
	}

	@Override
	public OrdItem findOne(OrdItem item) {
		
		return orderMapper.findItem(item);
	}

	@Override
	public List<OrdItem> findItems(String ordNum) {
		
		return orderMapper.findItems(ordNum);
	}
	
	@Override
	public List<OrdItem> findUserItems(long hostId) {
		
		return orderMapper.findUserItems(hostId);
	}
	
	@Override
	public List<OrdItem> fetchUserItems(Map<String, Object> param) {
		
		return orderMapper.fetchUserItems(param);
	}
	
	/*------------------OrdItem end-------------------------*/


	@Override
	public long count(OrdCondition cond) {
		
		return orderMapper.count(cond);
	}

	@Override
	public List<MemOrder> findList(OrdCondition cond) {
		
		return orderMapper.findList(cond);
	}

	

}
