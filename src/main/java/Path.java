/*
 * Resolves the four data file names against the current working directory, so every file lives
 * wherever the program is started from.
 */
import java.io.File;

public class Path {
	public static String getUserFilePath() {
		return new File("user.txt").getAbsolutePath();
	}

	public static String getPassFilePath() {
		return new File("pass.txt").getAbsolutePath();
	}

	public static String getUserMACFilePath() {
		return new File("userMAC.txt").getAbsolutePath();
	}

	public static String getPassMACFilePath() {
		return new File("passMAC.txt").getAbsolutePath();
	}
}
