/*
 * Encrypts text under a passphrase with password-based DES (PBEWithMD5AndDES) and returns Base64,
 * decrypts that Base64 back to text, and hashes a user and password pair with MD5. Both passphrase
 * methods get their cipher from obtenerCipher, which uses the fixed salt and iteration count.
 * Decryption therefore works only with the same passphrase and the same two constants. isNull maps
 * null to an empty string.
 */
package pj.gob.pe.encryptador;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

public class EncryptUtils {

	private static final String ALGORITMO = "PBEWithMD5AndDES";
	// Fixed so that a text encrypted in one run decrypts in any later run.
	private static final byte[] SAL = { 0x43, 0x76, 0x1a, 0x2f, 0x5e, 0x11, 0x7c, 0x08 };
	private static final int ITERACIONES = 1000;

	/**
	 * Returns "" for null, otherwise the same object unchanged.
	 */
	public static Object isNull(Object objeto) {
		return objeto == null ? "" : objeto;
	}

	public static String encryptPassPhrase(String valor, char[] passPhrase) throws Exception {
		// Encodes the text as UTF-8, which matches the UTF-8 decode in decryptPassPhrase, so any
		// text round-trips.
		byte[] cifrado = obtenerCipher(Cipher.ENCRYPT_MODE, passPhrase).doFinal(valor.getBytes(StandardCharsets.UTF_8));
		return Base64.getEncoder().encodeToString(cifrado);
	}

	public static String decryptPassPhrase(String valor, char[] passPhrase) throws Exception {
		// Base64 decoding runs before the cipher, so input that is not Base64 fails with
		// IllegalArgumentException before any key is derived.
		byte[] plano = obtenerCipher(Cipher.DECRYPT_MODE, passPhrase).doFinal(Base64.getDecoder().decode(valor));
		return new String(plano, StandardCharsets.UTF_8);
	}

	/**
	 * MD5 of the user followed by the password, as 32 lowercase hex digits. It has no inverse.
	 */
	public static String encrypt(String usuario, String clave) throws Exception {
		byte[] md5 = MessageDigest.getInstance("MD5").digest((usuario + clave).getBytes(StandardCharsets.UTF_8));
		// Signum 1 makes the digest a positive number, and %032x restores leading zeros, so a
		// digest starting 0x0a still yields a string beginning "0a".
		return String.format("%032x", new BigInteger(1, md5));
	}

	private static Cipher obtenerCipher(int modo, char[] passPhrase) throws Exception {
		Cipher cipher = Cipher.getInstance(ALGORITMO);
		// The key comes from the passphrase alone, and salt and iterations go in the parameter
		// spec, so both modes derive the same key.
		cipher.init(modo, SecretKeyFactory.getInstance(ALGORITMO).generateSecret(new PBEKeySpec(passPhrase)), new PBEParameterSpec(SAL, ITERACIONES));
		return cipher;
	}
}
