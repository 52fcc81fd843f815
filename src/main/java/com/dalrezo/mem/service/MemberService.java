/*
 * Service contract over member data that mirrors the mapper and adds cleanUnameCache to drop one
 * cached uname lookup.
 */
package com.dalrezo.mem.service;

import com.dalrezo.comm.build.Condition;
import com.dalrezo.mem.build.Member;

import java.util.List;

public interface MemberService {

	int insert(Member member);

	int update(Member member);

	int updateGrade(Member member);

	int delete(long hostId);

	Member findOne(long hostId);

	Member findByUname(String uname);

	void cleanUnameCache(String uname);
	
	long count(Condition cond);

	List<Member> find(Condition cond);
}
