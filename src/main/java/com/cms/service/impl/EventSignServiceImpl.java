/*
 * Spring service for event sign-ups that delegates to the injected EventSignMapper. Insert stamps
 * signTime; the other methods forward their argument and return the mapper's result unchanged.
 * There are two deletes: one passes a whole EventSign to the mapper, the other only a sign id.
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
        // Sets signTime to the current time, overwriting whatever the caller put there.
        sign.setSignTime(new Date());
        eventSignMapper.insert(sign);
    }

    @Override
    public void update(EventSign sign) {
        eventSignMapper.update(sign);
    }

    @Override
    public int delete(EventSign sign) {
        return eventSignMapper.delete(sign);
    }

    @Override
    public int deleteById(long signId) {
        return eventSignMapper.deleteById(signId);
    }

    /**
     * authpass and authfailed pass only the sign id; no status value is chosen in this class.
     */
    @Override
    public int authpass(long signId) {
        return eventSignMapper.authpass(signId);
    }

    @Override
    public int authfailed(long signId) {
        return eventSignMapper.authfailed(signId);
    }

    /**
     * Keyed by a host id rather than a sign id, so it can return many sign-ups.
     */
    @Override
    public List<EventSign> fetchUSER(long hostId) {
        return eventSignMapper.fetchUSER(hostId);
    }

    @Override
    public long count(CmsCondition cond) {
        return eventSignMapper.count(cond);
    }

    @Override
    public List<EventSign> find(CmsCondition cond) {
        return eventSignMapper.find(cond);
    }

}
