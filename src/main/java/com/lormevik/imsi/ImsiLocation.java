/*
 * Derives a masked phone number and a city code from an IMSI string, reading only its characters
 * at positions 4 through 9. getLocationByImsi picks a branch from position 4 and builds a
 * seven-digit number from a segment table plus the remaining digits. It then masks the number's
 * tail and looks up the unmasked number in the caller's map. main runs it over a fixed IMSI list
 * with an empty map.
 */
package com.lormevik.imsi;

import java.util.HashMap;

public class ImsiLocation {

	/**
	 * 根据imsi获取地市码及手机号码 
	 * @param imsi IMSI号码
	 * @param cityCodes 地市编码Map
	 * @return （cimsi：imsi号码；ccitycode：地市码；cphonenum：手机号码）
	 */
	public ImsiInfoClass getLocationByImsi (String imsi,HashMap<Object,String> cityCodes){
		ImsiInfoClass retImsiInfo = new ImsiInfoClass();
		
		// Null or short input returns the object with no fields set; any length of 15 or more is
		// accepted, and characters after position 9 are ignored.
		if (imsi==null || imsi.length() < 15)
			return retImsiInfo;
		
		char Char4 = imsi.charAt(4);
		char Char5 = imsi.charAt(5);
		char Char6 = imsi.charAt(6);
		char Char7 = imsi.charAt(7);
		char Char8 = imsi.charAt(8);
		char Char9 = imsi.charAt(9);
		
		String cmnc = ""; //  电信运营商
		String cphonesec = "";  // 手机号段
		String cphonenum = "";   // 手机号码
		String cphonenumall = "";   // 屏蔽后几位的手机号码
		String ccitycode = "";   // 地市编码
		
		// Only '0', '2', '7', '1' and '6' pick a branch; any other digit leaves the number empty,
		// so the later lookup uses the empty string as its key.
		switch(Char4){
			case '0' :
			case '2' :
			case '7' : cmnc = "cmcc"; break;
			case '1' :
			case '6' : cmnc = "cnc"; break;
			default : break;
		}
		
		if (cmnc.equals("cmcc")){
			switch(Char4){
			case '0' : 
				if (Char8 >= '0' && Char8 <= '4'){
					// Digits 0–4 are shifted up by five, so "460000814153177" has Char8 '4' and
					// Char9 '1', giving segment "1391" and number "1391081".
					cphonesec = "13" + (Integer.parseInt("" + Char8) + 5) + Char9;
					cphonenum = cphonesec + Char5 + Char6 + Char7;
				}else{
					cphonesec = "13" + Char8 + "0";
					cphonenum = cphonesec + Char5 + Char6 + Char7;
				}
				break;
			case '2' :
				// An unlisted digit leaves the segment empty, giving a four-digit number. For
				// example, "460028501048996" has '8', which gives "158" and number "1585010".
				switch(Char5){
				case '0' : cphonesec = "134"; break;
				case '1' : cphonesec = "151"; break;
				case '2' : cphonesec = "152"; break;
				case '3' : cphonesec = "150"; break;
				case '4' : cphonesec = "184"; break;
				case '5' : cphonesec = "183"; break;
				case '6' : cphonesec = "182"; break;
				case '7' : cphonesec = "187"; break;
				case '8' : cphonesec = "158"; break;
				case '9' : cphonesec = "159"; break;
				default  : break;
				}
				cphonenum = cphonesec + Char6 + Char7 + Char8 + Char9;
				break;
			case '7' :
				switch(Char5){
				case '0': cphonesec = "170"; break;
				case '5': cphonesec = "178"; break;
				case '7': cphonesec = "157"; break;
				case '8': cphonesec = "188"; break;
				case '9': cphonesec = "147"; break;
				default: break;
				}
				cphonenum = cphonesec + Char6 + Char7 + Char8 + Char9;
				break;
			default: break;
			}
			// Keeps up to five digits (four where the segment is unlisted) and appends six asterisks,
			// while the cnc branch keeps seven and appends four.
			cphonenumall = cphonenum.substring(0, Math.min(5, cphonenum.length())) + "******";
		}else if(cmnc.equals("cnc")){
			switch(Char9){
			case '1' :
			case '0' : cphonesec = "130"; break;
			case '9' : cphonesec = "131"; break;
			case '2' : cphonesec = "132"; break;
			case '5' : cphonesec = "185"; break;
			case '6' : cphonesec = "186"; break;
			case '4' : cphonesec = "155"; break;
			case '3' : cphonesec = "156"; break;
			case '8' : cphonesec = "170"; break;
			case '7' : cphonesec = "145"; break;
			default : break;
			}
			// Char8 comes before Char5–7 here. For example, "460019658609927" has Char9 '6', which
			// gives "186", number "1868965", stored as "1868965****".
			cphonenum = cphonesec + Char8 + Char5 + Char6 + Char7;
			cphonenumall = cphonenum + "****";
		}
		
		// 地市编码按未屏蔽的号码查找
		if (cityCodes.containsKey(cphonenum))
			ccitycode = cityCodes.get(cphonenum);
		else
			ccitycode = "000000";
		
		// cityCodes must not be null, since the lookup above calls containsKey on it unguarded;
		// the stored phone number is the masked form, not the lookup key.
		retImsiInfo.setCitycode(ccitycode);
		retImsiInfo.setImsi(imsi);
		retImsiInfo.setPhonenum(cphonenumall);
		return retImsiInfo;
	}
	
	

	public static void main(String[] args) {
		// The map stays empty, so every printed city code is "000000".
		HashMap<Object, String> cityCodes = new HashMap<Object, String>();
		
		String[] arrImsi = {"460000814153177","460007632161613","460001730851495","460028501048996","460001301153617","460019658609927","460011972056180","460010250614069","460036620056755","460077647053347","460020238214676","460023146218724","460029770241378","460020135863510","460000671954541","460020849218072"};

		for (String imsi : arrImsi){
			ImsiInfoClass theNumber = new ImsiLocation().getLocationByImsi(imsi, cityCodes);
			System.out.println(imsi + "\t" + theNumber.getPhonenum() +"--" + theNumber.getCitycode());
		}
	}

}
