/*
 * Verifies that user.txt and pass.txt still match the hashes last written by MACGenerator. Each
 * check joins every whitespace-separated token of the data file onto an initial null, exactly as
 * MACGenerator does. It hashes the result with SHA-256 and compares it to the last token of the
 * MAC file. Any exception, such as a missing file, makes the check return false.
 */
package com.evnotor.developer.mac;

import java.io.File;
import java.util.Scanner;

public class MACChecker {

	// This method reads and hashes the user.txt values, then compares that value
	// to the hashed value stored in the userMAC.txt file
	public static Boolean userMACcheck() {
		Boolean check = false;
		try {
			// scans user.txt file and saves value to String userData
			Scanner userScanner = new Scanner(new File(Path.getUserFilePath()));
			String userData = null;
			while (userScanner.hasNext()) {
				userData = userData + userScanner.next();
			}
			userScanner.close();

			// hashes the data from the user.txt file
			String userFileData = HashFunction.sha256(userData);

			Scanner userMACScanner = new Scanner(new File(Path.getUserMACFilePath()));
			String userMACData = null;
			while (userMACScanner.hasNext()) {
				// Only the last token is kept, since the MAC file holds a single hash written
				// without a line break.
				userMACData = userMACScanner.next();
			}
			userMACScanner.close();

			System.out.println("MACCHECK1: " + userFileData);
			System.out.println("MACCHECK2: " + userMACData);

			if (userFileData.equals(userMACData)) {
				check = true;
			} else {
				check = false;
			}

			return check;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return check;
	}

	/**
	 * This uses the same procedure as userMACcheck, applied to pass.txt and passMAC.txt.
	 */
	public static Boolean passMACcheck() {
		boolean check = false;
		try {
			Scanner passScanner = new Scanner(new File(Path.getPassFilePath()));
			String passData = null;
			while (passScanner.hasNext()) {
				passData = passData + passScanner.next();
			}
			passScanner.close();

			String passFileData = HashFunction.sha256(passData);

			Scanner passMACScanner = new Scanner(new File(Path.getPassMACFilePath()));
			String passMACData = null;
			while (passMACScanner.hasNext()) {
				passMACData = passMACScanner.next();
			}
			passMACScanner.close();

			System.out.println("MACCHECK3: " + passFileData);
			System.out.println("MACCHECK4: " + passMACData);

			if (passFileData.equals(passMACData)) {
				check = true;
			} else {
				check = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return check;
	}
}
