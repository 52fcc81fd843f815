/*
 * Serializable record of one stored file: numeric ids for itself, its folder and its publisher,
 * plus its name, extension, storage path and upload time. Plain accessors hold the state; equals,
 * hashCode and toString walk all seven fields in declaration order, so equality is by full value
 * rather than by fileId.
 */
package com.cms.build;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Id;

public class CmsFile implements Serializable{
	
	private static final long serialVersionUID = -7869912681301236763L;
	/**
	 * Persistence identifier marker; equals below does not rely on it alone.
	 */
	@Id
	private long fileId;			//编号
	private long foldId;			//文件夹编号
	private long hostId;			//发布者
	private String name;			//文件名称
	/**
	 * Kept apart from name and set independently, so nothing here keeps the two consistent.
	 */
	private String ext;				//文件扩展名
	private String fpath;			//存放路径
	private Date uploadTime;		//上传时间
	public long getFileId() {
		return fileId;
	}
	public long getFoldId() {
		return foldId;
	}
	public long getHostId() {
		return hostId;
	}
	public String getName() {
		return name;
	}
	public String getExt() {
		return ext;
	}
	public String getFpath() {
		return fpath;
	}
	public Date getUploadTime() {
		return uploadTime;
	}
	public void setFileId(long fileId) {
		this.fileId = fileId;
	}
	public void setFoldId(long foldId) {
		this.foldId = foldId;
	}
	public void setHostId(long hostId) {
		this.hostId = hostId;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setExt(String ext) {
		this.ext = ext;
	}
	public void setFpath(String fpath) {
		this.fpath = fpath;
	}
	public void setUploadTime(Date uploadTime) {
		this.uploadTime = uploadTime;
	}
	/**
	 * Compares the three long ids with != first, then name, ext, fpath and uploadTime null-safely,
	 * stopping at the first mismatch; canEqual keeps it symmetric for subclasses.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof CmsFile))
			return false;
		CmsFile other = (CmsFile) o;
		if (!other.canEqual((Object) this))
			return false;
		if (this.getFileId() != other.getFileId())
			return false;
		if (this.getFoldId() != other.getFoldId())
			return false;
		if (this.getHostId() != other.getHostId())
			return false;
		Object this$name = this.getName();
		Object other$name = other.getName();
		if (this$name == null ? other$name != null : !this$name.equals(other$name))
			return false;
		Object this$ext = this.getExt();
		Object other$ext = other.getExt();
		if (this$ext == null ? other$ext != null : !this$ext.equals(other$ext))
			return false;
		Object this$fpath = this.getFpath();
		Object other$fpath = other.getFpath();
		if (this$fpath == null ? other$fpath != null : !this$fpath.equals(other$fpath))
			return false;
		Object this$uploadTime = this.getUploadTime();
		Object other$uploadTime = other.getUploadTime();
		if (this$uploadTime == null ? other$uploadTime != null : !this$uploadTime.equals(other$uploadTime))
			return false;
		return true;
	}
	protected boolean canEqual(Object other) {
		return other instanceof CmsFile;
	}
	/**
	 * Folds fields as result * 59 + hash, longs xor-folded to int: fileId 1 and foldId 2 give 1 *
	 * 59 + 1 = 60, then 60 * 59 + 2 = 3542.
	 */
	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		final long $fileId = this.getFileId();
		result = result * PRIME + (int) ($fileId ^ ($fileId >>> 32));
		final long $foldId = this.getFoldId();
		result = result * PRIME + (int) ($foldId ^ ($foldId >>> 32));
		final long $hostId = this.getHostId();
		result = result * PRIME + (int) ($hostId ^ ($hostId >>> 32));
		Object $name = this.getName();
		result = result * PRIME + ($name == null ? 0 : $name.hashCode());
		Object $ext = this.getExt();
		result = result * PRIME + ($ext == null ? 0 : $ext.hashCode());
		Object $fpath = this.getFpath();
		result = result * PRIME + ($fpath == null ? 0 : $fpath.hashCode());
		Object $uploadTime = this.getUploadTime();
		result = result * PRIME + ($uploadTime == null ? 0 : $uploadTime.hashCode());
		return result;
	}
	/**
	 * Shows each field as name=value; uploadTime prints in Date's default form.
	 */
	@Override
	public String toString() {
		return new StringBuilder().append("CmsFile(fileId=").append(this.getFileId()).append(", foldId=")
				.append(this.getFoldId()).append(", hostId=").append(this.getHostId()).append(", name=")
				.append(this.getName()).append(", ext=").append(this.getExt()).append(", fpath=").append(this.getFpath())
				.append(", uploadTime=").append(this.getUploadTime()).append(")").toString();
	}
	

	
}
