/*
 * Turns a byte count into a two-decimal string in 1024-based GB, MB or KB, or in plain bytes below
 * 1024, always followed by three spaces.
 */
package com.zs.easy.imgcompress.util;

import java.text.DecimalFormat;

public class GBMBKBUtil
{
	
	//获取文件大小
	public static String getSize(long size){  
		     String dd = "";  
		     DecimalFormat format = new DecimalFormat("0.00");  
		     if(size/(1024*1024*1024)>=1){//大于1GB  
		    	 dd=format.format((float)size/(1024*1024*1024))+"GB"+"   ";  
		      }else if(size/(1024*1024)>=1){//大于1MB  
		    	  dd=format.format((float)size/(1024*1024))+"MB"+"   ";  
		      }else if(size/(1024)>=1){//大于1KB  
		    	  // For example, 1536 bytes gives 1536/1024 = 1, so the result is "1.50KB   ".
		    	  dd=format.format((float)size/1024)+"KB"+"   ";  
		      }else{  
		    	  dd=size+"B"+"   ";  
		     }  
		     return dd;
		}
}
