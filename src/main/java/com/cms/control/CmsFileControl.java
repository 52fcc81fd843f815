/*
 * Serves JSON endpoints under /cmsfile for file records: updating metadata, deleting by a
 * comma-separated id list, paged search, and multipart upload. An upload copies each file's bytes
 * into a yyyyMMdd subfolder of the store path under a UUID name, then inserts one CmsFile row per
 * non-empty file through CmsFileService. Each endpoint builds a fresh RespResult or PageView per
 * request, and the injected service is the only shared state.
 */
package com.cms.control;

import com.cms.build.CmsFile;
import com.cms.query.FileCondition;
import com.cms.service.CmsFileService;
import com.dalrezo.comm.BaseControl;
import com.dalrezo.comm.RespResult;
import com.dalrezo.plugin.PageView;
import com.dalrezo.rabbit.utils.DateUtils;
import com.dalrezo.rabbit.utils.SerialNumberUtil;
import com.dalrezo.rabbit.utils.StringUtil;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.io.FileUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@RestController
@RequestMapping("/cmsfile")
public class CmsFileControl extends BaseControl {

	@Autowired
	CmsFileService cmsFileService;
	
	@RequestMapping(value = "/save", method = RequestMethod.POST)
    @ResponseBody
    public RespResult  update(@RequestBody CmsFile ufile){
    	RespResult result = new RespResult();

    	// A fileId of 0 is rejected with code "00" before the service is called, so an update
    	// needs the id of an existing record.
    	if(ufile.getFileId()==0){
    		result.setCode("00");
			result.setMsg("请求失败！！");
			return result;
    	}
    	cmsFileService.update(ufile);

		return result;
    }
    

     
    @RequestMapping(value = "/delete", method = {RequestMethod.GET,RequestMethod.POST})
    @ResponseBody
    public RespResult  delete(String ids,HttpServletRequest request){
    	
		RespResult result = new RespResult();
		// An ids value such as "3,7" yields two parseLong calls. A null ids throws from split, and
		// a non-numeric entry throws NumberFormatException after the earlier ids have already been
		// deleted.
		String[] strs = ids.split(",");
		int n = 0;
		for (String id : strs) {
			// Only a service return of exactly 1 is counted, so the message reports rows removed
			// rather than ids sent.
			if(cmsFileService.delete(Long.parseLong(id))==1){
				n++;
			}
		}
		result.setMsg("共有【"+n+"】条记录被删除");
		return result;
    }
    
    
    @RequestMapping(value = "/find", method = RequestMethod.POST)
    @ResponseBody
    public PageView find(FileCondition cond) {

		// The page number is taken from cond before init() runs; count and find then both use the
		// initialised condition.
		PageView pageView = new PageView(cond.getPageNow());
		cond.init();
	 
		long rowCount = cmsFileService.count(cond);
		pageView.setRowCount(rowCount);
		
		List<CmsFile> records = cmsFileService.find(cond);
		pageView.setRecords(records);
		
		return pageView;
    }
    
    
    
    @RequestMapping(value = "/diyupload", method = RequestMethod.POST)
    public RespResult  diyUploadPicture(@RequestParam("file") MultipartFile[] files ,long foldId,long hostId,HttpServletRequest request){
    	
    	RespResult result = new RespResult();
    	Date createTime = new Date();
    	
    	// The day folder is formatted from the upload time, and fpath below stores the relative
    	// part datepath/uuid.ext, for example yyyyMMdd/<uuid>.png.
    	String datepath = DateUtils.dateToString("yyyyMMdd", createTime);
    	String storePath = StringUtil.fetchFileStorePath(request)+"/"+datepath;
        // One CmsFile is reused for every file: folder, host and upload time stay fixed, while
        // name, ext and fpath are overwritten for each file.
        CmsFile ufile = new CmsFile();
        ufile.setFoldId(foldId);
        ufile.setUploadTime(createTime);
        ufile.setHostId(hostId);
        
        for (MultipartFile file : files) {
        	
        	if (!file.isEmpty()) {
        		
        		String filename = file.getOriginalFilename();
        		ufile.setName(StringUtil.getFileNameNoExt(filename));
        		ufile.setExt(StringUtil.getExtensionName(filename));
        		// The disk name is a new UUID plus the original extension, so two uploads with the
        		// same original name land in different files.
        		String fpath = SerialNumberUtil.buildUUID()+"."+StringUtil.getExtensionName(filename);
            	ufile.setFpath(datepath+"/"+fpath);
                try {
                	

					FileUtils.copyInputStreamToFile(file.getInputStream(), new File(storePath,fpath));
					
					cmsFileService.insert(ufile);
					// Resetting the id to 0 lets the reused object go into the next insert without
					// the id it holds after this one.
					ufile.setFileId(0l);
					
				} catch (IOException e) {
					e.printStackTrace();
					// An IOException on any file stops the loop and returns code "00"; files
					// already copied and inserted stay in place.
					result.setCode("00");
					result.setMsg("文件上传失败");
					return result;
				}finally{
					
					// clean() runs after every attempted file, whether the copy succeeded or
					// failed.
					clean();
				}
            }
		}
        
        return result;
    }
    


}
