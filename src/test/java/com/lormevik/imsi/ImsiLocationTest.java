/*
 * Checks ImsiLocation: main prints one tab-separated line per sample IMSI, and getLocationByImsi
 * derives a lookup key from the IMSI, masks the number and reads the city code from the given map,
 * falling back to "000000".
 */
package com.lormevik.imsi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.HashMap;

import org.junit.Test;

public class ImsiLocationTest {

	@Test
	public void mainPrintsEverySampleImsi() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		// Uses an autoflushing UTF-8 stream so the buffer can be decoded later with the same
		// charset.
		System.setOut(new PrintStream(buffer, true, "UTF-8"));
		try {
			ImsiLocation.main(new String[0]);
		} finally {
			// Restored in finally, so a main that throws does not leave System.out redirected for
			// later tests.
			System.setOut(out);
		}
		// The optional \r accepts Windows line endings, and split drops the trailing empty string
		// that a final newline leaves.
		String[] lines = buffer.toString("UTF-8").split("\\r?\\n");
		assertEquals(16, lines.length);
		assertEquals("460000814153177\t13910******--000000", lines[0]);
		assertEquals("460019658609927\t1868965****--000000", lines[5]);
	}

	@Test
	public void getLocationByImsiLooksUpTheSevenDigits() {
		HashMap<Object, String> cityCodes = new HashMap<Object, String>();
		cityCodes.put("1391081", "110000");
		ImsiInfoClass info = new ImsiLocation().getLocationByImsi("460000814153177", cityCodes);
		assertEquals("13910******", info.getPhonenum());
		assertEquals("110000", info.getCitycode());

		// With the key gone, the city code falls back to "000000".
		cityCodes.clear();
		assertEquals("000000", new ImsiLocation().getLocationByImsi("460000814153177", cityCodes).getCitycode());
	}

	@Test
	public void chinaMobileNumbersByMnc() {
		// MNC 00 with position 8 at 5-9, then MNC 02, MNC 07 and MNC 07 with an unlisted segment
		assertNumber("460001236700000", "1360123", "13601******");
		assertNumber("460028501048996", "1585010", "15850******");
		assertNumber("460077647053347", "1576470", "15764******");
		assertNumber("460071647053347", "6470", "6470******");
	}

	@Test
	public void noNumberForOtherOperatorOrShortImsi() {
		HashMap<Object, String> cityCodes = new HashMap<Object, String>();
		ImsiInfoClass info = new ImsiLocation().getLocationByImsi("460036620056755", cityCodes);
		assertEquals("", info.getPhonenum());
		assertEquals("000000", info.getCitycode());

		// A null or ten-character IMSI sets neither field, unlike the other-operator case above,
		// which gives an empty number.
		for (String imsi : new String[] {null, "4600012345"}){
			info = new ImsiLocation().getLocationByImsi(imsi, cityCodes);
			assertNull(info.getPhonenum());
			assertNull(info.getCitycode());
		}
	}

	/**
	 * Maps the expected key to a marker code, so seeing "123456" returned proves that
	 * getLocationByImsi derived exactly that key.
	 */
	private static void assertNumber(String imsi, String phonenum, String masked) {
		HashMap<Object, String> cityCodes = new HashMap<Object, String>();
		cityCodes.put(phonenum, "123456");
		ImsiInfoClass info = new ImsiLocation().getLocationByImsi(imsi, cityCodes);
		assertEquals(masked, info.getPhonenum());
		assertEquals("123456", info.getCitycode());
	}

}
