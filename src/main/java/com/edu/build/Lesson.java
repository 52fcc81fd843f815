package com.edu.build;

import java.io.Serializable;

import lombok.Data;

/**
 * 课程内容
 */
@Data
public class Lesson implements Serializable {
	/**
	 * Keep this value fixed so serialized copies stay compatible.
	 */
	private static final long serialVersionUID = -5297480711088579954L;
	private long lessonId;// 课程包id
    private String name;// 项目名称
    private long courseId;// 课程
    private long schoolId;// 学校
    private long teachId;// 主讲
    /**
     * Paths are plain strings, and this class checks neither their format nor whether they exist.
     */
    private String vpath;// 授课视频路径
    private String fpath;// 课件路径
    private String info;// 附加信息
}
