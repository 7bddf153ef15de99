/*
 * Drives the Swing form that Start.main opens. panel reads the first frame's content pane, and
 * generar picks the mode, fills the two text fields, clicks the button and reads the result field.
 * It does all of this on the event thread through invokeAndWait. Every lookup is by component
 * index, so the test depends on the order in which Start adds the components.
 */
package pj.gob.pe.encryptador;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Container;
import java.awt.Frame;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

public class StartTest {

	private static Container panel() {
		// Relies on the frame from Start.main being the only frame, and so the first one.
		return ((JFrame) Frame.getFrames()[0]).getContentPane();
	}

	// Sets the form as a user would, clicks Generar Token and reads Resultado.
	private static String generar(String tipo, String token, String valor) throws Exception {
		// A one-element array lets the lambda hand its result out, since captured locals must be
		// effectively final.
		String[] resultado = new String[1];
		// invokeAndWait blocks until the click's handler has run, so the result field is read
		// after it is updated.
		SwingUtilities.invokeAndWait(() -> {
			((JComboBox<?>) panel().getComponent(1)).setSelectedItem(tipo);
			((JTextField) panel().getComponent(3)).setText(token);
			((JTextField) panel().getComponent(5)).setText(valor);
			((JButton) panel().getComponent(6)).doClick();
			resultado[0] = ((JTextField) panel().getComponent(8)).getText();
		});
		return resultado[0];
	}

	@Test
	@Timeout(60)
	public void generarTokenEnCadaTipo() throws Exception {
		Start.main(new String[0]);
		// The frame is shown only once every field is in it, so nothing is left unlaid out.
		assertTrue(panel().isValid());

		String cifrado = generar("Encriptar", "token", "secreto");
		assertNotEquals("secreto", cifrado);
		// Feeds the encrypted output back through decryption with the same token.
		assertEquals("secreto", generar("Des-encriptar", "token", cifrado));

		// printf adminpass | md5sum
		assertEquals("25e4ee4e9229397b6b17776bfceaf8e7", generar("Encriptar con usuario y clave", "admin", "pass"));
		// In user-and-password mode the labels read Usuario and Clave, so the token field carries
		// the user and the value field carries the password.
		assertEquals("Usuario:", ((JLabel) panel().getComponent(2)).getText());
		assertEquals("Clave:", ((JLabel) panel().getComponent(4)).getText());
	}
}
