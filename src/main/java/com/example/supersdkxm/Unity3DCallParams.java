package com.example.supersdkxm;

import java.util.ArrayList;
import java.util.List;

public class Unity3DCallParams {
	
	/**方法名*/
	private String funName = "";

	/**参数*/
	private Object [] params = null;
	
	
	/**构造函数，按 ";" 拆分 "funName=" 和 "param=" 段
	 * @param data
	 */
	public Unity3DCallParams (String data){
		
		List<String> tmpDataString = new ArrayList<String>();
		String [] dataArr = data.split(";");
		
		for(String one : dataArr){
			if(one.contains("funName=")){
				// A segment is expected to start with "funName="; the text after that prefix
				// becomes the name.
				funName = one.substring("funName=".length());
			}else {
				// Every other segment loses its first six characters, so one shorter than "param="
				// throws StringIndexOutOfBoundsException.
				tmpDataString.add(one.substring("param=".length()));
			}
		}
		
		// params stays null, not an empty array, when there are no param segments.
		if(tmpDataString.size() != 0){
			params = tmpDataString.toArray();
		}
	}

	/**@return the funName */
	public String getFunName() {
		return funName;
	}

	/**@return the params */
	public Object[] getParams() {
		return params;
	}
	
}
