/*
 * Mutable result holder filled through setters, carrying an IMSI, its city code and a masked phone
 * number.
 */
package com.lormevik.imsi;

/**
 * getLocationByImsi的返回结果：imsi号码、地市码及屏蔽后的手机号码
 */
public class ImsiInfoClass {

	private String imsi;
	private String citycode;
	/**
	 * Stored masked, such as "13910******".
	 */
	private String phonenum;

	public void setImsi(String imsi){
		this.imsi = imsi;
	}

	public String getCitycode(){
		return citycode;
	}

	public void setCitycode(String citycode){
		this.citycode = citycode;
	}

	public String getPhonenum(){
		return phonenum;
	}

	public void setPhonenum(String phonenum){
		this.phonenum = phonenum;
	}

}
