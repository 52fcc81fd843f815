/*
 * Serializable data holder for one comment, tied to its article through articleId; like Article it
 * has plain accessors and equals, hashCode and toString over all nine fields in declaration order.
 * Equality is by full value, so the viewer-specific fornow flag takes part in it, and equals and
 * hashCode go through the getters.
 */
package com.cms.build;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.io.Serializable;
import java.util.Date;

/**
 * 
 * <p>文章评论
 */

public class ArticleReview implements Serializable {
	/**
	 * Changing this stream version breaks deserialization of previously serialized reviews.
	 */
	private static final long serialVersionUID = 7237245167232909147L;
	
	private long reviewId;
	private long articleId;
	private String anon;
	/**
	 * Unlike Article's slash pattern, this Date is read and written with dashes, also in GMT+8, so
	 * clients handling both types must expect two formats.
	 */
	@JsonFormat(pattern="yyyy-MM-dd HH:mm:ss",timezone="GMT+8")
	private Date spendTime;
	private long spendId;
	private String spendName;
	private String head;
	private String content;
	/**
	 * Defaults to an empty string, not null; an empty and a null fornow are unequal in equals but
	 * both hash to 0.
	 */
	private String fornow="";
	
	public long getReviewId() {
		return reviewId;
	}
	public long getArticleId() {
		return articleId;
	}
	public String getAnon() {
		return anon;
	}
	/**
	 * Returns the stored Date reference, so mutating it alters this review's equality and hash.
	 */
	public Date getSpendTime() {
		return spendTime;
	}
	public long getSpendId() {
		return spendId;
	}
	public String getSpendName() {
		return spendName;
	}
	public String getHead() {
		return head;
	}
	public String getContent() {
		return content;
	}
	public String getFornow() {
		return fornow;
	}
	public void setReviewId(long reviewId) {
		this.reviewId = reviewId;
	}
	public void setArticleId(long articleId) {
		this.articleId = articleId;
	}
	public void setAnon(String anon) {
		this.anon = anon;
	}
	public void setSpendTime(Date spendTime) {
		this.spendTime = spendTime;
	}
	public void setSpendId(long spendId) {
		this.spendId = spendId;
	}
	public void setSpendName(String spendName) {
		this.spendName = spendName;
	}
	public void setHead(String head) {
		this.head = head;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setFornow(String fornow) {
		this.fornow = fornow;
	}
	/**
	 * Identity shortcut, type and canEqual checks, then the two ids, anon, the time, spendId and
	 * the remaining object fields, returning false at the first difference.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof ArticleReview))
			return false;
		ArticleReview other = (ArticleReview) o;
		// Checking canEqual on the other object keeps equals symmetric if a subclass narrows which
		// objects it accepts.
		if (!other.canEqual((Object) this))
			return false;
		if (this.getReviewId() != other.getReviewId())
			return false;
		if (this.getArticleId() != other.getArticleId())
			return false;
		Object this$anon = this.getAnon();
		Object other$anon = other.getAnon();
		// Null-safe: two nulls match, a null and a value do not.
		if (this$anon == null ? other$anon != null : !this$anon.equals(other$anon))
			return false;
		Object this$spendTime = this.getSpendTime();
		Object other$spendTime = other.getSpendTime();
		if (this$spendTime == null ? other$spendTime != null : !this$spendTime.equals(other$spendTime))
			return false;
		if (this.getSpendId() != other.getSpendId())
			return false;
		Object this$spendName = this.getSpendName();
		Object other$spendName = other.getSpendName();
		if (this$spendName == null ? other$spendName != null : !this$spendName.equals(other$spendName))
			return false;
		Object this$head = this.getHead();
		Object other$head = other.getHead();
		if (this$head == null ? other$head != null : !this$head.equals(other$head))
			return false;
		Object this$content = this.getContent();
		Object other$content = other.getContent();
		if (this$content == null ? other$content != null : !this$content.equals(other$content))
			return false;
		Object this$fornow = this.getFornow();
		Object other$fornow = other.getFornow();
		if (this$fornow == null ? other$fornow != null : !this$fornow.equals(other$fornow))
			return false;
		return true;
	}
	
	protected boolean canEqual(Object other) {
		return other instanceof ArticleReview;
	}
	/**
	 * Same 59-based fold as Article: reviewId 3 makes the first step 1 * 59 + 3 = 62, and each
	 * later field multiplies by 59 before adding its own hash, longs xor-folded and nulls adding
	 * 0.
	 */
	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		final long $reviewId = this.getReviewId();
		result = result * PRIME + (int) ($reviewId ^ ($reviewId >>> 32));
		final long $articleId = this.getArticleId();
		result = result * PRIME + (int) ($articleId ^ ($articleId >>> 32));
		Object $anon = this.getAnon();
		result = result * PRIME + ($anon == null ? 0 : $anon.hashCode());
		Object $spendTime = this.getSpendTime();
		result = result * PRIME + ($spendTime == null ? 0 : $spendTime.hashCode());
		final long $spendId = this.getSpendId();
		result = result * PRIME + (int) ($spendId ^ ($spendId >>> 32));
		Object $spendName = this.getSpendName();
		result = result * PRIME + ($spendName == null ? 0 : $spendName.hashCode());
		Object $head = this.getHead();
		result = result * PRIME + ($head == null ? 0 : $head.hashCode());
		Object $content = this.getContent();
		result = result * PRIME + ($content == null ? 0 : $content.hashCode());
		Object $fornow = this.getFornow();
		result = result * PRIME + ($fornow == null ? 0 : $fornow.hashCode());
		return result;
	}
	/**
	 * Prints every field, including full content and spendTime in Date's default form rather than
	 * the JSON pattern.
	 */
	@Override
	public String toString() {
		return new StringBuilder().append("ArticleReview(reviewId=").append(this.getReviewId()).append(", articleId=")
				.append(this.getArticleId()).append(", anon=").append(this.getAnon()).append(", spendTime=")
				.append(this.getSpendTime()).append(", spendId=").append(this.getSpendId()).append(", spendName=")
				.append(this.getSpendName()).append(", head=").append(this.getHead()).append(", content=")
				.append(this.getContent()).append(", fornow=").append(this.getFornow()).append(")").toString();
	}


	
	
}
