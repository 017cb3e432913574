package zaltetia.utils;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * File filter of the file choosers: accepts the directories and the files whose extension, case
 * aside, is one of those given.
 */
public class ExampleFileFilter extends FileFilter {
	private String[] extensions;
	private String description;

	public ExampleFileFilter(String[] extensions, String description) {
		this.extensions = extensions;
		this.description = description;
	}

	public boolean accept(File f) {
		// Directories are always accepted, so the chooser can move through them.
		if (f.isDirectory()) return true;
		String name = f.getName();
		// The last dot counts: "a.tar.csv" gives "csv". A name ending in a dot gives "", which
		// matches only an empty extension.
		int dot = name.lastIndexOf('.');
		if (dot < 0) return false;
		String extension = name.substring(dot + 1);
		for (int i = 0; i < extensions.length; i++) {
			if (extensions[i].equalsIgnoreCase(extension)) return true;
		}
		return false;
	}

	/**
	 * For example "CSV (.csv, .txt)".
	 */
	public String getDescription() {
		String list = "";
		for (int i = 0; i < extensions.length; i++) {
			// {"csv", "txt"} gives ".csv, .txt".
			list += (i == 0 ? "." : ", .") + extensions[i];
		}
		return description + " (" + list + ")";
	}
}
