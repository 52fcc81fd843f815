/*
 * Holds one outgoing mail message, with sender, recipient, subject and HTML body.
 */
package com.dalrezo.rabbit.email;

import java.io.Serializable;

import lombok.Data;

/**
 * 邮件：发件人、收件人、主题、内容(HTML)
 */
@Data
public class Email implements Serializable {

	private static final long serialVersionUID = -1842734025710349812L;
	private String fromAddress;
	private String toAddress;
	private String subject;
	private String content;
}
