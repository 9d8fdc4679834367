/*
 * Turns a password into the hex text of its SHA-512 digest over the password's UTF-8 bytes, with
 * no salt added.
 */
package com.obdeza.ops.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.apache.tomcat.util.buf.HexUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SHA2_512PasswordEncoder {
	
	private static final Logger log = LoggerFactory.getLogger(SHA2_512PasswordEncoder.class);
	
	// Encode passowrd using SHA-512 algorithm
	private static byte[] getEncodedHash(String rawPassword) throws NoSuchAlgorithmException{
		MessageDigest digest = MessageDigest.getInstance("SHA-512");
        return digest.digest(rawPassword.getBytes(StandardCharsets.UTF_8));
	}
	
	// Convert bytes to Hexadecimal
	private static String bytesToHex(byte[] hash) {
		return HexUtils.toHexString(hash);
    }
	
	// Hash the password and return it as a hexadecimal string
	public static String encode(String rawPassword) {
		try {
			return SHA2_512PasswordEncoder.bytesToHex(SHA2_512PasswordEncoder.getEncodedHash(rawPassword));
		} catch (NoSuchAlgorithmException e) {
			log.error(e.getMessage());
			return "";
		}
	}
}
