/*
 * Serializable data holder for one article: each field has a plain getter and setter, and equals,
 * hashCode and toString all walk every field in declaration order. Equality is by full value, not
 * by articleId alone, so two copies of one stored article are unequal once any field differs,
 * including the per-user fornow flag. equals and hashCode read through the getters, so a subclass
 * overriding a getter changes both. Jackson renders spendTime with a fixed pattern and zone, and
 * articleId carries the persistence @Id marker.
 */
package com.cms.build;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Id;

 /**文章
 */
public class Article implements Serializable{
	/**
	 * Fixed stream version for Java serialization; changing it makes previously serialized
	 * Articles fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1339599256284676780L;
	/**
	 * Marks articleId as the persistence identifier, but equals and hashCode below still compare
	 * every field, not just this one.
	 */
	@Id
	private long articleId;
	/**
	 * Flags such as origin, open, recmm and pay are Strings, so the codes in their comments are
	 * compared as text; the setters accept any value, including null.
	 */
	private String origin;//定义文章来源0--原创；1：转载
	private long boardId;
	private String open;//是否公开发表：1公开；0不公开；
	private String city;//定位城市
	private String today;
	/**
	 * top and review are ints and default to 0 on a new instance, which matches their documented
	 * non-pinned and default states.
	 */
	private int top;//是否置顶：0非置顶
	private String recmm;//是否推荐：0非推荐
	private String pay;//0--不可赞赏，1--可赞赏
	private String prop;//Y--允许转发 N--不允许转发
	private long eventId;
	private String spend;//话题标签
	private String author;
	private String fauth;//信息发表来源、作者
	private String title;
	/**
	 * Jackson writes this Date with slashes and 24-hour time in GMT+8 whatever the server zone,
	 * and parses incoming JSON with the same pattern, so a client must send exactly that shape.
	 */
	@JsonFormat(pattern="yyyy/MM/dd HH:mm:ss",timezone="GMT+8")
	private Date spendTime;
	private String status;
	private int agree;
	private int readnum;
	private int review;//是否评论：默认为0
	private String reprint;
	private String pic;
	private String digest;
	private String fpath;
	private String content;
	/**
	 * Starts as an empty string rather than null; since equals and hashCode include it, setting it
	 * per viewer makes otherwise identical articles unequal.
	 */
	private String fornow="";//当前用户是否赞过文章
	public long getArticleId() {
		return articleId;
	}
	public String getOrigin() {
		return origin;
	}
	public long getBoardId() {
		return boardId;
	}
	public String getOpen() {
		return open;
	}
	public String getCity() {
		return city;
	}
	public String getToday() {
		return today;
	}
	public int getTop() {
		return top;
	}
	public String getRecmm() {
		return recmm;
	}
	public String getPay() {
		return pay;
	}
	public String getProp() {
		return prop;
	}
	public long getEventId() {
		return eventId;
	}
	public String getSpend() {
		return spend;
	}
	public String getAuthor() {
		return author;
	}
	public String getFauth() {
		return fauth;
	}
	public String getTitle() {
		return title;
	}
	/**
	 * Returns the stored Date itself; a caller mutating it changes this article's equality and
	 * hash, which matters if the article sits in a HashSet or is a HashMap key.
	 */
	public Date getSpendTime() {
		return spendTime;
	}
	public String getStatus() {
		return status;
	}
	public int getAgree() {
		return agree;
	}
	public int getReadnum() {
		return readnum;
	}
	public int getReview() {
		return review;
	}
	public String getReprint() {
		return reprint;
	}
	public String getPic() {
		return pic;
	}
	public String getDigest() {
		return digest;
	}
	public String getFpath() {
		return fpath;
	}
	public String getContent() {
		return content;
	}
	public String getFornow() {
		return fornow;
	}
	/**
	 * Setters store arguments as given, with no range, code or null checks.
	 */
	public void setArticleId(long articleId) {
		this.articleId = articleId;
	}
	public void setOrigin(String origin) {
		this.origin = origin;
	}
	public void setBoardId(long boardId) {
		this.boardId = boardId;
	}
	public void setOpen(String open) {
		this.open = open;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public void setToday(String today) {
		this.today = today;
	}
	public void setTop(int top) {
		this.top = top;
	}
	public void setRecmm(String recmm) {
		this.recmm = recmm;
	}
	public void setPay(String pay) {
		this.pay = pay;
	}
	public void setProp(String prop) {
		this.prop = prop;
	}
	public void setEventId(long eventId) {
		this.eventId = eventId;
	}
	public void setSpend(String spend) {
		this.spend = spend;
	}
	public void setAuthor(String author) {
		this.author = author;
	}
	public void setFauth(String fauth) {
		this.fauth = fauth;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setSpendTime(Date spendTime) {
		this.spendTime = spendTime;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public void setAgree(int agree) {
		this.agree = agree;
	}
	public void setReadnum(int readnum) {
		this.readnum = readnum;
	}
	public void setReview(int review) {
		this.review = review;
	}
	public void setReprint(String reprint) {
		this.reprint = reprint;
	}
	public void setPic(String pic) {
		this.pic = pic;
	}
	public void setDigest(String digest) {
		this.digest = digest;
	}
	public void setFpath(String fpath) {
		this.fpath = fpath;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setFornow(String fornow) {
		this.fornow = fornow;
	}
	/**
	 * Returns true at once for the same reference and false for non-Articles, then compares fields
	 * in declaration order and stops at the first mismatch; primitives use !=, objects a null-safe
	 * equals.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof Article))
			return false;
		Article other = (Article) o;
		// Asks the other object whether it accepts this one, so a subclass overriding canEqual can
		// refuse equality in both directions and keep equals symmetric.
		if (!other.canEqual((Object) this))
			return false;
		if (this.getArticleId() != other.getArticleId())
			return false;
		Object this$origin = this.getOrigin();
		Object other$origin = other.getOrigin();
		// Null-safe comparison used for each object field: null and null match, null and "0" do
		// not, "0" and "0" do.
		if (this$origin == null ? other$origin != null : !this$origin.equals(other$origin))
			return false;
		if (this.getBoardId() != other.getBoardId())
			return false;
		Object this$open = this.getOpen();
		Object other$open = other.getOpen();
		if (this$open == null ? other$open != null : !this$open.equals(other$open))
			return false;
		Object this$city = this.getCity();
		Object other$city = other.getCity();
		if (this$city == null ? other$city != null : !this$city.equals(other$city))
			return false;
		Object this$today = this.getToday();
		Object other$today = other.getToday();
		if (this$today == null ? other$today != null : !this$today.equals(other$today))
			return false;
		if (this.getTop() != other.getTop())
			return false;
		Object this$recmm = this.getRecmm();
		Object other$recmm = other.getRecmm();
		if (this$recmm == null ? other$recmm != null : !this$recmm.equals(other$recmm))
			return false;
		Object this$pay = this.getPay();
		Object other$pay = other.getPay();
		if (this$pay == null ? other$pay != null : !this$pay.equals(other$pay))
			return false;
		Object this$prop = this.getProp();
		Object other$prop = other.getProp();
		if (this$prop == null ? other$prop != null : !this$prop.equals(other$prop))
			return false;
		if (this.getEventId() != other.getEventId())
			return false;
		Object this$spend = this.getSpend();
		Object other$spend = other.getSpend();
		if (this$spend == null ? other$spend != null : !this$spend.equals(other$spend))
			return false;
		Object this$author = this.getAuthor();
		Object other$author = other.getAuthor();
		if (this$author == null ? other$author != null : !this$author.equals(other$author))
			return false;
		Object this$fauth = this.getFauth();
		Object other$fauth = other.getFauth();
		if (this$fauth == null ? other$fauth != null : !this$fauth.equals(other$fauth))
			return false;
		Object this$title = this.getTitle();
		Object other$title = other.getTitle();
		if (this$title == null ? other$title != null : !this$title.equals(other$title))
			return false;
		Object this$spendTime = this.getSpendTime();
		Object other$spendTime = other.getSpendTime();
		// Date.equals compares the millisecond instant, so two different Date objects for the same
		// moment count as equal.
		if (this$spendTime == null ? other$spendTime != null : !this$spendTime.equals(other$spendTime))
			return false;
		Object this$status = this.getStatus();
		Object other$status = other.getStatus();
		if (this$status == null ? other$status != null : !this$status.equals(other$status))
			return false;
		if (this.getAgree() != other.getAgree())
			return false;
		if (this.getReadnum() != other.getReadnum())
			return false;
		if (this.getReview() != other.getReview())
			return false;
		Object this$reprint = this.getReprint();
		Object other$reprint = other.getReprint();
		if (this$reprint == null ? other$reprint != null : !this$reprint.equals(other$reprint))
			return false;
		Object this$pic = this.getPic();
		Object other$pic = other.getPic();
		if (this$pic == null ? other$pic != null : !this$pic.equals(other$pic))
			return false;
		Object this$digest = this.getDigest();
		Object other$digest = other.getDigest();
		if (this$digest == null ? other$digest != null : !this$digest.equals(other$digest))
			return false;
		Object this$fpath = this.getFpath();
		Object other$fpath = other.getFpath();
		if (this$fpath == null ? other$fpath != null : !this$fpath.equals(other$fpath))
			return false;
		Object this$content = this.getContent();
		Object other$content = other.getContent();
		if (this$content == null ? other$content != null : !this$content.equals(other$content))
			return false;
		Object this$fornow = this.getFornow();
		Object other$fornow = other.getFornow();
		// An empty fornow and a null fornow are unequal here, though both hash to 0 below.
		if (this$fornow == null ? other$fornow != null : !this$fornow.equals(other$fornow))
			return false;
		return true;
	}
	/**
	 * Lets a subclass narrow which objects it can equal; it must be overridden together with
	 * equals to keep the relation symmetric.
	 */
	protected boolean canEqual(Object other) {
		return other instanceof Article;
	}
	/**
	 * Folds every field in the same order as equals into result = result * 59 + fieldHash, with
	 * nulls adding 0 and int overflow wrapping, so equal articles always get equal hashes.
	 */
	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		final long $articleId = this.getArticleId();
		// A long is reduced to an int by xoring its high and low halves: articleId 5 gives 5, so
		// result becomes 1 * 59 + 5 = 64.
		result = result * PRIME + (int) ($articleId ^ ($articleId >>> 32));
		Object $origin = this.getOrigin();
		// With a null origin the next step adds 0, giving 64 * 59 = 3776.
		result = result * PRIME + ($origin == null ? 0 : $origin.hashCode());
		final long $boardId = this.getBoardId();
		result = result * PRIME + (int) ($boardId ^ ($boardId >>> 32));
		Object $open = this.getOpen();
		result = result * PRIME + ($open == null ? 0 : $open.hashCode());
		Object $city = this.getCity();
		result = result * PRIME + ($city == null ? 0 : $city.hashCode());
		Object $today = this.getToday();
		result = result * PRIME + ($today == null ? 0 : $today.hashCode());
		// Int fields are added directly, so a negative top lowers the running value.
		result = result * PRIME + this.getTop();
		Object $recmm = this.getRecmm();
		result = result * PRIME + ($recmm == null ? 0 : $recmm.hashCode());
		Object $pay = this.getPay();
		result = result * PRIME + ($pay == null ? 0 : $pay.hashCode());
		Object $prop = this.getProp();
		result = result * PRIME + ($prop == null ? 0 : $prop.hashCode());
		final long $eventId = this.getEventId();
		result = result * PRIME + (int) ($eventId ^ ($eventId >>> 32));
		Object $spend = this.getSpend();
		result = result * PRIME + ($spend == null ? 0 : $spend.hashCode());
		Object $author = this.getAuthor();
		result = result * PRIME + ($author == null ? 0 : $author.hashCode());
		Object $fauth = this.getFauth();
		result = result * PRIME + ($fauth == null ? 0 : $fauth.hashCode());
		Object $title = this.getTitle();
		result = result * PRIME + ($title == null ? 0 : $title.hashCode());
		Object $spendTime = this.getSpendTime();
		result = result * PRIME + ($spendTime == null ? 0 : $spendTime.hashCode());
		Object $status = this.getStatus();
		result = result * PRIME + ($status == null ? 0 : $status.hashCode());
		result = result * PRIME + this.getAgree();
		result = result * PRIME + this.getReadnum();
		result = result * PRIME + this.getReview();
		Object $reprint = this.getReprint();
		result = result * PRIME + ($reprint == null ? 0 : $reprint.hashCode());
		Object $pic = this.getPic();
		result = result * PRIME + ($pic == null ? 0 : $pic.hashCode());
		Object $digest = this.getDigest();
		result = result * PRIME + ($digest == null ? 0 : $digest.hashCode());
		Object $fpath = this.getFpath();
		result = result * PRIME + ($fpath == null ? 0 : $fpath.hashCode());
		Object $content = this.getContent();
		result = result * PRIME + ($content == null ? 0 : $content.hashCode());
		Object $fornow = this.getFornow();
		// An empty string hashes to 0, the same as null, so this term does not tell "" from null
		// even though equals does.
		result = result * PRIME + ($fornow == null ? 0 : $fornow.hashCode());
		return result;
	}
	/**
	 * Lists every field as name=value in declaration order; nulls print as null, spendTime uses
	 * Date's default text rather than the JSON pattern, and the full content body is included, so
	 * the output grows with the article.
	 */
	@Override
	public String toString() {
		return new StringBuilder().append("Article(articleId=").append(this.getArticleId()).append(", origin=")
				.append(this.getOrigin()).append(", boardId=").append(this.getBoardId()).append(", open=")
				.append(this.getOpen()).append(", city=").append(this.getCity()).append(", today=")
				.append(this.getToday()).append(", top=").append(this.getTop()).append(", recmm=")
				.append(this.getRecmm()).append(", pay=").append(this.getPay()).append(", prop=").append(this.getProp())
				.append(", eventId=").append(this.getEventId()).append(", spend=").append(this.getSpend())
				.append(", author=").append(this.getAuthor()).append(", fauth=").append(this.getFauth())
				.append(", title=").append(this.getTitle()).append(", spendTime=").append(this.getSpendTime())
				.append(", status=").append(this.getStatus()).append(", agree=").append(this.getAgree())
				.append(", readnum=").append(this.getReadnum()).append(", review=").append(this.getReview())
				.append(", reprint=").append(this.getReprint()).append(", pic=").append(this.getPic())
				.append(", digest=").append(this.getDigest()).append(", fpath=").append(this.getFpath())
				.append(", content=").append(this.getContent()).append(", fornow=").append(this.getFornow())
				.append(")").toString();
	}


	
}
