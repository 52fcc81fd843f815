/*
 * Implements EventSignService as a Spring bean over the injected EventSignMapper. insert stamps
 * the current time as the sign time. Apart from insert and update, which return nothing, each
 * method returns the mapper's result. A sign can be removed by passing a whole EventSign, leaving
 * the matching rules to the mapper, or by id alone. authpass and authfailed likewise send only the
 * id, so no sign is loaded or modified here.
 */
package com.cms.service.impl;

import com.cms.build.EventSign;
import com.cms.map.EventSignMapper;
import com.cms.query.CmsCondition;
import com.cms.service.EventSignService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class EventSignServiceImpl implements EventSignService {

    @Autowired
    EventSignMapper     eventSignMapper;

    @Override
    public void insert(EventSign sign) {
        // Overwrites any signTime set by the caller.
        sign.setSignTime(new Date());
        eventSignMapper.insert(sign);
    }

    @Override
    public void update(EventSign sign) {
        eventSignMapper.update(sign);
    }

    /**
     * Passes the whole EventSign, so the mapper decides which fields select the rows, unlike
     * deleteById, which uses the id alone.
     */
    @Override
    public int delete(EventSign sign) {
        int n = eventSignMapper.delete(sign);
        return n;
    }

    @Override
    public int deleteById(long signId) {
        int n = eventSignMapper.deleteById(signId);
        return n;
    }

    /**
     * Only the id reaches the mapper; nothing here checks the sign's current state, so calling
     * authpass after authfailed, or twice, is passed on as is.
     */
    @Override
    public int authpass(long signId) {
        int n = eventSignMapper.authpass(signId);
        return n;
    }

    @Override
    public int authfailed(long signId) {
        int n = eventSignMapper.authfailed(signId);
        return n;
    }

    /**
     * Takes a host id, not a sign id; the list comes straight from the mapper.
     */
    @Override
    public List<EventSign> fetchUSER(long hostId) {
        List<EventSign> list = eventSignMapper.fetchUSER(hostId);
        return list;
    }

    @Override
    public long count(CmsCondition cond) {
        long rowCount = eventSignMapper.count(cond);
        return rowCount;
    }

    @Override
    public List<EventSign> find(CmsCondition cond) {
        List<EventSign> list = eventSignMapper.find(cond);
        return list;
    }

}
