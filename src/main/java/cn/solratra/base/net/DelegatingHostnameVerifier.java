/*
 * Wraps another hostname verifier and forwards every verify call to it unchanged, so its answer is
 * always exactly the wrapped verifier's answer.
 */
package cn.solratra.base.net;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

/**
 * 主机名校验,交给原先的默认校验器处理
 */
final class DelegatingHostnameVerifier implements HostnameVerifier {
	private final HostnameVerifier delegate;

	DelegatingHostnameVerifier(HostnameVerifier delegate) {
		this.delegate = delegate;
	}

	@Override
	public final boolean verify(String hostname, SSLSession session) {
		return delegate.verify(hostname, session);
	}
}
