/*
 * Builds a Swing window, laid out by absolute coordinates, where the user picks an operation and
 * fills two text fields. Pressing the button reads the combo box and both fields, passes them to
 * EncryptUtils and writes the returned string into the result field. The combo box listener only
 * relabels the two input fields. All components are static fields shared by main and GenerarToken,
 * so GenerarToken depends on main having created them.
 */
package pj.gob.pe.encryptador;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

public class Start {


	private static JFrame frame;
	private static JLabel lblToken, lblValor, lblResultado;
	private static JTextField txtToken, txtValor, txtResultado;
	private static JComboBox<String> cmbTipo;
	
	
	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {

		frame = new JFrame();

		frame.setBounds(100, 100, 630, 280);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.getContentPane().setLayout(null);
		frame.setTitle("Encryptar y Desencriptar Claves usando MD5 y token");
		
		JLabel cbLabel = new JLabel("Tipo:");
		cbLabel.setBounds(30, 30, 66, 20);
		frame.getContentPane().add(cbLabel);
		
		cmbTipo = new JComboBox<String>();
		cmbTipo.addItem("Encriptar");
		cmbTipo.addItem("Des-encriptar");
		cmbTipo.addItem("Encriptar con usuario y clave");
		// The listener is registered after the three items are added. It refers to lblToken and
		// lblValor, which are assigned further down in main.
		cmbTipo.addActionListener(new ActionListener(){  
			public void actionPerformed(ActionEvent event) {  
				String val=cmbTipo.getSelectedItem().toString();
				if("Encriptar con usuario y clave".equals(val)) {
					lblToken.setText("Usuario:");
					lblValor.setText("Clave:");
				}else {
					lblToken.setText("Token:");
					lblValor.setText("Valor:");
				}
			}  
		});
		cmbTipo.setBounds(128, 30, 447, 30);
		frame.getContentPane().add(cmbTipo);
		
		lblToken = new JLabel("Token:");
		lblToken.setBounds(30, 68, 66, 20);
		frame.getContentPane().add(lblToken);
		
		txtToken = new JTextField();
		txtToken.setBounds(128, 65, 447, 30);
		frame.getContentPane().add(txtToken);
		txtToken.setColumns(10);
		
		lblValor = new JLabel("Valor:");
		lblValor.setBounds(30, 100, 66, 20);
		frame.getContentPane().add(lblValor);
		
		txtValor = new JTextField();
		txtValor.setBounds(128, 100, 447, 30);
		frame.getContentPane().add(txtValor);
		txtValor.setColumns(10);
		
		JButton btnGenerarToken = new JButton("Generar Token");
		btnGenerarToken.setBounds(128, 135, 120, 30);
		frame.getContentPane().add(btnGenerarToken);
		
		lblResultado = new JLabel("Resultado:");
		lblResultado.setBounds(30, 170, 66, 20);
		frame.getContentPane().add(lblResultado);
		
		txtResultado = new JTextField();
		txtResultado.setBounds(128, 170, 447, 30);
		frame.getContentPane().add(txtResultado);
		txtResultado.setColumns(10);
		
		btnGenerarToken.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				GenerarToken();
			}
		});
		// Made visible only after every component has been added to the content pane.
		frame.setVisible(true);
	}
	
	public static void GenerarToken() {
		
		try {
			String tipo=EncryptUtils.isNull(cmbTipo.getSelectedItem()).toString();
			String token=EncryptUtils.isNull(txtToken.getText()).toString();
			String valor=EncryptUtils.isNull(txtValor.getText()).toString();
			
			// All three inputs must be non-empty to compute a result; otherwise a message names
			// the first empty one.
			if(tipo.length()>0&&token.length()>0&&valor.length()>0) {
				String result="";
				// The choice is made by exact item text, and the final branch takes anything else.
				// Argument order differs per branch: with "Des-encriptar", token "abc" and valor
				// "xyz", the call is decryptPassPhrase("xyz", ['a','b','c']), while the third item
				// calls encrypt(token, valor).
				if("Encriptar".equals(tipo)){
					result=EncryptUtils.encryptPassPhrase(valor, token.toCharArray());
				}else if("Des-encriptar".equals(tipo)){
					result=EncryptUtils.decryptPassPhrase(valor, token.toCharArray());
				}else {
					result=EncryptUtils.encrypt(token,valor);
				}
				txtResultado.setText(result);
				
			}else {
				String mensaje="";
				// Checked in the order tipo, token, valor.
				if(tipo.length()<=0) {
					mensaje = "Por favor seleccionar un tipo.";
				}else if(token.length()<=0) {
					mensaje = "Por favor ingresar un token para generar encriptación.";
				}else if(valor.length()<=0) {
					mensaje = "Por favor ingresar un valor a encriptar.";
				}
				JOptionPane.showMessageDialog(frame, mensaje);
			}
			
			
			
		} catch(Exception e) { 
			// Any exception from the EncryptUtils calls is shown in a dialog with its message, and
			// the result field keeps its previous text.
			JOptionPane.showMessageDialog(frame, "Error al intentar encriptar clave error (" + e.getMessage() + ").");
		}
	}
}
