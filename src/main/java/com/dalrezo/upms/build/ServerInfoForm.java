/*
 * A FormMap with String keys and Object values that adds only a serial version id.
 */
package com.dalrezo.upms.build;

import com.dalrezo.rabbit.utils.FormMap;

public class ServerInfoForm extends FormMap<String,Object>{

	private static final long serialVersionUID = 8728819671727536548L;
	
}
