/*
 * Base for the order tests. It inserts members, products with stock, and addresses straight
 * through the services, then lets tests call endpoints as a logged-in member. member() stores the
 * SHA1 of secret1 and as() signs in with the plain secret1 through mobile(), so the two must use
 * the same password.
 */
package com.velverel;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.request;


import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import com.dalrezo.WebTestBase;
import com.dalrezo.mem.build.Member;
import com.dalrezo.mem.service.MemberService;
import com.dalrezo.rabbit.utils.DecriptUtils;
import com.velverel.build.MemAddr;
import com.velverel.build.ProdStock;
import com.velverel.build.Product;
import com.velverel.map.ProductMapper;
import com.velverel.service.MemAddrService;
import com.velverel.service.ProdStockService;
import com.velverel.service.ProductService;

/** members, products and addresses for the order tests; members call as the app does */
public abstract class OrdTestBase extends WebTestBase {

	@Autowired
	protected MemberService memberService;
	@Autowired
	protected ProductService productService;
	@Autowired
	protected ProductMapper productMapper;
	@Autowired
	protected ProdStockService stockService;
	@Autowired
	protected MemAddrService addrService;


	/**
	 * The last 11 decimal digits of nanoTime, used to keep generated names and skus apart between
	 * calls.
	 */
	protected static String uniq() {
		return Long.toString(System.nanoTime() % 100000000000L);
	}

	protected Member member(String utype, String email) {
		Member m = new Member();
		m.setUname("ord" + uniq());
		m.setPwd(DecriptUtils.SHA1("secret1"));
		m.setStatus("1");
		m.setUtype(utype);
		m.setEmail(email);
		// Inserts an active member with a unique name; callers read getHostId from the returned
		// object.
		memberService.insert(m);
		return m;
	}

	/** a product on sale with 10 in stock under its sku */
	protected Product product(long merchId, int price, int freight) {
		// Inserts the product with list price price + 10 and with state and status 1, then a stock
		// row of 10 for its sku at the same price. Order tests count on that 10 when they check
		// stock after buying.
		Product p = new Product();
		p.setName("商品" + uniq());
		p.setSku("SKU" + uniq());
		p.setMerchId(merchId);
		p.setMerch("店铺");
		p.setTypeId(1);
		p.setPrice(price);
		p.setOrig(price + 10);
		p.setFreight(freight);
		p.setPic("/p.jpg");
		p.setState("1");
		p.setStatus("1");
		productService.insert(p);
		ProdStock s = new ProdStock();
		s.setSku(p.getSku());
		s.setMerchId(merchId);
		s.setName(p.getName());
		s.setStock(10);
		s.setPrice(price);
		stockService.insert(s);
		return p;
	}

	protected MemAddr addr(Member m) {
		// Saves one fixed address for the member; fast orders join its province, city, district
		// and street into the order address.
		MemAddr a = new MemAddr();
		a.setHostId(m.getHostId());
		a.setName("张三");
		a.setPhone("13900000000");
		a.setProvince("浙江");
		a.setCity("杭州");
		a.setStrict("西湖区");
		a.setAddr("文三路1号");
		addrService.insert(a);
		return a;
	}

	/** a JSON call of the member, as the app makes it */
	protected MockHttpServletRequestBuilder as(Member m, HttpMethod method, String url, Object body) throws Exception {
		MockHttpServletRequestBuilder req = request(method, url);
		// A null body sends no content type, which is how the GET calls are made.
		if (body != null) {
			req.contentType(MediaType.APPLICATION_JSON).content(JSON.writeValueAsString(body));
		}
		return mobile(req, m.getUname(), "secret1");
	}
}
