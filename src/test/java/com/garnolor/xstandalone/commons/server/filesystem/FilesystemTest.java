/*
 * Runs FSFileSystem over a temporary folder and checks FileSystemUtils path rules. Item paths are
 * normalized to '/'-rooted forms, a missing file opens as null, a directory is not an item, and a
 * missing root is either created or refused.
 */
package com.garnolor.xstandalone.commons.server.filesystem;

import com.garnolor.xstandalone.commons.server.filesystem.fs.FSFileSystem;
import com.garnolor.xstandalone.commons.server.utils.FileSystemUtils;
import com.garnolor.xstandalone.commons.server.utils.StreamUtil;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class FilesystemTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void filesAreReadFoundAndListedUnderTheRoot() throws IOException, FilesystemException {
		File root = new File(folder.getRoot(), "fs");
		FSFileSystem fs = new FSFileSystem(root);
		DefaultFilesystemContext context = new DefaultFilesystemContext();
		Files.createDirectories(root.toPath().resolve("a"));
		Files.write(root.toPath().resolve("a/b.txt"), "Hello".getBytes(StandardCharsets.UTF_8));
		Files.write(root.toPath().resolve("c.csv"), new byte[0]);

		// Backslashes become '/', "x/.." cancels out, and the result is rooted at '/'.
		IFile<DefaultFilesystemContext> file = fs.getItem("x/../a\\b.txt", context);
		assertEquals("/a/b.txt", file.getPath());
		assertEquals("Hello", StreamUtil.readToUtfString(file.open(context)));
		// A missing file still yields an item; opening it returns null rather than throwing.
		assertNull(fs.getItem("a/missing.txt", context).open(context));

		assertTrue(fs.hasItem("a\\b.txt", context));
		assertTrue(fs.hasItem("/a/b.txt", context));
		// A directory does not count as an item.
		assertFalse(fs.hasItem("a", context));
		// Listed paths are '/'-rooted relative to the root, and the empty c.csv is listed too.
		assertEquals(new HashSet<>(Arrays.asList("/a/b.txt", "/c.csv")), fs.listItems((dir, name) -> name.contains("."), context));
	}

	@Test
	public void missingRootIsCreatedOrRefused() {
		File missing = new File(folder.getRoot(), "missing");
		try {
			// With false the test expects IllegalStateException and no directory created; the
			// one-argument constructor then creates it.
			new FSFileSystem(missing, false);
		} catch (IllegalStateException e) {
			assertFalse(missing.exists());
			new FSFileSystem(missing);
			assertTrue(missing.isDirectory());
			return;
		}
		throw new AssertionError("a missing root must be refused");
	}

	@Test
	public void pathsAreCanonical() {
		assertEquals("/a/c/", FileSystemUtils.canonalize("/a/./b/../c/"));
		// ".." above the root is dropped, backslashes become '/', and each element is trimmed, so
		// " x " becomes "x".
		assertEquals("/x", FileSystemUtils.canonalize("\\..\\ x "));
		// Compared lower-cased, since the drive letter's case may change.
		assertEquals("c:/y", FileSystemUtils.canonalize("C:\\x\\..\\y").toLowerCase());
		assertEquals("/data/x.txt", FileSystemUtils.combine("/data/", "x.txt"));
		// An absolute second path replaces the first.
		assertEquals("/abs/x.txt", FileSystemUtils.combine("/data", "/abs/x.txt"));
		assertTrue(FileSystemUtils.isAbsolute("d:\\x"));
		// A bare drive with no path is not absolute.
		assertFalse(FileSystemUtils.isAbsolute("C:"));
		try {
			// An element that is blank after trimming throws IllegalStateException.
			FileSystemUtils.canonalize("/a/  /b");
			throw new AssertionError("a blank element must be refused");
		} catch (IllegalStateException expected) {
		}
	}
}
