package com.belnevia.msc.core.client;

import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.apache.http.Header;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

/**
 * Thrift transport over HTTP. What the protocol writes is buffered; flush POSTs it to the
 * service url with the shared MscHttpClient (so with its headers: m_st once signed in, and the
 * app's User-Agent), synchronously on the calling thread, and the reply body is then what the
 * protocol reads. One flush is one call.
 */
public class TMscHttpClient extends TTransport {

	private static final String CONTENT_TYPE = "application/x-thrift";

	private final String url;

	private final MscHttpClient httpClient;

	private final ByteArrayOutputStream requestBuffer = new ByteArrayOutputStream();

	private ByteArrayInputStream inputStream;

	public TMscHttpClient(String url, MscHttpClient httpClient) {
		this.url = url;
		this.httpClient = httpClient;
	}

	@Override
	public boolean isOpen() {
		return true;
	}

	@Override
	public void open() {
	}

	@Override
	public void close() {
		inputStream = null;
	}

	/**
	 * Reads from the last reply; before any flush there is nothing to read.
	 */
	@Override
	public int read(byte[] buf, int off, int len) throws TTransportException {
		if (inputStream == null) {
			throw new TTransportException("No reply to read: nothing was sent to " + url);
		}
		int ret = inputStream.read(buf, off, len);
		if (ret < 0) {
			throw new TTransportException(TTransportException.END_OF_FILE, "Reply from " + url + " ended early");
		}
		return ret;
	}

	@Override
	public void write(byte[] buf, int off, int len) {
		requestBuffer.write(buf, off, len);
	}

	/**
	 * Sends the buffered request and keeps the reply body. A failed request (no connection, or a
	 * status other than 2xx) throws TTransportException with the failure as cause.
	 */
	@Override
	public void flush() throws TTransportException {
		byte[] data = requestBuffer.toByteArray();
		requestBuffer.reset();

		final byte[][] reply = new byte[1][];
		final Throwable[] error = new Throwable[1];
		final int[] status = new int[1];
		httpClient.post(null, url, new ByteArrayEntity(data), CONTENT_TYPE, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				status[0] = statusCode;
				reply[0] = responseBody;
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable e) {
				status[0] = statusCode;
				error[0] = e;
			}
		});

		if (error[0] != null) {
			throw new TTransportException("HTTP POST to " + url + " failed, status " + status[0], error[0]);
		}
		inputStream = new ByteArrayInputStream(reply[0] == null ? new byte[0] : reply[0]);
	}
}
