/*
 * Implements CmsFileService as a Spring bean whose six methods each forward to the injected
 * CmsFileMapper and return its result as is. Unlike the article, event and review services, insert
 * sets nothing on the CmsFile before storing it.
 */
package com.cms.service.impl;

import com.cms.build.CmsFile;
import com.cms.map.CmsFileMapper;
import com.cms.query.FileCondition;
import com.cms.service.CmsFileService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CmsFileServiceImpl implements CmsFileService {

    /**
     * Injected by Spring; it is the only collaborator, and every method calls it once.
     */
    @Autowired
    CmsFileMapper       cmsFileMapper;

    @Override
    public int insert(CmsFile ufile) {
        int n = cmsFileMapper.insert(ufile);
        return n;
    }

    @Override
    public int update(CmsFile ufile) {
        int n = cmsFileMapper.update(ufile);
        return n;
    }

    @Override
    public int delete(long fileId) {
        int n = cmsFileMapper.delete(fileId);
        return n;
    }

    /**
     * Returns whatever the mapper gives for the id; no null check is made here.
     */
    @Override
    public CmsFile findOne(long fileId) {
        CmsFile ufile = cmsFileMapper.findOne(fileId);
        return ufile;
    }

    /**
     * count and find use the FileCondition type that FolderServiceImpl also takes, so one filter
     * class serves both files and folders.
     */
    @Override
    public long count(FileCondition cond) {
        long rowCount = cmsFileMapper.count(cond);
        return rowCount;
    }

    @Override
    public List<CmsFile> find(FileCondition cond) {
        List<CmsFile> list = cmsFileMapper.find(cond);
        return list;
    }

}
