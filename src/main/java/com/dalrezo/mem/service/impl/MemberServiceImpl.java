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

	/**
	 * Always stamps createTime here, replacing any value the caller set.
	 */
	public int insert(Member member) {
		member.setCreateTime(new Date());
		int n = memberMapper.insert(member);
		return n;
	}

	/**
	 * Callers pass a blank uname or only the hostId, so every cached findByUname entry is evicted.
	 */
	@CacheEvict(value = "user", allEntries = true)
	public int update(Member member) {
		int n = memberMapper.update(member);
		return n;
	}

	@CacheEvict(value = "user", allEntries = true)
	public int updateGrade(Member member) {
		int n = memberMapper.updateGrade(member);
		return n;
	}

	public int delete(long hostId) {
		int n = memberMapper.delete(hostId);
		return n;
	}

	public Member findOne(long hostId) {
		Member member = memberMapper.findOne(hostId);
		return member;
	}

	/**
	 * Results are cached per uname, so direct table changes stay invisible until an eviction.
	 */
	@Cacheable(value = "user", key = "'findUname'+#uname")
	public Member findByUname(String uname) {
		Member member = memberMapper.findByUname(uname);
		return member;
	}

	/**
	 * The empty body is intended; the annotation performs the eviction.
	 */
	@CacheEvict(value = "user", key = "'findUname'+#uname")
	public void cleanUnameCache(String uname) {

	}

	public long count(Condition cond) {
		long count = memberMapper.count(cond);
		return count;
	}

	public List<Member> find(Condition cond) {
		List<Member> list = memberMapper.find(cond);
		return list;
	}



}
