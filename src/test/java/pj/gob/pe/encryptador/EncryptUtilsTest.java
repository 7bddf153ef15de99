package pj.gob.pe.encryptador;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.security.GeneralSecurityException;

import org.junit.jupiter.api.Test;

public class EncryptUtilsTest {

	@Test
	public void decryptPastFrass() throws Exception {
		String cifrado = EncryptUtils.encryptPastFrass("secreto", "token".toCharArray());
		assertThrows(GeneralSecurityException.class, () -> EncryptUtils.decryptPastFrass(cifrado, "otro".toCharArray()));
		assertThrows(IllegalArgumentException.class, () -> EncryptUtils.decryptPastFrass("no es base64!", "token".toCharArray()));
		// Encrypted in an earlier run: salt and iterations must not change between runs.
		assertEquals("secreto", EncryptUtils.decryptPastFrass("9uR4naYwsJ4=", "token".toCharArray()));
	}
}
