/*
 * Handles product picture records over HTTP: saving one picture's metadata, removing by id, paged
 * search, listing a product's pictures, and uploading image files into a dated folder before
 * recording them in one batch. Every endpoint hands persistence to ProdPictureService and wraps
 * the outcome in a RespResult, or a PageView for search. In save, a zero picId means insert and
 * any other picId means update. In the upload, each file is copied to disk first, and database
 * rows are written only for files whose copy succeeded.
 */
package com.velverel.control;

import com.dalrezo.comm.BaseControl;
import com.dalrezo.comm.RespResult;
import com.dalrezo.plugin.PageView;
import com.dalrezo.rabbit.utils.DateUtils;
import com.dalrezo.rabbit.utils.SerialNumberUtil;
import com.dalrezo.rabbit.utils.StringUtil;
import com.velverel.build.ProdPicture;
import com.velverel.cond.ProdCondition;
import com.velverel.service.ProdPictureService;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.io.FileUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@RestController
@RequestMapping("/product/picture")
public class ProductPictureControl extends BaseControl {

    @Autowired
    ProdPictureService pictureService;

    @RequestMapping(value = "/save", method = RequestMethod.POST)
    public RespResult save(@RequestBody ProdPicture pic){
        RespResult result = new RespResult();

        // An unset or zero prodId is rejected with code 00 and the unknown-product message before
        // any write happens.
        if(pic.getProdId() == 0){
            result.setCode("00");
            result.setMsg("未知商品");
            return result;
        }

        // Level 0 is treated as unset and defaulted to 1, so a saved picture never carries level
        // 0.
        if(pic.getLevel() == 0){
            pic.setLevel(1);
        }

        // For an insert, recordId is the picId read back from pic after the service call. An
        // update returns no recordId.
        if(pic.getPicId()==0){
            this.pictureService.insert(pic);
            result.setRecordId(pic.getPicId());
        } else {
            this.pictureService.update(pic);
        }
        return result;
    }

    @RequestMapping(value = "/remove", method = RequestMethod.GET)
    public RespResult remove(long picId){
        RespResult result = new RespResult();
        // The delete outcome is not checked, so the response is the unmodified RespResult whatever
        // the service did.
        this.pictureService.delete(picId);
        return result;
    }

    @RequestMapping(value = "/find", method = RequestMethod.POST)
    public PageView find(ProdCondition cond){
        // The PageView takes the raw requested page, and count and find both run on the same
        // initialised condition, so the total and the records describe one filter.
        PageView pageView = new PageView(cond.getPageNow());
        cond.init();

        long rowCount = this.pictureService.count(cond);
        pageView.setRowCount(rowCount);

        List<ProdPicture> records = this.pictureService.find(cond);
        pageView.setRecords(records);
        return pageView;
    }

    /**
     * 加载商品图片
     * @param prodId
     * @return
     */
    @RequestMapping(value = "/fetch", method = RequestMethod.GET)
    public RespResult fetch(long prodId){
        RespResult result = new RespResult();
        // The service's list is passed into content as is, whether empty or not.
        List<ProdPicture> pics = this.pictureService.fetchProd(prodId);
        result.setContent(pics);
        return result;
    }

    /**
     * 用户自由上传商品图片
     * @param files
     * @param hostId
     * @param type
     * @param request
     * @return
     */
    @RequestMapping(value = "/diyupload", method = RequestMethod.POST)
    public RespResult diyUploadPicture(@RequestParam("file") MultipartFile[] files, long hostId, String type, HttpServletRequest request) {
        RespResult result = new RespResult();
        String storePath = StringUtil.fetchFileStorePath(request);
        // Files land under storePath plus /product/<yyyyMMdd>/, so all uploads from one day share
        // a folder, and fpath stays relative to storePath.
        String datePath = "/product/" + DateUtils.dateToString("yyyyMMdd", new Date()) + "/";

        String filename,fpath,ext;
        // Holds only pictures whose file was written, so they can be inserted together after the
        // loop.
        List<ProdPicture> pics = new ArrayList<ProdPicture>(20);
        for(MultipartFile file : files){
            // Empty parts are skipped with no error.
            if(!file.isEmpty()){
                ProdPicture pic = new ProdPicture();
                pic.setHostId(hostId);
                pic.setType(type);
                filename = file.getOriginalFilename();
                ext = StringUtil.getExtensionName(filename);
                // 只接受图片扩展名，文件名只用生成的编号加扩展名
                if(ext == null || !ext.matches("(?i)jpg|jpeg|png|gif|bmp|webp")){
                    // The loop stops with break rather than return. Files copied in earlier
                    // iterations are still recorded by the batch insert below, while the response
                    // reports failure.
                    result.setCode("00");
                    result.setMsg("只能上传图片文件");
                    break;
                }
                // The original name without its extension is kept as the display name, but the
                // stored file gets a fresh UUID plus the original extension.
                pic.setName(StringUtil.getFileNameNoExt(filename));
                fpath = SerialNumberUtil.buildUUID() + "." + ext;
                pic.setFpath(datePath + fpath);

                try {
                    // copyInputStreamToFile creates missing parent directories, so the dated
                    // folder does not need to exist beforehand.
                    FileUtils.copyInputStreamToFile(file.getInputStream(), new File(storePath + datePath,fpath));
                    pics.add(pic);
                } catch (IOException e) {
                    e.printStackTrace();
                    // An IO failure ends the loop just like a bad extension: pictures saved before
                    // it are still inserted.
                    result.setCode("00");
                    result.setMsg("图片保存失败");
                    break;
                } finally {
                    // clean() runs after each copy attempt, whether it succeeded or threw. A file
                    // rejected for its extension never reaches this point.
                    clean();
                }
            }
        }
        // The batch insert is skipped when nothing was stored, so the service is never called with
        // an empty list.
        if(!pics.isEmpty()){
            this.pictureService.batchInsert(pics);
        }
        return result;
    }


}
