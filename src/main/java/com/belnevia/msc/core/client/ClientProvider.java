/*
 * Guice provider that returns the ClientFactory proxy for one interface; the factory is
 * field-injected, so get works only after Guice has injected this instance.
 */
package com.belnevia.msc.core.client;

import com.google.inject.Provider;

import javax.inject.Inject;

/**
 * Thrift client provider.
 */
class ClientProvider<T> implements Provider<T> {

	@Inject
	private ClientFactory clientFactory;
	
	private Class<T> type;
	
	public ClientProvider(Class<T> type) {
		super();
		this.type = type;
	}

	@Override
	public T get() {
		return clientFactory.getClient(type);
	}
	
	static <T> Provider<T> from(Class<T> type) {
		return new ClientProvider<T>(type);
	}
}
