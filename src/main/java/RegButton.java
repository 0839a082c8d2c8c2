/*
 * Adds a Register button that checks the typed password against length and character-class rules
 * and lists every unmet rule in one error dialog. A password that passes has the lowercased
 * username appended to user.txt and its SHA-256 hash appended to pass.txt. Writing one line to
 * each file keeps their line order aligned, which LoginButton relies on to pair names with hashes.
 * After both writes it regenerates the MAC files so the login integrity checks accept the new
 * contents.
 */
import com.evnotor.developer.mac.HashFunction;
import com.evnotor.developer.mac.MACGenerator;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

public class RegButton {

	public RegButton(JPanel panel, JFrame frame, JTextField userText, JPasswordField passwordText) {
		// Button for RegButton
		JButton regButton = new JButton("Register");
		regButton.setBounds(180, 80, 80, 25);
		panel.add(regButton);

		// RegButton action listener
		regButton.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {

				// Starts true and is cleared by any failed rule; every rule still runs, so the
				// dialog lists all problems at once.
				boolean valid = true;

				String user = userText.getText().toLowerCase();
				String hashedCode = null;
				String passcode = passwordText.getText();
				try {
					hashedCode = HashFunction.sha256(passcode);
				} catch (UnsupportedEncodingException e1) {
					e1.printStackTrace();
				}
				// collects the unmet password requirements
				ArrayList<String> errorList = new ArrayList<String>();

				// Password length requirement
				if (passcode.length() > 32 || passcode.length() < 8) {
					errorList.add("*Be 8-32 characters in length");
					valid = false;
				}
				// Check to ensure Password does not contain the username
				if (passcode.indexOf(user) > -1) {
					errorList.add("*Not be the same as username");
					valid = false;
				}

				// Password Complexity REGEX format strings
				String upperCaseChars = "(.*[A-Z].*)";
				if (!passcode.matches(upperCaseChars)) {
					errorList.add("*Contain at least one uppercase letter");
					valid = false;
				}
				String lowerCaseChars = "(.*[a-z].*)";
				if (!passcode.matches(lowerCaseChars)) {
					errorList.add("*Contain at least one lowercase letter");
					valid = false;
				}
				String numbers = "(.*[0-9].*)";
				if (!passcode.matches(numbers)) {
					errorList.add("*Contain at least one number");
					valid = false;
				}
				// The commas in this class are literal members, so a comma alone satisfies the
				// special-character rule.
				String specialChars = "(.*[,~,!,@,#,$,%,^,&,*,(,),\\-,_,=,+,\\[,{,\\],},|,;,:,<,>,/,?].*$)";
				if (!passcode.matches(specialChars)) {
					errorList.add("*Contain at least one special character");
					valid = false;
				}

				if (!valid) {
					for (int i = 0; i < errorList.size(); i++) {
						errorList.get(i);
					}
					JOptionPane.showMessageDialog(frame, "Password must: \n" + errorList.toString(), "Error!",
							JOptionPane.ERROR_MESSAGE);
				}
				if (valid) {
					try {
						// The file is opened in append mode so earlier registrations are kept.
						FileWriter fWriterUser = new FileWriter("user.txt", true);
						BufferedWriter writerUser = new BufferedWriter(fWriterUser);

						writerUser.write(user);
						writerUser.newLine();

						writerUser.close();
					} catch (Exception e1) {
						System.out.println("error");
						JOptionPane.showMessageDialog(frame, "Registration could not be saved", "Error!",
								JOptionPane.ERROR_MESSAGE);
						return;
					}
					try {
						FileWriter fWriterPass = new FileWriter("pass.txt", true);
						BufferedWriter writerPass = new BufferedWriter(fWriterPass);

						writerPass.write(hashedCode);
						writerPass.newLine();

						writerPass.close();
					} catch (Exception e1) {
						System.out.println("error");
						JOptionPane.showMessageDialog(frame, "Registration could not be saved", "Error!",
								JOptionPane.ERROR_MESSAGE);
						return;
					}
					// This runs only after both appends succeed, because each MAC is a hash of the
					// full current file contents.
					MACGenerator.generateMAC("user.txt", "pass.txt");
					JOptionPane.showMessageDialog(null, "You Registered");
				}
			}
		});
	}
}
