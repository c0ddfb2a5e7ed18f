package com.cylelix.lom.serverConnection;

import com.cylelix.lom.BuildType;
import com.cylelix.lom.utils.configurationManager.ConfigurationManager;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Date;

/**
 * Builds valid URLs for the server 
 *
 */
public class ServerURLBuilder {

	/**
	 * returns the scheme for server requests
	 * @return the scheme for server requests
	 */
	public static final String serverScheme() {
        if (BuildType.currentBuildType() == BuildType.PRODUCTION)
        {
            return "https";
        }
		return "http";
	}

	/**
	 * returns the user data base URL for server requests
	 * @return the user data base URL for server requests
	 */
	public static final String serverUserDataBaseURL() {
		if (BuildType.currentBuildType() == BuildType.PRODUCTION)
		{
		}
		
		return System.getProperty("lom.serverAddress", (String) ConfigurationManager.sharedInstance().valueForApplicationConfigurationKey("serverAddress"));


	}

	/**
	 * returns the content base URL for server requests
	 * @return the content base URL for server requests
	 */
	public static final String serverContentBaseURL() {
		if (BuildType.currentBuildType() == BuildType.PRODUCTION)
		{
		}

		return System.getProperty("lom.serverAddress", (String) ConfigurationManager.sharedInstance().valueForApplicationConfigurationKey("serverAddress"));
	}

	/**
	 * builds a valid URL for a given request (user data) 
	 * @param requestName
	 * @return the URL that corresponds to the given requestName
	 */
	public static URL serverURL(String requestName) {
		URL res = null;
		try {
			res = new URL(String.format("%s://%s/%s?token=%d", serverScheme(), serverUserDataBaseURL(), requestName, new Date().getTime()));
		} catch (MalformedURLException e) {
			
		}
		return res;
	}


	/**
	 * builds a valid URL for a given request (user data) 
	 * @param requestName
	 * @param parameters
	 * @return the URL that corresponds to the given requestName and parameters
	 */
	public static URL serverURL(String requestName, String parameters) {
		URL res = null;
		try {
			res = new URL(String.format("%s://%s/%s?token=%d&%s", serverScheme(), serverUserDataBaseURL(), requestName, new Date().getTime(), parameters));
		} catch (MalformedURLException e) {
			
		}
		return res;
	}
	
	/**
	 * builds a valid URL for a given request (content data) 
	 * @param requestName
	 * @return the URL that corresponds to the given requestName
	 */
	public static URL serverContentURL(String requestName) {
		URL res = null;
		try {
			res = new URL(String.format("%s://%s/%s?token=%d", serverScheme(), serverContentBaseURL(), requestName, new Date().getTime()));
		} catch (MalformedURLException e) {
			
		}
		return res;
	}
	
	
	/**
	 * builds a valid URL for a given request (content data) 
	 * @param requestName
	 * @param parameters
	 * @return the URL that corresponds to the given requestName and parameters
	 */
	public static URL serverContentURL(String requestName, String parameters) {
		URL res = null;
		try {
			res = new URL(String.format("%s://%s/%s?token=%d&%s", serverScheme(), serverContentBaseURL(), requestName, new Date().getTime(), parameters));
		} catch (MalformedURLException e) {
			
		}
		return res;
	}
	
	/**
	 * builds a valid URL for a given request (media data) 
	 * @param requestName
	 * @return the URL that corresponds to the given requestName
	 */
	public static URL serverMediaURL(String requestName) {
		URL res = null;
		try {
			res = new URL(String.format("%s://%s/%s", serverScheme(), serverUserDataBaseURL(), requestName));
		} catch (MalformedURLException e) {
			
		}
		return res;
	}
	
	
	/**
	 * builds a valid URL for a given request (media data) 
	 * @param requestName
	 * @param parameters
	 * @return the URL that corresponds to the given requestName and parameters
	 */
	public static URL serverMediaURL(String requestName, String parameters) {
		URL res = null;
		try {
			res = new URL(String.format("%s://%s/%s?%s", serverScheme(), serverUserDataBaseURL(), requestName, parameters));
		} catch (MalformedURLException e) {
			
		}
		return res;
	}

}
