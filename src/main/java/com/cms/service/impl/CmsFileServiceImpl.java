/*
 * Spring service that hands file records to the injected CmsFileMapper and returns every mapper
 * result unchanged, with no defaults or checks added. Its count and find use FileCondition, the
 * same filter type FolderServiceImpl takes.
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

    @Autowired
    CmsFileMapper       cmsFileMapper;

    @Override
    public int insert(CmsFile ufile) {
        return cmsFileMapper.insert(ufile);
    }

    @Override
    public int update(CmsFile ufile) {
        return cmsFileMapper.update(ufile);
    }

    @Override
    public int delete(long fileId) {
        return cmsFileMapper.delete(fileId);
    }

    @Override
    public CmsFile findOne(long fileId) {
        return cmsFileMapper.findOne(fileId);
    }

    @Override
    public long count(FileCondition cond) {
        return cmsFileMapper.count(cond);
    }

    @Override
    public List<CmsFile> find(FileCondition cond) {
        return cmsFileMapper.find(cond);
    }

}
