/*
 * Spring service that builds a UTF-8 MIME message from an Email and sends it through the injected
 * JavaMailSender.
 */
package com.dalrezo.rabbit.email;

import javax.mail.MessagingException;
import javax.mail.internet.MimeMessage;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mail.javamail.JavaMailSender;
import org.springframework.mail.javamail.MimeMessageHelper;
import org.springframework.stereotype.Service;

/**
 * 发送HTML邮件
 */
@Service
public class MailService {

	@Autowired
	private JavaMailSender mailSender;

	public void sendMail(Email email) throws MessagingException {
		MimeMessage message = mailSender.createMimeMessage();
		// Without multipart, so the message carries only an HTML body and no attachments.
		MimeMessageHelper helper = new MimeMessageHelper(message, "UTF-8");
		helper.setFrom(email.getFromAddress());
		helper.setTo(email.getToAddress());
		helper.setSubject(email.getSubject());
		// true marks the body as HTML rather than plain text.
		helper.setText(email.getContent(), true);
		// A send failure surfaces as Spring's unchecked MailException, while errors building the
		// message surface as MessagingException.
		mailSender.send(message);
	}
}
