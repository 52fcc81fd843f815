/*
 * Exposes /nation/child, which returns as JSON the Nation entries that NationService finds under
 * the given parent value; the class holds no state of its own.
 */
package com.cms.control;

import com.dalrezo.annotion.OpenServlet;
import com.dalrezo.comm.BaseControl;
import com.velverel.build.Nation;
import com.velverel.service.NationService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/nation")
public class NationControl extends BaseControl {

	@Autowired
	NationService nationService;

	@RequestMapping(value = "/child", method = RequestMethod.GET,  produces="application/json")
	@OpenServlet
	public List<Nation> findChild(String parent) {

		// parent is passed through unchanged, with no check for null or empty.
		return nationService.findNationChild(parent);
	}
}
