/*
 * Serves the one portal configuration record under /protal, always with config id 1, through
 * ProtalConfigService. GET /config puts the record in the model for the system/cms/sysconfig view,
 * GET /fetch returns it wrapped in a RespResult, and POST /save writes a JSON body. Only the fetch
 * endpoint carries @OpenServlet.
 */
package com.cms.control;

import com.cms.build.ProtalConfig;
import com.cms.service.ProtalConfigService;
import com.dalrezo.annotion.OpenServlet;
import com.dalrezo.comm.RespResult;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/protal")
public class ProtalConfigControl
{
	@Autowired
	ProtalConfigService configService;
	
	@RequestMapping(value = "/config", method = RequestMethod.GET)
	public String config(Model model){
		ProtalConfig config = configService.fetch(1L);
		model.addAttribute("config", config);
		return "system/cms/sysconfig";
	}

	@RequestMapping(value = "/fetch", method = RequestMethod.GET)
	@ResponseBody
	@OpenServlet
	public RespResult fetch()
	{
		RespResult result = new RespResult();
		ProtalConfig config = configService.fetch(1L);
		result.setContent(config);
		return result;
	}
	
	@RequestMapping(value="/save", method = RequestMethod.POST)
	@ResponseBody
	public RespResult update(@RequestBody ProtalConfig config){
		RespResult result = new RespResult();
		// Sets the id to 1 whatever id the client sent, so a save always writes the same row that
		// config and fetch read.
		config.setConfigId(1L);
		configService.update(config);
		return result;
	}
}
