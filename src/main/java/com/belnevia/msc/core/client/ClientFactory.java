/*
 * Builds and caches dynamic proxies for Thrift service interfaces that send each call as a Thrift
 * binary request over the shared HTTP client. A $Iface proxy runs the call on the caller's thread
 * and returns its result. An $AsyncIface proxy treats the last argument as the callback, runs the
 * call on a fixed pool and posts the result or error to the main thread. Failures become
 * AppException and are offered to the exception handler chain, which may absorb them or, for async
 * calls, repeat them through a supplied Runnable. The session token is header m_st on the shared
 * client, so it applies to every proxy.
 */
package com.belnevia.msc.core.client;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tencent.stat.StatService;
import com.belnevia.msc.core.ex.AppException;
import com.belnevia.msc.core.ex.ExceptionHandler;
import com.belnevia.msc.core.ex.ExceptionHandlerChain;
import com.belnevia.msc.core.ex.NoSessionException;
import com.belnevia.msc.core.util.AppUtils;
import com.belnevia.msc.core.util.ExUtils;
import com.belnevia.msc.openapi.type.TAppException;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TBinaryProtocol;

/**
 * Java Client Invocation Proxy
 * 
 * Sync RPC Call is executed within current Thread Context.
 * Async RPC Call get executed within a thread pool.
 */
@Singleton
public final class ClientFactory {

	private static final String TAG = "msc.thriftInvoke";

	private final ApiConfig apiConfig;

	private final ExceptionHandler exceptionHandler;

	private final MscHttpClient mscHttpClient;

	/**
	 * Proxies keyed by the interface asked for, in a plain HashMap with no locking.
	 */
	public final Map<Class, Object> clients = new HashMap<Class, Object>();

	private final ExecutorService threadPool;

	@Inject
	public ClientFactory(MscHttpClient httpClient, ApiConfig apiConfig, ExceptionHandlerChain exceptionHandler) {
		super();
		this.mscHttpClient = httpClient;
		this.apiConfig = apiConfig;
		this.exceptionHandler = exceptionHandler;
		// The async pool has as many threads as the HTTP client allows connections.
		threadPool = Executors.newFixedThreadPool(httpClient.getMaxConnections());
	}

	public void setToken(String token) {
		mscHttpClient.addHeader("m_st", token);
	}

	public void clearToken() {
		mscHttpClient.removeHeader("m_st");
	}

	public String getToken() {
		return mscHttpClient.getHeader("m_st");
	}

	/**
	 * On first use, the proxy is built from the url ApiConfig holds for the interface's outer
	 * class, and IllegalStateException is thrown when no url is mapped.
	 */
	public <S> S getClient(Class<S> iface) {
		Object client = clients.get(iface);
		if (client == null) {
			String url = apiConfig.getApiUrl(iface);
			if (url == null) {
				throw new IllegalStateException("Service url for " + iface.getName() + " not found");
			}
			client = Proxy.newProxyInstance(iface.getClassLoader(), new Class[]{iface}, new ClientHandler(iface, url));
			clients.put(iface, client);
		}
		return (S) client;
	}

	/**
	 * Stops the async pool, so the pool rejects any async proxy call made after this.
	 */
	public void destory() {
		threadPool.shutdown();
	}

	private class ClientHandler implements InvocationHandler {

		private final Class serviceIface;

		private final String url;

		private ClientHandler(Class serviceIface, String url) {
			super();
			this.serviceIface = serviceIface;
			this.url = url;
		}

		@Override
		public Object invoke(Object proxy, final Method method, final Object[] args) throws Throwable {
            Log.v(TAG, "invoke method:" + method + " " + Thread.currentThread().getId());

			String methodName = method.getName();
			// Object methods are answered locally with no remote call: toString describes the
			// service, hashCode is the url's hash and equals compares identity.
			if (args == null || args.length == 0) {
				if ("toString".equals(methodName)) {
					return "Proxy for service [" + serviceIface + "," + url + "]";
				} else if ("hashCode".equals(methodName)) {
					return url.hashCode();
				}
			} else if (args.length == 1 && "equals".equals(methodName)) {
				return proxy == args[0];
			}

			// Sync and async calls both use the $Iface method of the same name, found by name
			// only.
			final Method clientMethod = ThriftHelper.getClientMethod(serviceIface, methodName);
			if (serviceIface.getName().endsWith(ThriftHelper.IFACE_NAME)) { // sync
				try {
					return doInvoke(clientMethod, args);
				} catch (AppException e) {
					if (!exceptionHandler.handle(e, null)) {
						throw e;
					}
				}
			} else { // async
				// A call with no arguments has no callback, so nothing is sent.
				if (args == null) {
					return null;
				}
				// The last argument is the callback, e.g. (id, cb) gives realArgs [id] and
				// callback cb.
				final int len = args.length - 1;
				final AsyncMethodCallback callback = (AsyncMethodCallback) args[len];
				final Object[] realArgs = new Object[len];

				System.arraycopy(args, 0, realArgs, 0, len);
				// The proxy returns the Future from submit, whose value is always null.
				return threadPool.submit(new Callable() {
					@Override
					public Object call() throws Exception {
						// Results and errors are posted to the main looper, and anything the
						// callback throws there is logged and reported rather than passed on.
						final Handler handler = new Handler(Looper.getMainLooper());
						try {
							final Object ret = doInvoke(clientMethod, realArgs);
							handler.post(new Runnable() {
								@Override
								public void run() {
									if (callback != null) {
										try {
											callback.onComplete(ret);
										} catch (Throwable t) {
                                            Log.e(TAG,"RPC Error",t);
                                            StatService.reportException(AppUtils.getContext(),t);
										}
									}
								}
							});
						} catch (final Exception e) {
							// The retry Runnable repeats this same call with the same callback,
							// and when the handler takes the error no onError is posted.
							if (exceptionHandler.handle(e, createRetryHandler(clientMethod, realArgs, callback))) {
								return null;
							}
							handler.post(new Runnable() {
								@Override
								public void run() {
									if (callback != null) {
										try {
											callback.onError(e);
										} catch (Throwable t) {
                                            Log.e(TAG,"RPC Error",t);
                                            StatService.reportException(AppUtils.getContext(),t);
										}
									}
								}
							});
						}
						return null;
					}
				});
			}
			return null;
		}

		/**
		 * Repeats a failed async call on whatever thread the handler runs it. A new failure goes
		 * back to the handler with this same Runnable, so it can be repeated again, and only an
		 * unhandled one reaches callback.onError. Unlike the first attempt, exceptions thrown by
		 * the callback are not caught here.
		 */
		private Runnable createRetryHandler(final Method clientMethod, final Object[] args, final AsyncMethodCallback callback) {
			return new Runnable() {

				@Override
				public void run() {
					final Handler handler = new Handler(Looper.getMainLooper());
					try {
						final Object ret = doInvoke(clientMethod, args);
						handler.post(new Runnable() {
							@Override
							public void run() {
								if (callback != null) {
									callback.onComplete(ret);
								}
							}
						});
					} catch (final Exception e) {
						if (!exceptionHandler.handle(e, this)) {
							handler.post(new Runnable() {
								@Override
								public void run() {
									if (callback != null) {
										callback.onError(e);
									}
								}
							});
						}
					}
				}
			};
		}

		/**
		 * Builds a new client and protocol for each call, and unwraps reflection wrappers with
		 * ExUtils.raw before converting the error.
		 */
		private Object doInvoke(Method method, Object[] args) throws AppException {
			Object ret = null;
			try {
				ret = method.invoke(createClient(), args);
			} catch (Exception e) {
				Exception t = ExUtils.raw(e);
				// type 5 (missing result) is treated as a null return
				if (t instanceof TApplicationException && ((TApplicationException) t).getType() == 5)
					;
				else {
					throw convertException(t);
				}
			}
			return ret;
		}

		private Object createClient() throws Exception {
			return ThriftHelper.buildClient(serviceIface, new TBinaryProtocol(new TMscHttpClient(url, mscHttpClient)));
		}

		private AppException convertException(Exception e) {
			AppException appEx = null;
			if (e instanceof TAppException) {
				TAppException tae = (TAppException) e;
				if (Log.isLoggable(TAG, Log.DEBUG)) {
					Log.d(TAG, "Thrift api error at [" + url + "], code: [" + tae.getCode() + "], msg: "
							+ (tae.getDetail() == null ? tae.getMsg() : tae.getDetail()));
				}
				// Code -3 is thrown as NoSessionException directly from here instead of being
				// returned.
				if (tae.getCode() == -3) {
					throw new NoSessionException(e);
				}
				appEx = new AppException(tae);
			} else if (e instanceof TException) {
				if (Log.isLoggable(TAG, Log.DEBUG)) {
					Log.d(TAG, "Thrift protocol error at [" + url + "], msg: " + e.getMessage());
				}
				// Transport and protocol failures become code 1, with the url in the message.
				appEx = new AppException(1, "Thrift protocol error at [" + url + "]", e);
			} else if (e instanceof AppException) {
				appEx = (AppException) e;
			} else {
				appEx = ExUtils.wrap(e);
			}

			return appEx;
		}
	}
}
