/*
 * Writes integrity hashes for the two data files. Each file's tokens are concatenated onto an
 * initial null, hashed with SHA-256 and written to userMAC.txt or passMAC.txt, replacing the
 * previous content. MACChecker later rebuilds the same strings and compares them against these
 * files.
 */
package com.evnotor.developer.mac;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.util.Scanner;

public class MACGenerator {
	
	public static void generateMAC(String userFile, String passFile) {
		try {
			// opens userMAC.txt for writing
			FileWriter fWriterUserMAC = new FileWriter("userMAC.txt", false);
			BufferedWriter writerUserMAC = new BufferedWriter(fWriterUserMAC);
			
			// opens passMAC.txt for writing
			FileWriter fWriterPassMAC = new FileWriter("passMAC.txt", false);
			BufferedWriter writerPassMAC = new BufferedWriter(fWriterPassMAC);
			
			// assigns the user.txt values to variable userData
			Scanner userScanner = new Scanner(new File(Path.getUserFilePath()));
			String userData = null;
			while (userScanner.hasNext()) {
				userData = userData + userScanner.next();
			}
			userScanner.close();

			// assigns the pass.txt values to variable passData
			Scanner passScanner = new Scanner(new File(Path.getPassFilePath()));
			String passData = null;
			while (passScanner.hasNext()) {
				passData = passData + passScanner.next();
			}
			passScanner.close();
			
			// hash of user.txt data file
			String userDataMAC = HashFunction.sha256(userData);
			// hash of pass.txt data file
			String passDataMAC = HashFunction.sha256(passData);

			System.out.println("1: " + userDataMAC);
			System.out.println("2: " + passDataMAC);
			
			// writing the hash of the data to their respective MAC files
			writerUserMAC.write(userDataMAC);
			writerPassMAC.write(passDataMAC);

			writerUserMAC.close();
			writerPassMAC.close();		
		}

		catch (Exception e) {
			// Any error is printed and swallowed, so RegButton still goes on to show its success
			// dialog.
			System.out.println(e);
		}
	}
}
