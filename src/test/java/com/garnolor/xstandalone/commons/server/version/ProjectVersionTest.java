/*
 * Checks the version, revision, build date and vendor that ProjectVersion reports, and how it
 * takes a project name from the URL of a project-info.properties resource.
 */
package com.garnolor.xstandalone.commons.server.version;

import org.junit.Test;

import java.net.MalformedURLException;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ProjectVersionTest {

	@Test
	public void theBuildWritesTheProjectInfo() {
		ProjectVersion version = ProjectVersion.getInstance();
		// The value is passed as the failure message, so a wrong format shows what was read.
		assertTrue(version.getProjectVersion(), version.getProjectVersion().matches("\\d+\\.\\d+\\.\\d+.*"));
		assertTrue(version.getProjectRevision(), version.getProjectRevision().matches("[0-9a-f]{40}"));
		// The short revision is the first seven of the forty hex digits.
		assertEquals(version.getProjectRevision().substring(0, 7), version.getProjectRevisionShort());
		assertTrue(version.getProjectBuildDate().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
		assertEquals("Garnolor", version.getAppVendor());
	}

	@Test
	public void aJarIsNamedByTheTextBeforeItsFirstDash() throws MalformedURLException {
		String file = "!/META-INF/project-info.properties";
		assertEquals("commons", ProjectVersion.extractProjectNameFromUrl(new URL("jar:file:/lib/commons-1.0.jar" + file)));
		// Only the text before the first dash counts, so "my-proj-1.jar" gives "my"; a plain file
		// URL outside a jar gives null.
		assertEquals("my", ProjectVersion.extractProjectNameFromUrl(new URL("jar:file:/lib/my-proj-1.jar" + file)));
		assertNull(ProjectVersion.extractProjectNameFromUrl(new URL("file:/app/classes/META-INF/project-info.properties")));
	}
}
