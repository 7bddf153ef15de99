/*
 * Checks decryptPassPhrase against a wrong passphrase, against input that is not Base64, and
 * against a ciphertext kept from an earlier run.
 */
package pj.gob.pe.encryptador;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.security.GeneralSecurityException;

import org.junit.jupiter.api.Test;

public class EncryptUtilsTest {

	@Test
	public void decryptPassPhrase() throws Exception {
		String cifrado = EncryptUtils.encryptPassPhrase("secreto", "token".toCharArray());
		// A different passphrase derives a different key, and the test expects the cipher to
		// reject the result.
		assertThrows(GeneralSecurityException.class, () -> EncryptUtils.decryptPassPhrase(cifrado, "otro".toCharArray()));
		// The spaces and "!" fall outside the Base64 alphabet.
		assertThrows(IllegalArgumentException.class, () -> EncryptUtils.decryptPassPhrase("no es base64!", "token".toCharArray()));
		// Encrypted in an earlier run: salt and iterations must not change between runs.
		assertEquals("secreto", EncryptUtils.decryptPassPhrase("9uR4naYwsJ4=", "token".toCharArray()));
	}
}
