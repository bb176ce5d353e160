/*
 * Fixed values shared by the app's network and web code.
 */
package com.cyvinex.cooperationdhw.shiyige.base;

/**
 * Holds only static finals. BASE_URL is read once, when this class first loads, so setting the
 * property later has no effect.
 */
public class AppConstants {
    /**
     * Address of the site's web API. Runs and tests point it at another server with the system
     * property shiyige.base_url.
     */
    public static final String BASE_URL = System.getProperty("shiyige.base_url", "http://app.example/");
    /**
     * Part of every address on the site: links without it are opened as outside pages.
     */
    public static final String SITE_KEYWORD = "example";
    /**
     * Web storage folder under the app's files dir.
     */
    public static final String WEB_CACHE_DIR = "/webcache";
}
