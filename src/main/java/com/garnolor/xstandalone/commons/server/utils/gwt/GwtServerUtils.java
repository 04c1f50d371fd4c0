/*
 * Finds a GWT RPC serialization policy file inside the web application and loads it. It does this
 * from the module base URL and strong name that the client sends. Every failure is logged through
 * the servlet or ignored, and the method then returns null.
 */
package com.garnolor.xstandalone.commons.server.utils.gwt;

import com.google.gwt.user.server.rpc.SerializationPolicy;
import com.google.gwt.user.server.rpc.SerializationPolicyLoader;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.ParseException;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;

public class GwtServerUtils {

	public static SerializationPolicy loadSerializationPolicy(HttpServlet servlet, 
			HttpServletRequest request, String moduleBaseURL, String strongName) {


		// Open the RPC resource file read its contents with try-with-resource.
		String modulePath = null;
		if (moduleBaseURL != null) {
			try {
				// Only the path part of the URL is used; a malformed URL is logged and leaves
				// modulePath null.
				modulePath = new URL(moduleBaseURL).getPath();
			} catch (MalformedURLException ex) {
				// log the information, we will default
				servlet.log("Malformed moduleBaseURL: " + moduleBaseURL, ex);
			}
		}

		SerializationPolicy serializationPolicy = null;

		// With no usable path there is nothing to look up, and null is returned.
		if (modulePath != null) {
			if (modulePath.endsWith("/")) {
				modulePath = modulePath.substring(0, modulePath.length() - 1);
			}


			// Keeps only the last path segment. Example: "/ctx/app/" is trimmed to "/ctx/app", idx
			// is 4, and the result is "/app". A single segment like "/app" has idx 0 and stays as
			// it is.
			int idx = modulePath.lastIndexOf("/");
			if (idx > 0) {
				modulePath = modulePath.substring(idx);
			}
			// The policy file name comes from the module segment plus the strong name, and it is
			// resolved against the servlet context root.
			String serializationPolicyFilePath = SerializationPolicyLoader.getSerializationPolicyFileName(modulePath + "/" + strongName);


			// Open the RPC resource file read its contents.
			try (InputStream is = servlet.getServletContext().getResourceAsStream(
					serializationPolicyFilePath)) {
				if (is != null) {
					try {
						// Only a successful parse assigns the policy; parse or read errors are
						// logged and leave it null.
						serializationPolicy = SerializationPolicyLoader.loadFromStream(is, null);
					} catch (ParseException e) {
						servlet.log("ERROR: Failed to parse the policy file '" + serializationPolicyFilePath
								+ "'", e);
					} catch (IOException e) {
						servlet.log("ERROR: Could not read the policy file '" + serializationPolicyFilePath
								+ "'", e);
					}
				} else {
					String message = "ERROR: The serialization policy file '" 
							+ serializationPolicyFilePath + "' was not found; did you "
							+ "forget to include it in this deployment?";
					servlet.log(message);
				}
			} catch (IOException ex) {
				// ignore
			}
		}
		return serializationPolicy;
	}
}
