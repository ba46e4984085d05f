package com.garralia.uvmini.utils;

/**
 * Addresses offered under the address bar. They are written the way a user types them, because
 * the adapter's filter matches from the start of an entry.
 */
public class WebSuggestions {

    public String[] suggestions = {
            "www.google.com", "www.facebook.com", "www.youtube.com", "twitter.com", "gmail.com",
            "www.amazon.com", "cricbuzz.com", "www.livescore.com", "www.instagram.com",
            "www.wikipedia.org", "www.bing.com", "www.yahoo.com", "www.reddit.com",
            "www.linkedin.com", "www.netflix.com", "www.ebay.com", "www.bbc.com", "mail.google.com",
            "maps.google.com", "news.google.com"
    };
}
