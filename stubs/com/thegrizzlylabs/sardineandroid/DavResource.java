// Stands in for sardine-android's DavResource: one entry of a WebDAV listing.
package com.thegrizzlylabs.sardineandroid;

import java.util.Date;

public class DavResource {
    private final String name;
    private final String displayName;
    private final long contentLength;
    private final String contentType;
    private final Date creation;
    private final Date modified;

    DavResource(String name, String displayName, long contentLength, String contentType, Date creation, Date modified) {
        this.name = name;
        this.displayName = displayName;
        this.contentLength = contentLength;
        this.contentType = contentType;
        this.creation = creation;
        this.modified = modified;
    }

    /**
     * The last segment of the resource's path, decoded.
     */
    public String getName() {
        return name;
    }

    /**
     * The server's displayname property, or null.
     */
    public String getDisplayName() {
        return displayName;
    }

    /**
     * The size in bytes; 0 when the server gives none (collections).
     */
    public long getContentLength() {
        return contentLength;
    }

    /**
     * "httpd/unix-directory" for a collection, else the server's content type or null.
     */
    public String getContentType() {
        return contentType;
    }

    /**
     * The creationdate property, or null when the server gives none.
     */
    public Date getCreation() {
        return creation;
    }

    /**
     * The getlastmodified property, or null.
     */
    public Date getModified() {
        return modified;
    }
}
