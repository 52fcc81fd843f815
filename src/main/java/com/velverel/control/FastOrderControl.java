/*
 * Handles quick orders under /fastord. create prices the order from the stored product, takes the
 * recipient from the customer's default address when one exists, saves it, and emails the
 * product's merchant a FreeMarker-rendered notice. update applies changes under a version check,
 * and mobile clients may change only their own order. remove deletes only the customer's own
 * unpaid orders. search and find return paged lists, and remind emails the merchant. Both email
 * paths share the injected sender address and take the site name from portal config id 1.
 */
package com.velverel.control;

import com.cms.build.ProtalConfig;
import com.cms.service.ProtalConfigService;
import com.dalrezo.comm.BaseControl;
import com.dalrezo.comm.Constaints;
import com.dalrezo.comm.RespResult;
import com.dalrezo.mem.build.Member;
import com.dalrezo.mem.service.MemberService;
import com.dalrezo.plugin.PageView;
import com.dalrezo.rabbit.email.Email;
import com.dalrezo.rabbit.email.MailService;
import com.dalrezo.rabbit.utils.CheckMobile;
import com.velverel.build.FastOrder;
import com.velverel.build.MemAddr;
import com.velverel.build.Product;
import com.velverel.cond.OrdCondition;
import com.velverel.service.FastOrderService;
import com.velverel.service.MemAddrService;
import com.velverel.service.ProductService;

import freemarker.template.Template;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.MediaType;
import org.springframework.ui.freemarker.FreeMarkerTemplateUtils;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.view.freemarker.FreeMarkerConfigurer;

/**
 * 
 * 快营订单处理类
 * 
 * 
 *
 */
@RestController
@RequestMapping("/fastord")
public class FastOrderControl extends BaseControl {
	
	/**
	 * The sender address comes from the configProperties key fromEmail. The "" initializer is only
	 * the value before injection.
	 */
	@Value("#{configProperties['fromEmail']}")
	private String fromEmail = "";
	
	@Autowired
	MemberService memberService;
	
	@Autowired
	FastOrderService fastOrderService;
	
	@Autowired
	ProductService productService;
	
	@Autowired
	MemAddrService addreService;
	
	@Autowired
	FreeMarkerConfigurer freeMarkerConfigurer;
	
	@Autowired
	MailService mailService;
	
	@Autowired
	ProtalConfigService configService;
	
	
	/**
	 * 
	 * 快营首次客户订单创建
	 * 
	 * @param fastord <FastOrder>
	 * @return RespResult
	 */
	@RequestMapping(
			value = "/create", 
			method = RequestMethod.POST,
			produces = MediaType.APPLICATION_JSON_VALUE
	)
	public RespResult firstOrder(@RequestBody FastOrder fastord){
		RespResult result = new RespResult();
		
		// The client's price only has to be nonzero here; it is replaced by the product price
		// below.
		if(fastord.getHostId() == 0 || fastord.getProdId() == 0 || fastord.getPrice() == 0){
			
			result.setCode("00");
			result.setMsg("创建订单失败");
			return result;
		}
		
		Product product = productService.findOne(fastord.getProdId());
		if(product == null){
			
			result.setCode("00");
			result.setMsg("商品不存在");
			return result;
		}
		// The price, original price, freight and merchant are taken from the product and overwrite
		// anything the client sent.
		fastord.setPrice(product.getPrice());
		fastord.setOrig(product.getOrig());
		fastord.setFreight(product.getFreight());
		fastord.setMerchId(product.getMerchId());
		fastord.setMerch(product.getMerch());
		
		// Freight is added once per order, not per unit. For example, price 1500, amount 3 and
		// freight 800 give 1500*3+800 = 5300, computed in int.
		int sum = product.getPrice() * fastord.getAmount() + product.getFreight();
		fastord.setSum(sum);
		
		
		
		/* 没有默认地址时保留客户填写的收货信息 */
		MemAddr _addr = addreService.findDefault(fastord.getHostId());
		// A default address replaces the client-entered name, phone and address. The address joins
		// province, city, strict and addr with single spaces.
		if(_addr != null){
			fastord.setUname(_addr.getName());
			fastord.setPhone(_addr.getPhone());
			fastord.setAddr(_addr.getProvince() + " " + _addr.getCity() + " " + _addr.getStrict() + " " + _addr.getAddr());
		}
		
		
		// The insert is expected to assign ordId, which is returned as recordId.
		fastOrderService.insert(fastord);
		
		// Code "01" is set before the email step. buildOrderEmail catches its own exceptions, so a
		// mail failure never changes this response.
		result.setCode("01");
		result.setRecordId(fastord.getOrdId());
		
		/* send to merchant */
		if(product.getMerchId() > 0){
			
			Member member = memberService.findOne(product.getMerchId());
			if(member != null && Constaints.USER_MERCHANT.equals(member.getUtype()) && !StringUtils.isEmpty(member.getEmail())){
				
				buildOrderEmail(member.getEmail(), fastord);
			}
			
		}
		return result;
	}
	
	/**
	 * 
	 * 订单变更处理
	 * 
	 * @param fastord <FastOrder>
	 * 
	 * @return RespResult
	 * 
	 */
	@RequestMapping(
			value = "/update",
			method = RequestMethod.POST, 
			produces = MediaType.APPLICATION_JSON_VALUE
	)
	public RespResult udpate(@RequestBody FastOrder fastord){
		RespResult result = new RespResult();
		
		if(StringUtils.isEmpty(fastord.getOrdId())){
			
			result.setCode("00");
			result.setMsg("订单号不能为空");
			return result;
		}
		
		FastOrder _ord = fastOrderService.fetch(fastord.getOrdId());
		if(_ord == null){
			
			result.setCode("00");
			result.setMsg("订单不存在");
			return result;
		}
		
		/* 移动端只能修改本人的订单，金额和支付状态不由客户修改 */
		if(CheckMobile.check(getRequest())){
			
			Member _mem = memberService.findByUname(getPara("uname"));
			if(_mem == null || _mem.getHostId() != _ord.getHostId()){
				
				result.setCode("00");
				result.setMsg("无权修改当前订单");
				return result;
			}
			fastord.setSum(0);
			fastord.setPayStatus(null);
		}

		// A finished order rejects every change, including changes from the order's owner.
		if(Constaints.ORDER_FINISHED.equals(_ord.getOrdStatus())){
			
			result.setCode("00");
			result.setMsg("当前订单已经完成交易");
			return result;
		}
		
		// A cancel request is refused once the stored order is paid.
		if(Constaints.HAS_PAYED.equals(_ord.getPayStatus()) && Constaints.ORDER_CANCLE.equals(fastord.getOrdStatus())){
			result.setCode("00");
			result.setMsg("客户已经支付 禁止取消");
			return result;
		}
		
		// The request version must equal the stored one. If the stored version is 4, a request
		// with 4 is saved as 5 and 5 is returned as recordId. A request with 3 gets "00".
		if(fastord.getVersion() == _ord.getVersion()){
			
			int version = _ord.getVersion() + 1;
			fastord.setVersion(version);
			fastOrderService.update(fastord);
			
			result.setCode("01");
			result.setRecordId(version);
			return result;
		}
		
		result.setCode("00");
		result.setMsg("当前订单已经变更");
		return result;
	}
	
	
	/**
	 * 
	 * 删除当前订单
	 * 
	 * @param fastord
	 * @return
	 */
	@RequestMapping(
			value = "/remove",
			method = RequestMethod.POST, 
			produces = MediaType.APPLICATION_JSON_VALUE
	)
	public RespResult remove(@RequestBody FastOrder fastord){
		RespResult result = new RespResult();
		
		if(StringUtils.isEmpty(fastord.getOrdId()) || fastord.getHostId() == 0){
			
			result.setCode("00");
			result.setMsg("请求失败");
			return result;
		}
		
		FastOrder _ord = fastOrderService.fetch(fastord.getOrdId());
		
		/* 删除条件：订单属于当前客户且客户未付款 */
		
		if(_ord != null && _ord.getHostId() == fastord.getHostId() && Constaints.ORDER_UNPAY.equals(_ord.getOrdStatus())){
			
			fastOrderService.delete(fastord.getOrdId());
			result.setCode("01");
		}else{
			result.setCode("00");
			result.setMsg("交易未完成，不可删除");
			return result;
		}
		
		return result;
	}
	
	
	/**
	 * 
	 * 获取订单信息
	 * 
	 * @param ordId 订单号
	 * 
	 * @return
	 */
	@RequestMapping(
			value = "/fetch", 
			method = RequestMethod.GET,
			produces = MediaType.APPLICATION_JSON_VALUE
	)
	public RespResult fetch(String ordId){
		RespResult result = new RespResult();
		
		// An unknown ordId puts null content in the result, and no code is set.
		FastOrder _ord = fastOrderService.fetch(ordId);
		result.setContent(_ord);
		
		return result;
	}
	
	@RequestMapping(
            value = "/search",
            method = RequestMethod.POST,
            produces = MediaType.APPLICATION_JSON_VALUE
	)
	public PageView search(OrdCondition cond){
		PageView pageView = new PageView(cond.getPageNow());
    	
    	cond.init();
    	// An empty status filter defaults to MERCHANT_UNCONFIRM orders.
    	if(StringUtils.isEmpty(cond.getOrdStatus())){
    		
    		cond.setOrdStatus(Constaints.MERCHANT_UNCONFIRM);
    	}
    	long total = fastOrderService.count(cond);
    	pageView.setRowCount(total);
    	
    	List<FastOrder> list = fastOrderService.find(cond);
		if(CollectionUtils.isEmpty(list)){
			list = new ArrayList<FastOrder>();
		}
		
		pageView.setRecords(list);
    	
		return pageView;
	}
	
	/**
	 * 
	 * 获取指定用户订单信息
	 * 
	 * @param cond support hostId
	 * @return
	 */
	@RequestMapping(
            value = "/find",
            method = RequestMethod.POST,
            produces = MediaType.APPLICATION_JSON_VALUE
	)
	public PageView find(@RequestBody OrdCondition cond){
		
		PageView pageView = new PageView(cond.getPageNow());
    	
    	cond.init();
    	// With hostId 0, the page comes back without a count or records, and no query runs.
    	if(cond.getHostId() == 0){
    		
    		return pageView;
    	}
    	long total = fastOrderService.count(cond);
    	pageView.setRowCount(total);
    	
    	List<FastOrder> list = fastOrderService.find(cond);
		if(CollectionUtils.isEmpty(list)){
			list = new ArrayList<FastOrder>();
		}
		
		pageView.setRecords(list);
    	
		return pageView;
	}
	
	@RequestMapping(
            value = "/remind",
            method = RequestMethod.GET,
            produces = MediaType.APPLICATION_JSON_VALUE
	)
	public RespResult remind(String ordId){
		RespResult result = new RespResult();
		FastOrder ord = fastOrderService.fetch(ordId);
		if(ord == null){
			
			result.setCode("00");
			result.setMsg("订单不存在");
			return result;
		}
		
		/* send mail notify to merchant that the customer are urgent to order confirm */
		try{
			// An exception here, for example from a missing config, is caught below, so the result
			// goes back without a code.
			ProtalConfig config = configService.fetch(1L);
			Member member = memberService.findOne(ord.getMerchId());
			// Without a merchant-type member that has an email address, the result is returned
			// with no mail sent and no code set.
			if(member == null || !Constaints.USER_MERCHANT.equals(member.getUtype()) || StringUtils.isEmpty(member.getEmail())){
				
				return result;
			}
			
			Email email = new Email();
			email.setFromAddress(fromEmail);
			email.setToAddress(member.getEmail());
			email.setSubject(config.getSiteName() + " 买家催促");
			
			StringBuilder emailTmp = new StringBuilder();
			// The body is plain text. The order's createTime is appended through its default
			// string form.
			emailTmp.append("尊敬的商户，现有买家在提醒您哦！！").append(" 请注意订单的处理，订单号【").append(ord.getOrdId())
					.append("】 购买时间：").append(ord.getCreateTime());
			
			email.setContent(emailTmp.toString());
			
			mailService.sendMail(email);
			
			// "01" is set only after sendMail returns without throwing.
			result.setCode("01");
		}catch(Exception e){
			
			e.printStackTrace();
		}
		
		return result;
	}

	
	/**
	 * 
	 * 构建并发送商户订单通知邮件
	 * 
	 * 
	 * @param order
	 */
	void buildOrderEmail(String em, FastOrder order){
		
		// The order object itself is the FreeMarker data model for orderEmail.html. Any template,
		// config or mail exception is printed and swallowed, so create always keeps its result.
		try{
			
			Template t = freeMarkerConfigurer.getConfiguration().getTemplate("orderEmail.html");
			String vhtml = FreeMarkerTemplateUtils.processTemplateIntoString(t, order);
			
			ProtalConfig config = configService.fetch(1l);
			
			Email email = new Email();
			email.setFromAddress(fromEmail);
			email.setToAddress(em);
			email.setSubject(config.getSiteName() + " 商户订单通知");
			email.setContent(vhtml);
			
			mailService.sendMail(email);
		
		}catch(Exception e){
			
			e.printStackTrace();
		}
	}
}
