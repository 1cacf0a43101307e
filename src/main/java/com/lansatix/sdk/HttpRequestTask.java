package com.lansatix.sdk;

import java.io.BufferedWriter;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

/**
 * This class is simply used to create asynchronous requests.
 */
final class HttpRequestTask implements Runnable {
	final TimeoutConfig config;
	final String url;
	final String method;
	final JSONObject headers;
	final String formData;

	/**
	 * Constructs a new instance.
	 *
	 * @param config Timeout configuration.
	 * @param url The connection url of the request.
	 * @param method HTTP request method.
	 * @param headers The HTTP headers of the request.
	 */
	HttpRequestTask(final TimeoutConfig config, String url, String method, JSONObject headers) {
		this.config = config;
		this.url = url;
		this.method = method;
		this.headers = headers;
		this.formData = null;
	}

	/**
	 * Opens the connection and performs the HTTP request.
	 */
	@Override
	public final void run() {

		HttpsURLConnection urlConnection = null;
		try {
			URL data = new URL(this.url);
			urlConnection = (HttpsURLConnection) data.openConnection();
			urlConnection.setReadTimeout(15000);
			urlConnection.setConnectTimeout(15000);
			urlConnection.setRequestMethod(this.method);

			// Set request headers
			if (headers != null) {
				Iterator<String> keys = headers.keys();

				while(keys.hasNext()) {
					String key = keys.next();
					urlConnection.setRequestProperty(key, headers.getString(key));
				}
			}

			urlConnection.setDoOutput(false);
			if (this.formData != null) {
				urlConnection.setDoInput(true);
				OutputStream os = urlConnection.getOutputStream();
				BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
				writer.write(URLEncoder.encode(this.formData, "UTF-8"));
				writer.flush();
				writer.close();
				os.close();
			}

			// Fire the HTTP request
			urlConnection.getResponseCode();
		}
		catch (Exception e) { }
		finally {
			if (urlConnection != null) {
				urlConnection.disconnect();
			}
		}
	}
}
