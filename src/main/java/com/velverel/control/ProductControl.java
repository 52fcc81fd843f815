/*
 * Serves the admin product pages and the JSON endpoints that create, update, take down, look up
 * and search products. The UI handlers only put an id into the model and name a view under
 * system/ebus. The JSON handlers validate input, delegate to ProductService and the picture, style
 * and size services, and answer with a RespResult whose code "00" marks failure. Searches answer
 * with a PageView instead. Creating a product may also record its image as a picture row, and
 * taking products down clears each one's cache entry.
 */
package com.velverel.control;

import com.dalrezo.annotion.OpenServlet;
import com.dalrezo.comm.BaseControl;
import com.dalrezo.comm.Constaints;
import com.dalrezo.comm.RespResult;
import com.dalrezo.comm.UserClient;
import com.dalrezo.plugin.PageView;
import com.velverel.build.ProdPicture;
import com.velverel.build.ProdSize;
import com.velverel.build.ProdStyle;
import com.velverel.build.Product;
import com.velverel.cond.ProdCondition;
import com.velverel.service.ProdPictureService;
import com.velverel.service.ProdSizeService;
import com.velverel.service.ProdStyleService;
import com.velverel.service.ProductService;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

// 产品RestAPI
@Controller
@RequestMapping("/prod")
public class ProductControl extends BaseControl {

    @Autowired
    ProductService productService;

    @Autowired
    ProdPictureService pictureService;

    @Autowired
    ProdStyleService styleService;

    @Autowired
    ProdSizeService sizeService;

    // 添加产品UI
    @RequestMapping("/addUI")
    public String addUI(@RequestParam(value = "merchId", required = false, defaultValue = "0") long merchId, Model model) {
        // merchId is 0 when the parameter is absent.
        model.addAttribute("merchId", merchId);
        return "system/ebus/productEdit";
    }

    // 编辑产品UI
    @RequestMapping("/editUI")
    public String editUI(long id, Model model) {
        Product prod = productService.findOne(id);
        model.addAttribute("prod", prod);
        // The merchant id is put under the same merchId key that addUI uses, so the shared edit
        // view reads it the same way for adding and editing.
        model.addAttribute("merchId", prod.getMerchId());
        return "system/ebus/productEdit";
    }

    // 产品UI
    @RequestMapping("/list")
    public String list() {
        return "system/ebus/productList";
    }

    // 风格UI
    @RequestMapping("/style")
    public String style(long id, Model model) {
        model.addAttribute("prodId", id);
        return "system/ebus/productStyle";
    }

    // 尺码UI
    @RequestMapping("/sizeEdit")
    public String sizeEdit(long id, Model model) {
        model.addAttribute("prodId", id);
        return "system/ebus/productSize";
    }

    // 图片UI
    @RequestMapping("/pictureEdit")
    public String pictureEdit(long id, Model model) {
        model.addAttribute("prodId", id);
        return "system/ebus/productImages";
    }

    // 添加产品
    @RequestMapping(method = RequestMethod.PUT, produces = MediaType.APPLICATION_JSON_VALUE)
    @ResponseBody
    public RespResult add(@RequestBody Product product, HttpServletRequest request) {
        RespResult result = new RespResult();
        // Every field listed is required: a zero typeId or price, or an empty name, pic, sku,
        // state or status, rejects the request with "FAILED" before anything is stored.
        if (product.getTypeId() == 0 || product.getPrice() == 0 || StringUtils.isEmpty(product.getName())
                || StringUtils.isEmpty(product.getPic()) || StringUtils.isEmpty(product.getSku())
                || StringUtils.isEmpty(product.getState()) || StringUtils.isEmpty(product.getStatus())) {
            result.setCode("00");
            result.setMsg("FAILED");
            return result;
        }

        // 商户用户添加的产品归属于该商户
        UserClient client = (UserClient) request.getSession().getAttribute("USER");
        // A USER attribute must be present in the session. For merchant users the submitted
        // merchId is replaced by the session's host id, so the product is always owned by that
        // merchant.
        if (Constaints.USER_MERCHANT.equals(client.getUtype())) {
            product.setMerchId(client.getHostId());
        }

        // Exactly one inserted row counts as success. The picture row below reads
        // product.getProdId() after this insert.
        int n = productService.insert(product);
        if (n == 1) {
            // An optional img is stored as a picture row with level 1 and type "2"; the result of
            // that insert is not checked.
            if (StringUtils.isNotEmpty(product.getImg())) {
                ProdPicture pic = new ProdPicture();
                pic.setProdId(product.getProdId());
                pic.setFpath(product.getImg());
                pic.setLevel(1);
                pic.setType("2");
                pictureService.insert(pic);
            }
            result.setMsg("操作成功");
            return result;
        } else {
            // Failure carries code "00" with no message.
            result.setCode("00");
            return result;
        }
    }

    // 产品下架
    @RequestMapping(value = "/down", method = {RequestMethod.GET, RequestMethod.POST})
    @ResponseBody
    public RespResult down(String ids) {
        RespResult result = new RespResult();
        // ids is a comma-separated list such as "3,7,12". The service takes the whole string, and
        // then each id is parsed to clear its cache entry, so a non-numeric id throws after the
        // take-down has already run.
        int n = productService.downProduct(ids);
        for (String id : ids.split(",")) {
            productService.cleanCache(Long.parseLong(id));
        }
        result.setMsg("操作成功，共下架【" + n + "】个商品");
        return result;
    }

    // 修改产品
    @RequestMapping(method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
    @ResponseBody
    public RespResult update(@RequestBody Product product) {
        RespResult result = new RespResult();
        // 验证数据
        if (product.getProdId() == 0 && StringUtils.isEmpty(product.getSku())) {
            result.setCode("00");
            result.setMsg("FAILED");
            return result;
        }

        // Any count other than 1, including 0 when nothing matched, returns code "00".
        int n = productService.update(product);
        if (n == 1) {
            result.setMsg("操作成功");
            return result;
        } else {
            result.setCode("00");
            return result;
        }
    }

    // 商品详情
    @RequestMapping(value = "/detail", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
    @ResponseBody
    @OpenServlet
    public RespResult findOne(long prodId) {
        RespResult result = new RespResult();
        Product prod = productService.findOne(prodId);
        if (prod == null) {
            result.setCode("00");
            result.setMsg("商品不存在");
            return result;
        }
        // Status "-1" marks a product taken down, and this check hides it from the detail
        // endpoint.
        if ("-1".equals(prod.getStatus())) {
            result.setCode("00");
            result.setMsg("当前产品已下架");
            return result;
        }
        // Pictures, styles and sizes come from three separate services and are attached to the
        // product before it is returned.
        List<ProdPicture> pics = pictureService.fetchProd(prodId);
        prod.setPics(pics);
        List<ProdStyle> styles = styleService.fetch(prodId);
        prod.setStyles(styles);
        List<ProdSize> sizes = sizeService.fetch(prodId);
        prod.setSizes(sizes);
        result.setContent(prod);
        return result;
    }

    // 商品编码
    @RequestMapping(value = "/sku", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
    @ResponseBody
    public RespResult findBySKU(String sku) {
        RespResult result = new RespResult();
        // The lookup result is returned unchecked, so an unknown sku gives a success response with
        // null content.
        Product prod = productService.findSku(sku);
        result.setContent(prod);
        return result;
    }

    // 商品搜索（后台）
    @RequestMapping(value = "/search", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
    @ResponseBody
    public PageView search(ProdCondition cond) {
        // The page view takes pageNow before init() is called on the condition. Count and find
        // then share that condition, so the total matches the filtered records.
        PageView pageView = new PageView(cond.getPageNow());
        cond.init();
        // Admin search defaults to status "1" only when none is given, so a caller can still ask
        // for other statuses such as "-1".
        if (StringUtils.isEmpty(cond.getStatus())) {
            cond.setStatus("1");
        }
        long count = productService.count(cond);
        pageView.setRowCount(count);
        List<Product> records = productService.find(cond);
        pageView.setRecords(records);
        return pageView;
    }

    // 商品搜索（客户端）
    @RequestMapping(value = "/api/find", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
    @ResponseBody
    public PageView find(@RequestBody ProdCondition cond) {
        // Unlike the admin search, the condition here is read from a JSON body rather than from
        // request parameters.
        PageView pageView = new PageView(cond.getPageNow());
        cond.init();
        // Status is forced to "1" and overrides any value in the body, so clients only ever see
        // products with that status.
        cond.setStatus("1");
        long count = productService.count(cond);
        pageView.setRowCount(count);
        List<Product> records = productService.find(cond);
        pageView.setRecords(records);
        return pageView;
    }
}
