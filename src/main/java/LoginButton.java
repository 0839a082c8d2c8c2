/*
 * Adds a Login button to a given panel; on click it hashes the typed password with SHA-256,
 * lowercases the typed username and checks the pair against the stored files. The user file is
 * read line by line and the password file token by token, and a username's line index picks its
 * hash, so the two files must stay in the same order. A match also needs both MAC checks to pass;
 * any other outcome, including a missing user file, shows the same access-denied dialog.
 */
import com.evnotor.developer.mac.HashFunction;
import com.evnotor.developer.mac.MACChecker;

import java.awt.HeadlessException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Scanner;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

public class LoginButton {

	public LoginButton(JPanel panel, JFrame frame, JTextField userText, JPasswordField passwordText) {
		// JButton for loginButton
		JButton loginButton = new JButton("Login");
		// Login sits at x=10 and Register at x=180 on the same row, y=80.
		loginButton.setBounds(10, 80, 80, 25);
		panel.add(loginButton);

		// Login Button action listener
		loginButton.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				String enteredPasscode = passwordText.getText();
				String enteredHash = null;
				try {
					enteredHash = HashFunction.sha256(enteredPasscode);
				} catch (UnsupportedEncodingException ex) {
					Logger.getLogger("Error");
				}
				// text of the userText in string format
				String enteredUser = userText.getText().toLowerCase();
				try {
					if (userValidate(enteredUser, enteredHash)) {
						JOptionPane.showMessageDialog(null, "You Logged in");
					} else {
						JOptionPane.showMessageDialog(frame,
								"You do not have the correct username/password \n#AccessDenied!", "Error!",
								JOptionPane.ERROR_MESSAGE);
					}
				} catch (HeadlessException | FileNotFoundException e1) {
					e1.printStackTrace();
					// A missing data file gets the same message as a wrong password, so the user
					// cannot tell the two apart.
					JOptionPane.showMessageDialog(frame,
							"You do not have the correct username/password \n#AccessDenied!", "Error!",
							JOptionPane.ERROR_MESSAGE);
				}
			}
		});
	}

	/**
	 * Returns the zero-based line number of the name in the user file, or -1 when the name is
	 * absent or the file is empty.
	 */
	public int userValidate(String enteredUser) throws FileNotFoundException {
		Scanner s = new Scanner(new File(Path.getUserFilePath()));
		ArrayList<String> list = new ArrayList<String>();
		while (s.hasNextLine()) {
			list.add(s.nextLine());
		}

		s.close();

		int userIndex = list.indexOf(enteredUser);
		System.out.println(list);
		System.out.println(userIndex);
		return userIndex;
	}

	public boolean userValidate(String enteredUser, String enteredHash) throws FileNotFoundException {
		Scanner userScanner = new Scanner(new File(Path.getUserFilePath()));
		ArrayList<String> userList = new ArrayList<String>();
		while (userScanner.hasNextLine()) {
			userList.add(userScanner.nextLine());
		}
		userScanner.close();

		// Check to see that user exists in user.txt file
		int userIndex = userList.indexOf(enteredUser);
		if (userIndex == -1) {
			return false;
		}

		// Check to see if password hash matches saved hash
		Scanner passScanner = new Scanner(new File(Path.getPassFilePath()));
		ArrayList<String> passList = new ArrayList<String>();
		// Hashes are read as whitespace-separated tokens, and registration appends one hash per
		// line, so token i belongs to user line i; for example, user.txt holding alice, bob and
		// pass.txt holding h1, h2 give bob index 1 and hash h2.
		while (passScanner.hasNext()) {
			passList.add(passScanner.next());
		}
		passScanner.close();

		System.out.println("user: " + MACChecker.userMACcheck());
		System.out.println("pass: " + MACChecker.passMACcheck());

		// The stored hash must match, and both files must still hash to their saved MAC values, so
		// editing either file by hand makes every login fail until the MACs are regenerated.
		if (enteredHash.equals(passList.get(userIndex)) && MACChecker.userMACcheck() && MACChecker.passMACcheck()) {
			return true;
		} else {
			return false;
		}
	}
}
