/*
 * Each test deletes the four data files, opens a fresh Interface, finds the showing frame and
 * picks the fields and buttons off its first panel by type and label. press fills the fields,
 * clicks a button on the event thread and returns the text of the dialog that opens. Tests then
 * check dialog texts, file contents and MACChecker results, and closeWindow disposes the frame
 * afterwards.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evnotor.developer.mac.MACChecker;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// Drives the window that Run opens; Surefire runs it in target/test-run
public class InterfaceTest {

	static final String GOOD = "Secret#123";
	/**
	 * The first line pass.txt must hold after a user registers with GOOD.
	 */
	static final String GOOD_HASH = "b1a7a115a15f4430b65f2a41696f27b94444109891d0498ad324f70274e1ca33";

	JFrame frame;
	JTextField userText;
	JPasswordField passwordText;
	JButton loginButton;
	JButton regButton;

	@BeforeEach
	void openWindow() {
		// each test starts with none of the program's files
		for (String name : new String[] { "user.txt", "pass.txt", "userMAC.txt", "passMAC.txt" }) {
			new File(name).delete();
		}
		new Interface();
		// Frames from earlier tests were disposed and no longer show, so the loop keeps the one
		// just opened.
		for (Frame f : Frame.getFrames()) {
			if (f.isShowing()) {
				frame = (JFrame) f;
			}
		}
		// the fields and buttons on the panel
		for (Component c : ((JPanel) frame.getContentPane().getComponent(0)).getComponents()) {
			// JPasswordField extends JTextField, so it must be tested first or the password field
			// would be taken as the user field.
			if (c instanceof JPasswordField) {
				passwordText = (JPasswordField) c;
			} else if (c instanceof JTextField) {
				userText = (JTextField) c;
			} else if (c instanceof JButton && ((JButton) c).getText().equals("Login")) {
				loginButton = (JButton) c;
			} else if (c instanceof JButton && ((JButton) c).getText().equals("Register")) {
				regButton = (JButton) c;
			}
		}
	}

	@AfterEach
	void closeWindow() {
		frame.dispose();
	}

	// types user and password, clicks the button and closes the dialog it opens; returns its message
	String press(JButton button, String user, String password) throws Exception {
		userText.setText(user);
		passwordText.setText(password);
		String[] message = new String[1];
		// a timer closes the dialog from within its modal loop, on the event thread
		Timer closer = new Timer(20, e -> {
			for (Window w : Window.getWindows()) {
				if (w instanceof JDialog && w.isShowing()) {
					// The dialog's first content component is taken as its JOptionPane, and its
					// message is read before the dialog is disposed.
					message[0] = ((JOptionPane) ((JDialog) w).getContentPane().getComponent(0)).getMessage().toString();
					w.dispose();
				}
			}
		});
		closer.start();
		// invokeAndWait returns only after the click handler and any modal dialog it opened have
		// finished, so message[0] is set by then; with no dialog it stays null.
		SwingUtilities.invokeAndWait(button::doClick);
		// Stopped so this timer cannot close dialogs opened by a later press.
		closer.stop();
		return message[0];
	}

	String read(String name) throws Exception {
		return Files.readString(new File(name).toPath());
	}

	@Test
	void startShowsFieldsAndButtons() {
		assertTrue(frame.isShowing());
		assertTrue(userText != null && passwordText != null && loginButton != null && regButton != null);
	}

	@Test
	void registerWritesUserHashAndMacs() throws Exception {
		assertEquals("You Registered", press(regButton, "Alice", GOOD));
		// '-', '[' and ']' count as special characters
		assertEquals("You Registered", press(regButton, "bob", "Other-456"));
		// Names are stored lower-cased, one per line, in registration order: "Alice" becomes
		// "alice".
		assertEquals(List.of("alice", "bob"), Files.readAllLines(new File("user.txt").toPath()));
		assertEquals(GOOD_HASH, Files.readAllLines(new File("pass.txt").toPath()).get(0));
		assertTrue(MACChecker.userMACcheck() && MACChecker.passMACcheck());
	}

	@Test
	void loginLetsInOnlyTheRightPassword() throws Exception {
		// a user name with a space keeps later users on their own password line
		press(regButton, "Ann Lee", "Other#456");
		press(regButton, "alice", GOOD);
		// Login matches names case-insensitively: "ann lee" and "ALICE" both get in.
		assertEquals("You Logged in", press(loginButton, "ann lee", "Other#456"));
		assertEquals("You Logged in", press(loginButton, "ALICE", GOOD));
		assertTrue(press(loginButton, "alice", "Secret#124").contains("#AccessDenied!"));
		assertTrue(press(loginButton, "carol", GOOD).contains("#AccessDenied!"));
	}

	@Test
	void editedFilesRefuseLoginUntilNextRegistration() throws Exception {
		press(regButton, "alice", GOOD);
		press(regButton, "bob", "Other#456");
		// bob's hash pasted over alice's line
		List<String> hashes = Files.readAllLines(new File("pass.txt").toPath());
		// Both lines now hold bob's hash, so the password file no longer matches its MAC.
		Files.write(new File("pass.txt").toPath(), List.of(hashes.get(1), hashes.get(1)));
		assertFalse(MACChecker.passMACcheck());
		// The password is bob's, and it is refused while the MAC check fails.
		assertTrue(press(loginButton, "alice", "Other#456").contains("#AccessDenied!"));
		// a user name edited in user.txt fails its own check
		press(regButton, "carol", "Third#789");
		Files.writeString(new File("user.txt").toPath(), read("user.txt").replace("carol", "eve"));
		assertFalse(MACChecker.userMACcheck());
		assertTrue(press(loginButton, "bob", "Other#456").contains("#AccessDenied!"));
		// the next registration rewrites the MACs
		press(regButton, "dave", "Fourth#012");
		// bob gets in again even though user.txt still says "eve".
		assertEquals("You Logged in", press(loginButton, "bob", "Other#456"));
	}

	@Test
	void weakPasswordsAreRefusedWithTheUnmetRule() throws Exception {
		// user, password, the rule it breaks
		String[][] cases = { { "alice", "Ab#1", "8-32 characters" },
				{ "alice", "Ab#1" + "x".repeat(29), "8-32 characters" }, { "alice", "alice#123X", "same as username" },
				{ "", GOOD, "same as username" },
				{ "alice", "secret#123", "uppercase" }, { "alice", "SECRET#123", "lowercase" },
				{ "alice", "Secret#abc", "number" }, { "alice", "Secret1234", "special" } };
		for (String[] c : cases) {
			String message = press(regButton, c[0], c[1]);
			assertTrue(message.startsWith("Password must:") && message.contains(c[2]), message);
		}
		// Refused registrations never create the user or password file.
		assertFalse(new File("user.txt").exists() || new File("pass.txt").exists());
	}
}
