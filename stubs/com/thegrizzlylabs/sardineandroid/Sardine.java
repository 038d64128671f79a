// Stands in for sardine-android's WebDAV client: PROPFIND, MKCOL, GET, PUT and DELETE over OkHttp,
// with HTTP basic auth.
package com.thegrizzlylabs.sardineandroid;

import android.net.Uri;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import okhttp3.Credentials;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class Sardine {
    private static final String DAV = "DAV:";
    private static final byte[] PROPFIND_ALLPROP = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>"
            + "<D:propfind xmlns:D=\"DAV:\"><D:allprop/></D:propfind>").getBytes();

    private final OkHttpClient client = new OkHttpClient();
    private final String credentials;

    /**
     * The library's Sardine is an interface, implemented by OkHttpSardine, which takes credentials
     * through setCredentials. Here the class is itself the client, and it fixes the basic-auth
     * header once in the constructor.
     */
    public Sardine(String username, String password) {
        credentials = Credentials.basic(username, password);
    }

    /**
     * The resources at url (a collection lists itself first, then its members). Any answer other
     * than 2xx throws an IOException, a malformed url an IllegalArgumentException.
     */
    public List<DavResource> list(String url) throws IOException {
        NodeList responses;
        try (Response response = execute(new Request.Builder().url(url).header("Depth", "1")
                .method("PROPFIND", RequestBody.create(PROPFIND_ALLPROP, MediaType.parse("application/xml"))))) {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            responses = factory.newDocumentBuilder().parse(response.body().byteStream())
                    .getElementsByTagNameNS(DAV, "response");
        } catch (ParserConfigurationException | SAXException e) {
            throw new IOException(e);
        }
        List<DavResource> resources = new ArrayList<>();
        for (int i = 0; i < responses.getLength(); i++) {
            Element element = (Element) responses.item(i);
            String path = Uri.parse(property(element, "href")).getPath();
            if (path.endsWith("/")) {
                path = path.substring(0, path.length() - 1);
            }
            String length = property(element, "getcontentlength");
            boolean isCollection = element.getElementsByTagNameNS(DAV, "collection").getLength() > 0;
            resources.add(new DavResource(
                    path.substring(path.lastIndexOf('/') + 1),
                    property(element, "displayname"),
                    length == null ? 0 : Long.parseLong(length.trim()),
                    isCollection ? "httpd/unix-directory" : property(element, "getcontenttype"),
                    date(property(element, "creationdate"), DateTimeFormatter.ISO_OFFSET_DATE_TIME),
                    date(property(element, "getlastmodified"), DateTimeFormatter.RFC_1123_DATE_TIME)));
        }
        return resources;
    }

    /**
     * Whether a resource is at url: a 404 answer means none, any other answer than 2xx throws.
     */
    public boolean exists(String url) throws IOException {
        try (Response response = client.newCall(new Request.Builder().url(url).header("Depth", "0")
                .method("PROPFIND", RequestBody.create(PROPFIND_ALLPROP, MediaType.parse("application/xml")))
                .header("Authorization", credentials).build()).execute()) {
            if (response.code() == 404) {
                return false;
            }
            if (!response.isSuccessful()) {
                throw new IOException(response.code() + " " + response.message() + ": " + response.request().url());
            }
            return true;
        }
    }

    public void createDirectory(String url) throws IOException {
        execute(new Request.Builder().url(url).method("MKCOL", null)).close();
    }

    /**
     * The body of the file at url; the caller closes it.
     */
    public InputStream get(String url) throws IOException {
        return execute(new Request.Builder().url(url)).body().byteStream();
    }

    public void put(String url, File localFile, String contentType) throws IOException {
        execute(new Request.Builder().url(url).put(RequestBody.create(localFile, MediaType.parse(contentType)))).close();
    }

    public void delete(String url) throws IOException {
        execute(new Request.Builder().url(url).delete()).close();
    }

    private Response execute(Request.Builder request) throws IOException {
        Response response = client.newCall(request.header("Authorization", credentials).build()).execute();
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException(response.code() + " " + response.message() + ": " + response.request().url());
        }
        return response;
    }

    private static String property(Element response, String name) {
        NodeList nodes = response.getElementsByTagNameNS(DAV, name);
        return nodes.getLength() == 0 ? null : nodes.item(0).getTextContent();
    }

    private static Date date(String text, DateTimeFormatter format) {
        if (text == null) {
            return null;
        }
        try {
            return Date.from(ZonedDateTime.parse(text.trim(), format).toInstant());
        } catch (RuntimeException e) {
            return null;
        }
    }
}
