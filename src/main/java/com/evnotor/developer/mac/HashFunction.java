/*
 * Hashes text with SHA-256 over its UTF-8 bytes and returns the digest as a lower-case hex string.
 */
package com.evnotor.developer.mac;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashFunction {

	// SHA-256 digest of the string's UTF-8 bytes as 64 lower-case hex characters
	public static String sha256(String input) throws UnsupportedEncodingException {
		try {
			byte[] hash = MessageDigest.getInstance("SHA-256").digest(input.getBytes("UTF-8"));

			// two hex characters for each byte of the digest
			StringBuilder hex = new StringBuilder();
			for (byte b : hash) {
				// %02x zero-pads each byte, and a negative byte wraps, so 10 gives "0a" and -1
				// gives "ff"; 32 bytes always give 64 characters.
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			// Every Java platform must provide SHA-256, so this is reported as an unchecked error
			// rather than declared.
			throw new IllegalStateException(e);
		}
	}
}
