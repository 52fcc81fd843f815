/*
 * Spring service for member records that hands persistence to MemberMapper and puts a "user" cache
 * in front of lookups by uname. Each cached findByUname result is stored under the key "findUname"
 * plus the name, so "alice" becomes "findUnamealice". Both update methods clear the whole cache,
 * and cleanUnameCache drops one name's entry. The cache annotations work only when these methods
 * are called through the Spring proxy, not from inside this class.
 */
package com.dalrezo.mem.service.impl;

import com.dalrezo.comm.build.Condition;
import com.dalrezo.mem.build.Member;
import com.dalrezo.mem.map.MemberMapper;
import com.dalrezo.mem.service.MemberService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cache.annotation.CacheEvict;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.stereotype.Service;

@Service
public class MemberServiceImpl implements MemberService {

	@Autowired
	MemberMapper memberMapper;

	public int insert(Member member) {
		// The creation time is stamped here before the mapper runs, overwriting any value the
		// caller set.
		member.setCreateTime(new Date());
		return memberMapper.insert(member);
	}

	/**
	 * Some callers pass a blank uname or only the hostId, so every cached findByUname entry is evicted.
	 */
	@CacheEvict(value = "user", allEntries = true)
	public int update(Member member) {
		return memberMapper.update(member);
	}

	@CacheEvict(value = "user", allEntries = true)
	public int updateGrade(Member member) {
		return memberMapper.updateGrade(member);
	}

	public int delete(long hostId) {
		return memberMapper.delete(hostId);
	}

	public Member findOne(long hostId) {
		return memberMapper.findOne(hostId);
	}

	@Cacheable(value = "user", key = "'findUname'+#uname")
	public Member findByUname(String uname) {
		return memberMapper.findByUname(uname);
	}

	@CacheEvict(value = "user", key = "'findUname'+#uname")
	public void cleanUnameCache(String uname) {

	}

	public long count(Condition cond) {
		return memberMapper.count(cond);
	}

	public List<Member> find(Condition cond) {
		return memberMapper.find(cond);
	}



}
