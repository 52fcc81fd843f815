/*
 * Manages the product category tree. Three endpoints return admin view names, and one returns the
 * whole tree, built by TreeUtils from a flat list starting at parent 0. The JSON endpoints create,
 * update, delete and list categories. Each successful write is followed by cleanCache(1L), and a
 * delete also clears the cache entry for the removed category's parent. A category with children
 * cannot be deleted, so deletion only ever removes leaves.
 */
package com.velverel.control;

import com.dalrezo.comm.BaseControl;
import com.dalrezo.comm.RespResult;
import com.dalrezo.rabbit.utils.TreeUtils;
import com.velverel.build.ProdType;
import com.velverel.service.ProdTypeService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 *  商品分类控制类
 */
@Controller
@RequestMapping("/prod/type")
public class ProductTypeControl extends BaseControl {

    @Autowired ProdTypeService prodTypeService;

    // 添加分类页面
    @RequestMapping("/addUI")
    public String addUI(long supId, Model model){
        // addUI and editUI render the same template. Here only supId is set, so the form creates a
        // category under that parent.
        model.addAttribute("supId", supId);
        return "system/ebus/prodTypeEdit";
    }

    // 编辑分类页面
    @RequestMapping("/editUI")
    public String editUI(long id, Model model){
        // type is put into the model as returned, which may be null when the id matches nothing.
        ProdType type = this.prodTypeService.findOne(id);
        model.addAttribute("type", type);
        return "system/ebus/prodTypeEdit";
    }

    // 获取分类树页面
    @RequestMapping("/list")
    public String list(){
        return "system/ebus/prodTypeList";
    }

    @RequestMapping(value = "/treelists", method = RequestMethod.POST)
    public @ResponseBody Map<String, Object> tree(){
        Map<String, Object> resFormMap = new HashMap<>();
        List<ProdType> list = this.prodTypeService.findList();
        TreeUtils treeUtil = new TreeUtils();
        // buildTypeTree nests the flat list starting from parent id 0L. The tree page reads the
        // result under the key treelists.
        List<ProdType> tree = treeUtil.buildTypeTree(list,0L);
        resFormMap.put("treelists",tree);
        return resFormMap;
    }

    // ================== json restful api ================================
    @RequestMapping(value = "/create", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
    public @ResponseBody RespResult insert(@RequestBody ProdType type){
        RespResult result = new RespResult();
        // Only the name is required. supId and the other fields go to the service as sent.
        if(StringUtils.isEmpty(type.getName())){
            result.setCode("00");
            result.setMsg("FAILED");
            return result;
        }
        int n = this.prodTypeService.insert(type);
        // Cache 1L is cleared only after exactly one row was inserted. On any other count, the
        // cache is left alone and 00 is returned.
        if(n == 1){
            this.prodTypeService.cleanCache(1L);
        }else {
            result.setCode("00");
            result.setMsg("FAILED");
            return result;
        }
        return result;
    }

    @RequestMapping(value = "/save", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
    public @ResponseBody RespResult update(@RequestBody ProdType type){
        RespResult result = new RespResult();
        // The update's row count is not checked. Whenever typeId is non-zero, cache 1L is cleared
        // and the default result is returned.
        if(type.getTypeId()==0){
            result.setCode("00");
            result.setMsg("FAILED");
            return result;
        }
        this.prodTypeService.update(type);
        this.prodTypeService.cleanCache(1L);
        return result;
    }

    @RequestMapping(value = "/remove/{typeId}", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
    public @ResponseBody RespResult delete(@PathVariable long typeId){
        RespResult result = new RespResult();
        // Deletion is refused while direct children exist. For example, removing a parent requires
        // deleting each of its children first.
        List<ProdType> childs = this.prodTypeService.findChild(typeId);
        if(CollectionUtils.isNotEmpty(childs)){
            result.setCode("00");
            result.setMsg("存在下级分类");
            return result;
        }
        // 删除前先取出分类，以便清理其上级分类的缓存
        ProdType type = this.prodTypeService.findOne(typeId);
        int n = this.prodTypeService.delete(typeId);
        if(n == 1){
            // The parent's cache is cleared only when the category was found before deletion.
            // Cache 1L is cleared after every one-row delete.
            if(type != null){
                this.prodTypeService.cleanCache(type.getSupId());
            }
            this.prodTypeService.cleanCache(1L);
        }else {
            result.setCode("00");
            result.setMsg("删除失败");
            return result;
        }
        return result;
    }

    /**
     * list all types
     * @return
     */
    @RequestMapping(value = "/list", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
    public @ResponseBody RespResult find(){
        RespResult result = new RespResult();
        // This is the same flat list the tree endpoint nests, returned without nesting. A null or
        // empty result becomes an empty list.
        List<ProdType> list = this.prodTypeService.findList();
        if(CollectionUtils.isEmpty(list)){
            list = new ArrayList<>();
        }
        result.setContent(list);
        return result;
    }

    /**
     * direct sub list
     * @param typeId
     * @return
     */
    @RequestMapping(value = "/child/{typeId}", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
    public @ResponseBody RespResult child(@PathVariable long typeId){
        RespResult result = new RespResult();
        List<ProdType> list = this.prodTypeService.findChild(typeId);
        // A null or empty result is replaced by an empty list, so content is always a list.
        if(CollectionUtils.isEmpty(list)){
            list = new ArrayList<>();
        }
        result.setContent(list);
        return result;
    }

    /**
     * api sub tree
     * @param typeId
     * @return
     */
    @RequestMapping(value = "/api/child/{typeId}", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
    public @ResponseBody RespResult childTree(@PathVariable long typeId){
        RespResult result = new RespResult();
        // The service's subtree is returned as given, and a null or empty result becomes an empty
        // list.
        List<ProdType> list = this.prodTypeService.findChildTree(typeId);
        if(CollectionUtils.isEmpty(list)){
            list = new ArrayList<>();
        }
        result.setContent(list);
        return result;
    }

}
