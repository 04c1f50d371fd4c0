/*
 * Reads every META-INF/project-info.properties visible to the class loader once, when the
 * singleton is built. Each file is stored under a project name taken from the jar file name in its
 * URL. The getters look up version, revision, build date or vendor for a named project. With a
 * null name they fall back to any one loaded file.
 */
package com.garnolor.xstandalone.commons.server.version;

import com.garnolor.xstandalone.commons.gwt.util.GwtStringUtil;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class ProjectVersion {

	private interface IResourceUrlVisitor {
		void visit(URL url);
	}

	private static final String PROP_FILE_PROPERTIES = "META-INF/project-info.properties";

	protected static final int REVISION_SHORTEN_SIZE = 7;

	protected static final String PROP_ERROR = "error";
	protected static final String PROP_VENDOR = "app.vendor";
	protected static final String PROP_VERSION = "project.version";
	protected static final String PROP_VERSION_FULL = "project.version.full";
	protected static final String PROP_REVISION = "project.revision";
	protected static final String PROP_BUILD_DATE = "build.date";

	/**
	 * Built during class initialization, so all the property files are read before the first
	 * getInstance() returns.
	 */
	private static final ProjectVersion INSTANCE = new ProjectVersion();

	/**
	 * Maps project names to their properties. A null key is possible when the name cannot be taken
	 * from the URL, and files that give the same name overwrite each other.
	 */
	protected Map<String, Properties> propertiesMap = new HashMap<String, Properties>();

	protected ProjectVersion() {
		loadPropertiesFiles();
	}

	private void loadPropertiesFiles() {

		listResources(PROP_FILE_PROPERTIES, new IResourceUrlVisitor() {
			public void visit(URL url) {
				Properties props = new Properties();
				try (InputStreamReader r = new InputStreamReader(url.openStream(), Charset.forName("utf-8"))) {
					props.load(r);
				} catch (IOException e) {
					// On a read failure the entry is still registered, with an "error" property
					// naming the URL.
					props.put(PROP_ERROR, "failed to load property info '" + url.toString() + "'");
				}
				propertiesMap.put(extractProjectNameFromUrl(url), props);
			}
		});
	}

	/**
	 * Example: ".../lib/myproject-1234.jar!/META-INF/project-info.properties" gives endIdx just
	 * before "/META-INF", and modulePart "myproject-1234.jar!". The text before the first "-" is
	 * "myproject". A jar name without a "-" gives null.
	 */
	static String extractProjectNameFromUrl(URL url) {

		if (url == null) {
			return null;
		}

		String path = GwtStringUtil.trimToNull(url.getPath());
		if (path == null) {
			return null;
		}

		int endIdx = path.indexOf(PROP_FILE_PROPERTIES);

		//url looks for example like "lib/myproject-1234.jar!/META-INF/project-info.properties"
		if (endIdx <= 0) {
			return null;
		}

		endIdx = Math.max(0, endIdx - 1);

		//part before properties
		int startIdx = path.substring(0, endIdx).lastIndexOf("/");
		if (startIdx < 0 || startIdx >= endIdx) {
			return null;
		}

		//handle project name part in jar name
		startIdx = Math.min(startIdx + 1, endIdx);
		String modulePart = path.substring(startIdx, endIdx);
		if (modulePart == null) {
			return null;
		}

		int moduleNameEnd = modulePart.indexOf("-");
		if (moduleNameEnd <= 0) {
			return null;
		}

		return modulePart.substring(0, moduleNameEnd);
	}

	private void listResources(String pattern, IResourceUrlVisitor visitor) {
		ClassLoader cl = getClass().getClassLoader();

		try {
			Enumeration<URL> en = cl.getResources(pattern);
			while (en.hasMoreElements()) {
				URL url = en.nextElement();
				visitor.visit(url);
			}
		} catch (IOException e) {
			// An enumeration failure surfaces here; during static initialization it makes class
			// initialization fail.
			throw new IllegalStateException();
		}

	}

	public Properties getProperties(String project) {

		if (propertiesMap.isEmpty()) {
			return null;
		}

		if (project == null) {
			// HashMap iteration order is unspecified, so with several loaded files it is arbitrary
			// which project a null name selects.
			project = propertiesMap.keySet().iterator().next();
		}

		return propertiesMap.get(project);
	}

	protected String getPropertiesProperty(String project, String property) {
		Properties p = getProperties(project);
		return p != null ? p.getProperty(property) : null;
	}

	public String getProjectVersion() {
		return getProjectVersion(null);
	}

	public String getProjectVersion(String project) {
		return getPropertiesProperty(project, PROP_VERSION);
	}


	public String getProjectRevision() {
		return getProjectRevision(null);
	}

	public String getProjectRevision(String project) {
		return getPropertiesProperty(project, PROP_REVISION);
	}


	public String getProjectRevisionShort() {
		return getProjectRevisionShort(null);
	}

	public String getProjectRevisionShort(String project) {

		return shortenRevision(getProjectRevision(project));
	}


	public String getProjectBuildDate() {
		return getProjectBuildDate(null);
	}

	public String getProjectBuildDate(String project) {
		return getPropertiesProperty(project, PROP_BUILD_DATE);
	}


	public String getAppVendor() {
		return getAppVendor(null);
	}

	public String getAppVendor(String project) {
		return getPropertiesProperty(project, PROP_VENDOR);
	}

	private String shortenRevision(String revision) {
		if (revision == null) {
			return revision;
		}

		// Example: "abcdef0123" becomes "abcdef0"; revisions shorter than 7 characters are
		// returned whole.
		if (revision.length() < REVISION_SHORTEN_SIZE) {
			return revision;
		}

		return revision.substring(0, REVISION_SHORTEN_SIZE);
	}

	public static ProjectVersion getInstance() {
		return INSTANCE;
	}

}
