package com.zaldavel.androidofflinelibrary.ui.mafatih.utils;

import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;

/**
 * lastResponse is static, so all instances share it. When a call fails, null is returned.
 */
public class ServiceHandler {

	static String lastResponse;

	public final static int GET = 1;
	public final static int POST = 2;


	public ServiceHandler() {}

	public String makeServiceCall(String url, int method) {
		return this.makeServiceCall(url, method, null);
	}


	public String makeServiceCall(String url, int method, List<NameValuePair> params) {

		BasicHttpParams httpParameters = new BasicHttpParams();
		// 30,000 ms, i.e. 30 seconds, both for connecting and for waiting on data.
		int timeoutConnection = 30000;
		HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
		int timeoutSocket = 30000;
		HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
		
		DefaultHttpClient httpClient = new DefaultHttpClient(httpParameters);

		try {

			HttpResponse httpResponse = null;

			if (method == POST) {

				HttpPost httpPost = new HttpPost(url);

				// adding post params
				if (params != null) {
					httpPost.setEntity(new UrlEncodedFormEntity(params));
				}

				httpResponse = httpClient.execute(httpPost);

			} else if (method == GET) {

				// appending params to url
				if (params != null) {

					String paramString = URLEncodedUtils.format(params, "utf-8");
					// A url that already has a query string gets a second "?".
					url += "?" + paramString;
				}

				HttpGet httpGet = new HttpGet(url);
				httpResponse = httpClient.execute(httpGet);

			}

			// For a method other than GET or POST, httpResponse is still null here, and the call
			// fails like any other.
			lastResponse = EntityUtils.toString(httpResponse.getEntity());


		} catch (Exception e) {
			return null;
		}

		return lastResponse;

	}

}
