/*
 * Data-access contract for member rows, keyed by a long hostId or by uname, with
 * Condition-filtered count and list queries.
 */
package com.dalrezo.mem.map;

import com.dalrezo.comm.build.Condition;
import com.dalrezo.mem.build.Member;

import java.util.List;

public interface MemberMapper {

	int insert(Member member);

	int update(Member member);

	int updateGrade(Member member);

	int delete(long hostId);

	Member findOne(long hostId);
	
	Member findByUname(String uname);

	long count(Condition cond);

	List<Member> find(Condition cond);


}
